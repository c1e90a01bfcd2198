package com.fendatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A unit member's request for a car (unit/order/immediate, or project/order/booking for one of
 * the unit's projects, cspiId): kept in table "auditOrders" (the rows the approval lists show),
 * waiting (auditState 1) for the approver of the member's unit, a member of that unit with ratify.
 * A member without a bound unit is refused.
 */
public final class UnitRequestEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/unit/order/immediate", r -> request(state, seed, r, 1));
        router.on("carshare/project/order/booking", r -> request(state, seed, r, 2));
    }

    /** Stores the request of type orderType (1 unit, 2 project); answers it submitted for approval. */
    private static JsonObject request(State state, Seed seed, ApiRequest r, int orderType) {
        JsonObject order = new JsonObject();
        synchronized (state) {
            JsonObject member = state.member(r);
            if (member.get("unitAuditState").getAsInt() != 2) {
                throw new Answers.Failure("202", "未绑定协议单位");
            }
            JsonElement unit = member.get("unitName");
            String typeName = member.get("deptName").getAsString();
            if (orderType == 2) {
                typeName = null;
                for (JsonObject project : state.table("projects")) {
                    if (project.get("unitName").equals(unit) && project.get("cspi_id").getAsString().equals(r.require("cspiId"))) {
                        typeName = project.get("cspi_name").getAsString();
                    }
                }
                if (typeName == null) {
                    throw new Answers.Failure("202", "项目不存在");
                }
            }
            long take = millis(r.require("bookedTakeTime"));
            long back = millis(r.require("estiRetTime"));
            long usage = r.requireLong("usage");
            String usageText = r.str("usageNote");
            for (JsonElement type : seed.list("unitUsages")) {
                if (usage != 0 && type.getAsJsonObject().get("id").getAsLong() == usage) {
                    usageText = type.getAsJsonObject().get("text").getAsString();
                }
            }
            order.addProperty("unitBookId", state.nextId());
            order.add("memberId", member.get("memberId"));
            String name = member.get("name").getAsString();
            order.addProperty("applicant", name.isEmpty() ? member.get("mobile").getAsString() : name);
            order.addProperty("applyTime", System.currentTimeMillis());
            for (JsonObject approver : state.members()) {
                if (approver.get("ratify").getAsBoolean() && approver.get("unitAuditState").getAsInt() == 2
                        && approver.get("unitName").equals(unit)) {
                    order.add("auditor", approver.get("memberId"));
                    order.add("auditorName", approver.get("name"));
                    order.add("auditorMobile", approver.get("mobile"));
                }
            }
            order.addProperty("orderType", orderType);
            order.addProperty("type", orderType);
            order.addProperty("typeName", typeName);
            order.addProperty("auditState", 1);
            order.addProperty("carId", r.str("car"));
            order.addProperty("takeAddr", r.requireLong("takeAddr"));
            order.addProperty("estiRetAddr", r.requireLong("estiRetAddrId"));
            order.addProperty("estiRetAddress", r.require("estiRetAddr"));
            order.addProperty("bookedTakeTime", take);
            order.addProperty("estiRetTime", back);
            order.addProperty("useTimeLen", String.valueOf((back - take) / 60_000));
            order.addProperty("usage", usage);
            order.addProperty("usageNote", r.str("usageNote"));
            order.addProperty("usageText", usageText);
            order.addProperty("isInsure", r.str("isInsure"));
            state.table("auditOrders").add(order);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", 0);
        answer.addProperty("orderType", orderType);
        answer.addProperty("ratify", true);
        answer.addProperty("state", 1);
        answer.add("target", order.get("unitBookId"));
        return Answers.ok(answer);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new Answers.Failure("400", "时间格式错误: " + time);
        }
    }
}
