package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Orders after the ride and what hangs on them: the member's orders by list (1 not finished,
 * 3 finished: status 4 done or 5 cancelled), an order's deductions, a car's reported problems
 * (all members' reports on that car, and the member's own among them), the car parts one reports
 * on, a new report stored, and the parking compensation of an outlet.
 * Table {@code orders} (seeded from {@code orders}) holds OrderBean fields plus {@code memberId}
 * (absent: every member's past order), {@code carId} and {@code deductions}; {@code carIssues}
 * (seeded from {@code carIssues}) holds CarReportBean fields plus {@code carId} and
 * {@code memberId}.
 */
public final class InstantOrderEndpoints implements Endpoints {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/order/orderlist/byplatform", r -> {
            boolean finished = "3".equals(r.require("type"));
            int page = r.str("page") == null ? 1 : (int) r.requireLong("page");
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject order : table(state, seed, "orders")) {
                    int status = order.get("status").getAsInt();
                    if (mine(order, member) && (status == 4 || status == 5) == finished) {
                        list.add(order.deepCopy());
                    }
                }
            }
            return Answers.page(list, page, PAGE_SIZE);
        });
        router.on("relay/deduction/list", r -> {
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                return Answers.ok(order.has("deductions") ? order.get("deductions").deepCopy() : new JsonArray());
            }
        });
        router.on("carshare/car/getCarIssue", r -> {
            long carId = r.requireLong("carId");
            JsonArray all = new JsonArray();
            JsonArray own = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject issue : table(state, seed, "carIssues")) {
                    if (issue.get("carId").getAsLong() == carId) {
                        all.add(issue.deepCopy());
                        if (member.get("memberId").equals(issue.get("memberId"))) {
                            own.add(issue.deepCopy());
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", all);
            data.add("useList", own);
            return Answers.ok(data);
        });
        router.on("carshare/car/putMemberIssue", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject issue = new JsonObject();
                issue.addProperty("issueId", state.nextId());
                issue.add("memberId", member.get("memberId"));
                issue.addProperty("carId", r.requireLong("carId"));
                issue.addProperty("carParts", r.str("carParts"));
                issue.addProperty("problemType", r.str("problemType"));
                issue.addProperty("content", r.str("parts"));
                issue.addProperty("orderId", r.requireLong("orderId"));
                JsonArray images = new JsonArray();
                String urls = r.str("images");
                if (urls != null) {
                    for (String url : urls.split(",")) {
                        if (!url.isEmpty()) {
                            images.add(url);
                        }
                    }
                }
                issue.add("images", images);
                issue.addProperty("addTime", System.currentTimeMillis());
                table(state, seed, "carIssues").add(issue);
            }
            return Answers.ok(null);
        });
        router.on("carshare/getParkingCompensationExplain", r -> {
            long pklId = r.requireLong("pklId");
            JsonObject member;
            synchronized (state) {
                member = state.memberOrNull(r);
            }
            for (JsonElement e : seed.list("compensations")) {
                JsonObject compensation = e.getAsJsonObject();
                if (compensation.get("pklId").getAsLong() == pklId) {
                    compensation.remove("pklId");
                    compensation.addProperty("explainText", member == null ? ""
                            : "停车费超出部分按补偿红包返还，最高" + compensation.get("compensationCoupon").getAsString() + "元");
                    return Answers.ok(compensation);
                }
            }
            throw new Answers.Failure("202", "该网点无停车补偿");
        });
    }

    /** The named table, filled from the seed's list of that name on first use. */
    static List<JsonObject> table(State state, Seed seed, String name) {
        List<JsonObject> rows = state.table(name);
        if (rows.isEmpty()) {
            for (JsonElement row : seed.list(name)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    static boolean mine(JsonObject order, JsonObject member) {
        return !order.has("memberId") || order.get("memberId").equals(member.get("memberId"));
    }

    static JsonObject order(State state, Seed seed, JsonObject member, long orderId) {
        for (JsonObject order : table(state, seed, "orders")) {
            if (order.get("orderId").getAsLong() == orderId && mine(order, member)) {
                return order;
            }
        }
        throw new Answers.Failure("202", "订单不存在");
    }
}
