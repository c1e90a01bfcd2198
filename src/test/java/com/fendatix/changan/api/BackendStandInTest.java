package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's API services, as the application sets them up, get answers from the backend
 * stand-in computed from their requests and from what earlier requests stored.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void bannersAreThoseOfTheRequestedType() {
        CarShareApi api = ManagerFactory.getFactory().getManager(CarShareApi.class);

        List<BannerImageBean> splash = api.getGuidePage(params("type", 2)).toBlocking().single().getData().getList();
        List<BannerImageBean> home = api.getGuidePage(params("type", 3)).toBlocking().single().getData().getList();

        assertEquals(1, splash.size());
        assertEquals("新用户首单立减", splash.get(0).getTitle());
        assertEquals(2, home.size());
        for (BannerImageBean banner : home) {
            assertEquals(3, banner.getType());
            assertTrue(banner.getPicUrl().startsWith(backend.url() + "img/"));
        }
        List<ApiRequest> received = backend.received("guidePage");
        assertEquals("3", received.get(1).str("type"));
        assertEquals("android5.5.1", received.get(1).str("appVersion"));
    }

    @Test
    public void memberInfoAfterLoginHasTheLoginPhone() {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        account.getValidationCode(params("mobile", "13800000001")).toBlocking().single();
        HashMap<String, Object> login = params("mobile", "13800000001");
        login.put("code", backend.state().codeFor("13800000001"));
        CommonResultBean<?> loggedIn = account.login(login).toBlocking().single();

        BaseResult<MemberInfoBean> info = ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(params("access_token", loggedIn.getData().get("access_token")))
                .toBlocking().single();

        assertTrue(info.getSuccess());
        assertEquals("13800000001", info.getData().getMobile());
    }

    @Test
    public void wrongCodeUnknownTokenAndMissingFieldGetErrorAnswers() {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        account.getValidationCode(params("mobile", "13800000002")).toBlocking().single();
        HashMap<String, Object> login = params("mobile", "13800000002");
        login.put("code", "not-the-code");

        CommonResultBean<?> wrongCode = account.login(login).toBlocking().single();
        BaseResult<MemberInfoBean> unknownToken = ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(params("access_token", "nobody")).toBlocking().single();
        CommonResultBean<?> noMobile = account.login(params("code", "123456")).toBlocking().single();

        assertFalse(wrongCode.getSuccess());
        assertEquals("100", unknownToken.getCode());
        assertEquals("400", noMobile.getCode());
        assertTrue(noMobile.getText().contains("mobile"));
    }

    private static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
