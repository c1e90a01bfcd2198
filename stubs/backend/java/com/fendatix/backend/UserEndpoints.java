package com.fendatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of the member: verification code, login by mobile and code, logout, member
 * info (its open violations and items to pay counted as it is answered) and credit score.
 */
public final class UserEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("getValidationCode", r -> {
            state.sendCode(ProfileEndpoints.codeTarget(r, state));
            return Answers.ok(null);
        });
        router.on("login", r -> {
            String mobile = mobile(r);
            String token = state.login(mobile, r.require("code"));
            JsonObject member = state.memberOf(token);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            data.add("memberId", member.get("memberId"));
            data.add("userTag", member.get("userTag"));
            return Answers.ok(data);
        });
        router.on("logout", r -> {
            state.member(r);
            state.logout(r.str("access_token"));
            return Answers.ok(null);
        });
        router.on("carshare/member/getMemberInfo", r -> {
            synchronized (state) {
                JsonObject member = state.member(r).deepCopy();
                member.addProperty("violationCount", ViolationEndpoints.violations(state, seed, member, true).size());
                member.addProperty("waitPayCount", InstantOrderEndpoints.waitPays(state, seed, member, 1).size());
                return r.onThisHost(Answers.ok(member));
            }
        });
        router.on("carshare/member/creditscore/info", r -> {
            int score;
            synchronized (state) {
                score = CreditHelpEndpoints.score(state, seed, state.member(r));
            }
            String level = "";
            for (JsonElement l : seed.list("creditLevels")) {
                if (score >= l.getAsJsonObject().get("minScore").getAsInt()) {
                    level = l.getAsJsonObject().get("levelName").getAsString();
                }
            }
            int base = 0;
            int max = 0;
            String months = "";
            for (JsonElement a : seed.list("arguments")) {
                JsonObject argument = a.getAsJsonObject();
                switch (argument.get("csaFlag").getAsString()) {
                    case "CS_CREDIT_USER_SCORE":
                        base = argument.get("csaValue").getAsInt();
                        break;
                    case "CS_CREDIT_USER_SCORE_MAX":
                        max = argument.get("csaValue").getAsInt();
                        break;
                    case "CS_CREDIT_SCORE_MONTH":
                        months = argument.get("csaValue").getAsString();
                        break;
                    default:
                        break;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("creditScore", score);
            data.addProperty("levelName", level);
            data.addProperty("period", "近" + months + "个月");
            data.addProperty("baseScore", base);
            data.addProperty("plusScore", Math.max(0, score - base));
            data.addProperty("minusScore", Math.max(0, base - score));
            data.addProperty("maxScore", max);
            return Answers.ok(data);
        });
    }

    /** The request's mobile: eleven digits starting with 1. */
    static String mobile(ApiRequest r) {
        String mobile = r.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Answers.Failure("202", "手机号格式不正确");
        }
        return mobile;
    }
}
