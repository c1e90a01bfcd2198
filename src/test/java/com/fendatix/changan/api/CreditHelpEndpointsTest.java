package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.CreditScoreLevelBean;
import com.fendatix.changan.bean.CreditScoreRuleBean;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the credit score and help screens load, through the app's API services: level ranges that
 * end where the next level starts, rules grouped by type, and help questions under their topics.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditHelpEndpointsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void creditLevelsCoverTheScoresUpToTheCeilingAndRulesAreGrouped() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", TestSession.signInToken(backend, "13800000041"));
        MemberServiceApi members = ManagerFactory.getFactory().getManager(MemberServiceApi.class);

        List<CreditScoreLevelBean.DataBean> levels = members.getCreditLevelList(params).toBlocking().single().getData();
        List<CreditScoreRuleBean.DataBean.RulesListBean> rules = members.getCreditRuleList(params).toBlocking().single()
                .getData().getRulesList();

        assertEquals(79, levels.get(0).getHighScore());
        assertEquals(109, levels.get(1).getHighScore());
        assertEquals(120, levels.get(2).getHighScore());
        assertEquals(2, rules.size());
        assertEquals("减分项", rules.get(1).getRulesTypeName());
        assertEquals(2, rules.get(1).getItemTypeDataList().size());
        assertEquals(2, rules.get(0).getItemTypeDataList().get(0).getScoreList().size());
    }

    @Test
    public void helpQuestionsAreListedUnderTheirTopics() {
        List<HelpForUserBean> menu = ManagerFactory.getFactory().getManager(CarShareApi.class)
                .getHelpList(new HashMap<>()).toBlocking().single().getData().getList();

        assertEquals(2, menu.size());
        assertEquals("用车问题", menu.get(0).getCname());
        assertEquals(2, menu.get(0).getChildrens().size());
        assertEquals("如何注销账户", menu.get(1).getChildrens().get(0).getCname());
    }
}
