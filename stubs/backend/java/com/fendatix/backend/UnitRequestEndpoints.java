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
 * A member without a bound unit is refused. Its approver or applicant sees its detail; the
 * approver agrees (the applicant's order of its car opens, see InstantEndpoints) or refuses it;
 * the applicant may cancel it while it waits (auditState 4). project/checkFlag tells whether the
 * member is his unit's leading approver (checkflag 1).
 */
public final class UnitRequestEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/unit/order/immediate", r -> request(state, seed, r, 1));
        router.on("carshare/project/order/booking", r -> request(state, seed, r, 2));
        router.on("carshare/unit/order/auditDetail", r -> detail(state, seed, r, r.require("unitBookId")));
        router.on("carshare/project/order/detail", r -> detail(state, seed, r, r.require("projectBookId")));
        router.on("carshare/unit/order/approve", r -> approve(state, seed, r, r.require("unitBookId")));
        router.on("carshare/project/order/approve", r -> approve(state, seed, r, r.require("projectBookId")));
        router.on("carshare/unit/order/cancel", r -> cancel(state, r, r.require("unitBookId")));
        router.on("carshare/project/order/cancel", r -> cancel(state, r, r.require("projectBookId")));
        router.on("carshare/project/checkFlag", r -> {
            JsonObject flag = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                flag.addProperty("checkflag", member.has("checkflag") ? member.get("checkflag").getAsInt() : 0);
            }
            return Answers.ok(flag);
        });
    }

    /** The member's request (as approver or applicant) of the book id, or a failure. */
    private static JsonObject find(State state, JsonObject member, String bookId) {
        for (JsonObject order : state.table("auditOrders")) {
            if (order.get("unitBookId").getAsString().equals(bookId) && (member.get("memberId").equals(order.get("auditor"))
                    || member.get("memberId").equals(order.get("memberId")))) {
                return order;
            }
        }
        throw new Answers.Failure("202", "申请不存在");
    }

    /** A request as the approval page shows it; checkflag 1 when the member is its approver. */
    private static JsonObject detail(State state, Seed seed, ApiRequest r, String bookId) {
        synchronized (state) {
            JsonObject member = state.member(r);
            JsonObject order = find(state, member, bookId).deepCopy();
            order.addProperty("takeAddress", InstantPayEndpoints.stationName(seed, order.get("takeAddr").getAsLong()));
            if (!order.get("carId").isJsonNull()) {
                JsonObject car = InstantPayEndpoints.car(seed, order.get("carId").getAsLong());
                order.add("carNo", car.get("carno"));
                order.add("carModelName", FindCarEndpoints.model(seed, car.get("modelId").getAsLong()).get("modelName"));
            }
            order.addProperty("checkflag", member.get("memberId").equals(order.get("auditor")) ? 1 : 0);
            return Answers.ok(order);
        }
    }

    /**
     * The approver's outcome (auditState 2 agreed, 3 refused) of a request waiting for him; an
     * agreed request opens the applicant's order of its car (or the first car online at its take
     * station), waiting to be taken.
     */
    private static JsonObject approve(State state, Seed seed, ApiRequest r, String bookId) {
        long outcome = r.requireLong("auditState");
        synchronized (state) {
            JsonObject member = state.member(r);
            JsonObject order = find(state, member, bookId);
            if (!member.get("memberId").equals(order.get("auditor")) || (outcome != 2 && outcome != 3)) {
                throw new Answers.Failure("202", "无权审批");
            }
            if (order.get("auditState").getAsInt() != 1) {
                throw new Answers.Failure("202", "该申请已审批");
            }
            order.addProperty("auditState", outcome);
            order.addProperty("auditTime", System.currentTimeMillis());
            if (outcome == 2) {
                JsonObject placing = new JsonObject();
                long station = order.get("takeAddr").getAsLong();
                placing.addProperty("carId", !order.get("carId").isJsonNull() ? order.get("carId").getAsLong()
                        : FindCarEndpoints.onlineCars(seed, station).get(0).get("carId").getAsLong());
                placing.addProperty("takeAddr", station);
                placing.add("estiRetAddr", order.get("estiRetAddr"));
                placing.addProperty("subType", 0);
                for (JsonObject applicant : state.members()) {
                    if (applicant.get("memberId").equals(order.get("memberId"))) {
                        JsonObject placed = InstantPayEndpoints.open(state, seed, applicant, placing);
                        placed.add("unitBookId", order.get("unitBookId"));
                        order.add("orderId", placed.get("orderId"));
                    }
                }
            }
        }
        return Answers.ok(null);
    }

    /** The applicant takes back his request while it waits for approval. */
    private static JsonObject cancel(State state, ApiRequest r, String bookId) {
        synchronized (state) {
            JsonObject member = state.member(r);
            JsonObject order = find(state, member, bookId);
            if (!member.get("memberId").equals(order.get("memberId"))) {
                throw new Answers.Failure("202", "无权取消");
            }
            if (order.get("auditState").getAsInt() != 1) {
                throw new Answers.Failure("202", "该申请已审批");
            }
            order.addProperty("auditState", 4);
        }
        return Answers.ok(null);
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
