package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Third-party sign-in (platform 1 WeChat, 2 Alipay; the platform's auth code stands for the
 * user's identity there): signing in with a bound identity logs its member in, an unbound one
 * gets a ticket that binding a mobile (code checked as at login) turns into a login; a logged-in
 * member binds, lists and unbinds platforms. Alipay's sign-in starts from the auth request the
 * backend gives.
 */
public final class SocialEndpoints implements Endpoints {

    private static final String[] NAMES = {"", "微信", "支付宝"};

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("thirdAuth", r -> {
            int platform = (int) r.requireLong("platform");
            String identity = r.require("code");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject member = state.memberOrNull(r);
                JsonObject bound = find(state, "platform", platform, "identity", identity);
                if (member != null) {
                    if (bound != null) {
                        throw new Answers.Failure("202", "该账号已绑定其他用户");
                    }
                    bind(state, member, platform, identity);
                } else if (bound != null) {
                    data.add("loginData", loginData(state, state.memberByMobile(bound.get("mobile").getAsString())));
                } else {
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("uuid_token", UUID.randomUUID().toString());
                    ticket.addProperty("auth_type", platform);
                    ticket.addProperty("identity", identity);
                    state.table("socialTickets").add(ticket);
                    JsonObject shown = ticket.deepCopy();
                    shown.remove("identity");
                    data.add("ticket", shown);
                }
            }
            return Answers.ok(data);
        });
        // the request the app starts Alipay's sign-in with, each naming a target of its own
        router.on("getAliAuthInfo", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("infoStr", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                    + "&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + state.nextId());
            return Answers.ok(data);
        });
        router.on("thirdBind", r -> {
            String mobile = UserEndpoints.mobile(r);
            String code = r.require("code");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject ticket = null;
                for (JsonObject t : state.table("socialTickets")) {
                    if (t.get("uuid_token").getAsString().equals(r.require("uuid_token"))) {
                        ticket = t;
                    }
                }
                if (ticket == null) {
                    throw new Answers.Failure("202", "授权已失效，请重新授权");
                }
                String token = state.login(mobile, code);
                JsonObject member = state.memberOf(token);
                state.table("socialTickets").remove(ticket);
                bind(state, member, ticket.get("auth_type").getAsInt(), ticket.get("identity").getAsString());
                JsonObject login = new JsonObject();
                login.addProperty("access_token", token);
                login.add("memberId", member.get("memberId"));
                login.add("userTag", member.get("userTag"));
                data.add("loginData", login);
            }
            return Answers.ok(data);
        });
        router.on("thirdQueryBind", r -> {
            JsonArray platforms = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (int platform = 1; platform < NAMES.length; platform++) {
                    JsonObject bound = find(state, "platform", platform, "mobile", member.get("mobile").getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("type", platform);
                    item.addProperty("name", NAMES[platform]);
                    item.addProperty("stat", bound == null ? 0 : 1);
                    item.addProperty("text", bound == null ? "未绑定" : "已绑定");
                    platforms.add(item);
                }
            }
            return Answers.ok(platforms);
        });
        router.on("thirdUnBind", r -> {
            int platform = (int) r.requireLong("type");
            synchronized (state) {
                JsonObject bound = find(state, "platform", platform, "mobile", state.member(r).get("mobile").getAsString());
                if (bound == null) {
                    throw new Answers.Failure("202", "未绑定");
                }
                state.table("socialBinds").remove(bound);
            }
            return Answers.ok(null);
        });
    }

    private static void bind(State state, JsonObject member, int platform, String identity) {
        JsonObject bind = new JsonObject();
        bind.addProperty("platform", platform);
        bind.addProperty("identity", identity);
        bind.add("mobile", member.get("mobile"));
        state.table("socialBinds").add(bind);
    }

    private static JsonObject find(State state, String key1, int platform, String key2, String value) {
        for (JsonObject bind : state.table("socialBinds")) {
            if (bind.get(key1).getAsInt() == platform && bind.get(key2).getAsString().equals(value)) {
                return bind;
            }
        }
        return null;
    }

    private static JsonObject loginData(State state, JsonObject member) {
        JsonObject login = new JsonObject();
        login.addProperty("access_token", state.tokenFor(member));
        login.add("memberId", member.get("memberId"));
        login.add("userTag", member.get("userTag"));
        return login;
    }
}
