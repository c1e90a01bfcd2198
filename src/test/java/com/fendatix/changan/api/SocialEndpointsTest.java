package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.changan.bean.ThirdAuthBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat sign-in as the login screen sends it: an unknown WeChat user gets a ticket, binding a
 * mobile with its SMS code logs in and binds, and the next WeChat sign-in logs that member in; the
 * binding page lists and unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialEndpointsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);

    @Test
    public void weChatUserBindsAMobileThenSignsInDirectly() {
        ThirdAuthBean first = wechat("wx-code-1").getData();
        assertNull(first.getLoginData());
        HashMap<String, Object> bind = new HashMap<>();
        bind.put("mobile", "13800000031");
        account.getValidationCode(new HashMap<>(bind)).toBlocking().single();
        bind.put("code", backend.state().codeFor("13800000031"));
        bind.put("uuid_token", first.getTicket().getUuid_token());
        bind.put("auth_type", first.getTicket().getAuth_type());

        ThirdAuthBean bound = account.thirdBind(bind).toBlocking().single().getData();
        ThirdAuthBean again = wechat("wx-code-1").getData();

        assertNotNull(bound.getLoginData().getAccessToken());
        assertEquals(bound.getLoginData().getMemberId(), again.getLoginData().getMemberId());
    }

    @Test
    public void aBoundPlatformIsListedAndUnbound() {
        String token = TestSession.signInToken(backend, "13800000032");
        HashMap<String, Object> auth = new HashMap<>();
        auth.put("code", "wx-code-2");
        auth.put("platform", 1);
        auth.put("access_token", token);
        account.thirdAuth(auth).toBlocking().single();

        HashMap<String, Object> query = new HashMap<>();
        query.put("access_token", token);
        List<SocialStatusBean> listed = account.thirdQueryBind(query).toBlocking().single().getData();
        HashMap<String, Object> unbind = new HashMap<>(query);
        unbind.put("type", 1);
        account.thirdUnBind(unbind).toBlocking().single();

        assertEquals(1, listed.get(0).getStat());
        assertEquals(0, listed.get(1).getStat());
        assertNull(wechat("wx-code-2").getData().getLoginData());
    }

    private BaseResult<ThirdAuthBean> wechat(String code) {
        HashMap<String, Object> auth = new HashMap<>();
        auth.put("code", code);
        auth.put("platform", 1);
        return account.thirdAuth(auth).toBlocking().single();
    }
}
