package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the profile screens send (phone change, contact, name, mailbox, feedback, account
 * deletion), through the app's own API services, changes the member the backend stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEndpointsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
    private final MemberServiceApi members = ManagerFactory.getFactory().getManager(MemberServiceApi.class);

    @Test
    public void phoneChangeMovesTheAccountToTheNewMobile() {
        String token = TestSession.signInToken(backend, "13800000011");
        String memberId = member(token).getMemberNum();
        account.getValidationCode(params(token, "type", 2)).toBlocking().single();
        HashMap<String, Object> verifyOld = params(token, "type", 2);
        verifyOld.put("code", backend.state().codeFor("13800000011"));
        assertTrue(account.verifyCode(verifyOld).toBlocking().single().getSuccess());

        HashMap<String, Object> sendNew = params(token, "type", 4);
        sendNew.put("mobile", "13900000011");
        account.getValidationCode(sendNew).toBlocking().single();
        HashMap<String, Object> change = params(token, "newMobile", "13900000011");
        change.put("code", backend.state().codeFor("13900000011"));
        assertTrue(account.updateMobile(change).toBlocking().single().getSuccess());

        assertEquals("13900000011", member(token).getMobile());
        assertEquals(memberId, member(TestSession.signInToken(backend, "13900000011")).getMemberNum());
    }

    @Test
    public void wrongCodeLeavesTheMobileAsItWas() {
        String token = TestSession.signInToken(backend, "13800000012");
        HashMap<String, Object> change = params(token, "newMobile", "13900000012");
        change.put("code", "000000");

        CommonResultBean<?> answer = account.updateMobile(change).toBlocking().single();

        assertFalse(answer.getSuccess());
        assertEquals("201", answer.getCode());
        assertEquals("13800000012", member(token).getMobile());
    }

    @Test
    public void contactNameAndMailboxShowInTheMemberInfo() {
        String token = TestSession.signInToken(backend, "13800000013");
        HashMap<String, Object> contact = params(token, "contanctsName", "李四");
        contact.put("contanctsMobile", "13700000013");
        HashMap<String, Object> self = params(token, "contanctsName", "自己");
        self.put("contanctsMobile", "13800000013");

        members.saveContacts(contact).toBlocking().single();
        members.updateUserName(params(token, "newName", "张三")).toBlocking().single();
        CommonResultBean<?> badMail = ManagerFactory.getFactory().getManager(CarViolationApi.class)
                .bindEmail(params(token, "email", "not-a-mail")).toBlocking().single();
        ManagerFactory.getFactory().getManager(CarViolationApi.class)
                .bindEmail(params(token, "email", "zhang@example.com")).toBlocking().single();
        CommonResultBean<?> selfContact = members.saveContacts(self).toBlocking().single();

        MemberInfoBean info = member(token);
        assertEquals("李四", info.getPerson());
        assertEquals("13700000013", info.getContact());
        assertEquals("张三", info.getCsmUsernameApp());
        assertEquals("zhang@example.com", info.getEmail());
        assertFalse(badMail.getSuccess());
        assertFalse(selfContact.getSuccess());
    }

    @Test
    public void feedbackIsStoredForTheMember() {
        String token = TestSession.signInToken(backend, "13800000014");
        HashMap<String, Object> feedback = params(token, "context", "车内有异味");
        feedback.put("type", "3");

        ManagerFactory.getFactory().getManager(CarShareApi.class).getAccountInfo(feedback).toBlocking().single();

        assertEquals("车内有异味", backend.state().table("feedback").get(0).get("content").getAsString());
        assertEquals(member(token).getMemberNum(), "CA" + backend.state().table("feedback").get(0).get("memberId").getAsLong());
    }

    @Test
    public void deletedAccountEndsTheSessionAndTheMobileStartsAnew() {
        String token = TestSession.signInToken(backend, "13800000015");
        String memberId = member(token).getMemberNum();

        assertTrue(account.cancelAccount(params(token, "host", "1")).toBlocking().single().getSuccess());

        assertEquals("100", members.getMemberInfo(params(token, "x", 0)).toBlocking().single().getCode());
        assertNotEquals(memberId, member(TestSession.signInToken(backend, "13800000015")).getMemberNum());
    }

    private MemberInfoBean member(String token) {
        return members.getMemberInfo(params(token, "x", 0)).toBlocking().single().getData();
    }

    private static HashMap<String, Object> params(String token, String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put(key, value);
        return params;
    }
}
