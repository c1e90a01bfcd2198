package com.fendatix.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * What earlier requests stored: verification codes sent, members by mobile and by token (each
 * member is the JSON the member-info endpoint answers, started from the seed's {@code member}),
 * and named tables of records (orders, payments, …) that the endpoints share. Synchronize on
 * the state when reading and changing it in one step.
 */
public final class State {
    private final Seed seed;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> membersByMobile = new LinkedHashMap<>();
    private final Map<String, JsonObject> membersByToken = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long lastId = 1000;

    State(Seed seed) {
        this.seed = seed;
    }

    /** A new four-digit code (the app's code boxes hold four) for the mobile; it replaces the one sent before. */
    public synchronized String sendCode(String mobile) {
        // The code is only stored here and returned to the caller, who reads it back through the
        // return value or codeFor; no message is sent to the mobile, unlike a real
        // verification-code service, which delivers the code to the phone by SMS.
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(mobile, code);
        return code;
    }

    /** The code last sent to the mobile, or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /**
     * Logs the mobile in with the code sent to it, making its member on the first login, and
     * returns the new token. A wrong code fails.
     */
    public synchronized String login(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            throw new Answers.Failure("201", "验证码错误");
        }
        codes.remove(mobile);
        JsonObject member = membersByMobile.get(mobile);
        if (member == null) {
            member = seed.object("member");
            long memberId = nextId();
            member.addProperty("memberId", memberId);
            member.addProperty("memberNum", "CA" + memberId);
            member.addProperty("mobile", mobile);
            membersByMobile.put(mobile, member);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, member);
        return token;
    }

    /**
     * Takes the code sent to the key (a mobile, or a mailbox) if it is the given one; a wrong or
     * missing code fails and the sent code stays.
     */
    public synchronized void useCode(String key, String code) {
        if (code == null || key == null || !code.equals(codes.get(key))) {
            throw new Answers.Failure("201", "验证码错误");
        }
        codes.remove(key);
    }

    /** Moves the member to another mobile: later logins with it reach the same member. */
    public synchronized void changeMobile(JsonObject member, String newMobile) {
        membersByMobile.remove(member.get("mobile").getAsString());
        member.addProperty("mobile", newMobile);
        membersByMobile.put(newMobile, member);
    }

    /** Deletes the member: its tokens end, and its mobile logs in as a new member. */
    public synchronized void remove(JsonObject member) {
        membersByMobile.values().remove(member);
        membersByToken.values().removeIf(m -> m == member);
    }

    /** The member that logs in with the mobile, or null. */
    public synchronized JsonObject memberByMobile(String mobile) {
        return membersByMobile.get(mobile);
    }

    /** Every member, in the order of their first login. */
    public synchronized List<JsonObject> members() {
        return new ArrayList<>(membersByMobile.values());
    }

    /** Logs the member in without a code (a third-party sign-in) and returns the new token. */
    public synchronized String tokenFor(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, member);
        return token;
    }

    public synchronized void logout(String token) {
        membersByToken.remove(token);
    }

    /** The member of the request's {@code access_token}; none ends the request with code "100". */
    public synchronized JsonObject member(ApiRequest request) {
        JsonObject member = memberOrNull(request);
        if (member == null) {
            throw new Answers.Failure("100", "登录失效，请重新登录");
        }
        return member;
    }

    /** The member of the request's {@code access_token}, or null when logged out. */
    public synchronized JsonObject memberOrNull(ApiRequest request) {
        return memberOf(request.str("access_token"));
    }

    /** The member logged in with the token, or null. */
    public synchronized JsonObject memberOf(String token) {
        return token == null ? null : membersByToken.get(token);
    }

    /** The named table, made empty on first use. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new id, unique in this backend. */
    public synchronized long nextId() {
        return ++lastId;
    }
}
