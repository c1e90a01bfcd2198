package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The violation and accident screens' requests, through the app's API services: open and
 * dealt-with violations with their sums, applying to deal with one, and filing an accident that
 * then shows in the member's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationEndpointsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final CarViolationApi violations = ManagerFactory.getFactory().getManager(CarViolationApi.class);

    @Test
    public void openViolationsAreListedWithTheirSums() {
        String token = TestSession.signInToken(backend, "13800000021");

        ViolationAndSummaryResultBean open = violations.getViolations(params(token, "type", 1)).toBlocking().single().getData();
        ViolationAndSummaryResultBean history = violations.getViolations(params(token, "type", 2)).toBlocking().single().getData();

        assertEquals(2, open.getList().size());
        assertEquals(2, open.getSummary().getCount());
        assertEquals(350.0, open.getSummary().getMoney(), 0.001);
        assertEquals(6, open.getSummary().getScore());
        assertEquals(1, history.getList().size());
        assertEquals("超速", history.getList().get(0).getDecipt());
    }

    @Test
    public void aViolationIsAppliedForOnce() {
        String token = TestSession.signInToken(backend, "13800000022");
        HashMap<String, Object> apply = params(token, "violatId", 501);
        apply.put("carNo", "渝A12345");
        apply.put("applyTime", violations.getViolationDetail(params(token, "violatId", 501)).toBlocking().single()
                .getData().getDriveLicense().getApplyTime().get(0));

        assertTrue(violations.applyDriverLicense(apply).toBlocking().single().getSuccess());
        assertFalse(violations.applyDriverLicense(apply).toBlocking().single().getSuccess());
        assertEquals(1, violations.getViolationDetail(params(token, "violatId", 501)).toBlocking().single()
                .getData().getDrLicState());
    }

    @Test
    public void aReportedAccidentShowsOnlyInItsMembersList() {
        String token = TestSession.signInToken(backend, "13800000023");
        String other = TestSession.signInToken(backend, "13800000024");
        HashMap<String, Object> report = params(token, "accidentOrderId", 9001);
        report.put("accidentType", 2);
        report.put("accidentCasualties", 1);
        report.put("accidentDecipt", "追尾");
        report.put("accidentImages", "/img/site.jpg");

        assertTrue(violations.reportTrouble(report).toBlocking().single().getSuccess());

        List<CarReportTroubleBean> mine = violations.getCarTrouble(params(token, "x", 0)).toBlocking().single().getData().getList();
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).getAccidentType());
        assertEquals("追尾", mine.get(0).getAccidentDecipt());
        assertTrue(violations.getCarTrouble(params(other, "x", 0)).toBlocking().single().getData().getList().isEmpty());
    }

    private static HashMap<String, Object> params(String token, String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put(key, value);
        return params;
    }
}
