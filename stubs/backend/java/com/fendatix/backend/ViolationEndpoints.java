package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The member's violations (seeded; type 1 lists the open ones, any other type the dealt-with
 * ones, with their count, fines and points summed), one violation's detail, applying to deal with
 * one under one's own driving licence, and accident reports filed and listed.
 */
public final class ViolationEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/car/getViolat", r -> {
            boolean open = "1".equals(r.require("type"));
            JsonArray list = new JsonArray();
            int score = 0;
            double money = 0;
            synchronized (state) {
                state.member(r);
                for (JsonObject violation : violations(state, seed)) {
                    if ((violation.get("status").getAsInt() == 0) == open) {
                        list.add(violation.deepCopy());
                        score += violation.get("score").getAsInt();
                        money += violation.get("money").getAsDouble();
                    }
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("count", list.size());
            summary.addProperty("score", score);
            summary.addProperty("money", money);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("summary", summary);
            data.addProperty("autoCancel", false);
            return Answers.ok(data);
        });
        router.on("carshare/car/violatDetail", r -> {
            synchronized (state) {
                state.member(r);
                return Answers.ok(violation(state, seed, r.requireLong("violatId")).deepCopy());
            }
        });
        router.on("carshare/car/driLicApply", r -> {
            synchronized (state) {
                state.member(r);
                JsonObject violation = violation(state, seed, r.requireLong("violatId"));
                if (violation.get("drLicState").getAsInt() != 0) {
                    throw new Answers.Failure("202", "该违章已申请处理");
                }
                violation.addProperty("drLicState", 1);
                violation.addProperty("drLicStateText", "申请中");
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/troubleReport", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject report = new JsonObject();
                report.addProperty("id", state.nextId());
                report.add("memberId", member.get("memberId"));
                report.addProperty("orderId", r.requireLong("accidentOrderId"));
                report.addProperty("accidentType", r.requireLong("accidentType"));
                report.addProperty("accidentChannel", r.str("accidentChannel"));
                report.addProperty("casualties", r.str("accidentCasualties"));
                report.addProperty("accidentDecipt", r.str("accidentDecipt"));
                report.addProperty("identifyImages", r.str("identifyImages"));
                report.addProperty("accidentImages", r.str("accidentImages"));
                report.addProperty("carNumber", r.str("carNumber"));
                report.addProperty("accidentAddTime", System.currentTimeMillis());
                state.table("accidents").add(report);
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/getCartrouble", r -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonElement memberId = state.member(r).get("memberId");
                for (JsonObject report : state.table("accidents")) {
                    if (report.get("memberId").equals(memberId)) {
                        list.add(report.deepCopy());
                    }
                }
            }
            return Answers.list(list);
        });
    }

    /** This backend's copy of the seeded violations, made on first use. */
    private static List<JsonObject> violations(State state, Seed seed) {
        List<JsonObject> violations = state.table("violations");
        if (violations.isEmpty()) {
            for (JsonElement v : seed.list("violations")) {
                violations.add(v.getAsJsonObject().deepCopy());
            }
        }
        return violations;
    }

    private static JsonObject violation(State state, Seed seed, long id) {
        for (JsonObject violation : violations(state, seed)) {
            if (violation.get("violatId").getAsLong() == id) {
                return violation;
            }
        }
        throw new Answers.Failure("202", "违章不存在");
    }
}
