package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The cab (VIP ride) endpoints: the booking's price per kilometre, the areas' destinations,
 * placing an order (kept in the table "cabOrders", status 2 waiting for a driver), the member's
 * orders newest first, the fee of cancelling (nothing before a driver takes it, the seed's fee
 * after), cancelling (status 5), the driver's position, and the member's favourite addresses
 * (table "cabFavorites"). A driver taking an order is the cab company's side: such an order
 * carries its driver and position in its record.
 */
public final class CabEndpoints implements Endpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PATH = "app/official/";

    @Override
    public void register(Router router, State state, Seed seed) {
        JsonObject config = seed.object("cabConfig");
        router.on(PATH + "getRentConfig.ashx", r -> {
            state.member(r);
            JsonObject data = new JsonObject();
            data.add("mileagePrice", config.get("mileagePrice"));
            return Answers.ok(data);
        });
        router.on(PATH + "getRentGoalAddress.ashx", r -> {
            state.member(r);
            JsonObject areas = new JsonObject();
            for (JsonElement e : seed.list("cabDestinations")) {
                JsonObject place = e.getAsJsonObject();
                String area = place.remove("area").getAsString();
                if (!areas.has(area)) {
                    areas.add(area, new JsonArray());
                }
                areas.getAsJsonArray(area).add(place);
            }
            return Answers.ok(areas);
        });
        router.on(PATH + "submitRentOrder.ashx", r -> {
            long startTime = millis(r.require("startTime"));
            double mileage = number(r.require("milage"), "milage");
            JsonObject order = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                order.addProperty("specialId", state.nextId());
                order.add("memberId", member.get("memberId"));
                order.addProperty("status", 2);
                order.addProperty("startTime", startTime);
                order.addProperty("finishTime", millis(r.require("finishTime")));
                order.addProperty("addTime", System.currentTimeMillis());
                order.addProperty("fromAddr", r.require("fromAddr"));
                order.addProperty("toAddr", r.require("toAddr"));
                for (String key : new String[]{"fromLatitude", "fromLongitude", "toLatitude", "toLongitude"}) {
                    order.addProperty(key, number(r.require(key), key));
                }
                order.addProperty("city", r.str("city"));
                order.addProperty("mobile", r.require("mobile"));
                order.addProperty("mileage", mileage);
                order.addProperty("share", "1".equals(r.str("share")) ? 1 : 0);
                order.addProperty("profile", r.str("profile") == null ? "" : r.str("profile"));
                order.addProperty("payNeed", mileage * config.get("mileagePrice").getAsDouble());
                state.table("cabOrders").add(order);
            }
            JsonObject data = new JsonObject();
            data.add("specialId", order.get("specialId"));
            return Answers.ok(data);
        });
        router.on(PATH + "getSpecials.ashx", r -> {
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject order : state.table("cabOrders")) {
                    if (member.get("memberId").equals(order.get("memberId"))) {
                        mine.add(order.deepCopy());
                    }
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
            JsonArray items = new JsonArray();
            mine.forEach(items::add);
            int page = r.str("page") == null ? 0 : (int) r.requireLong("page");
            return Answers.page(items, page + 1, 10);
        });
        router.on(PATH + "calcCancelRentOrder.ashx", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                data.addProperty("totalFee", cancelFee(config, order(state, r)));
            }
            return Answers.ok(data);
        });
        router.on(PATH + "cancelRentOrder.ashx", r -> {
            synchronized (state) {
                JsonObject order = order(state, r);
                int status = order.get("status").getAsInt();
                if (status != 2 && status != 3 && status != 8) {
                    return Answers.fail("1", "行程已无法取消");
                }
                order.addProperty("payNeed", cancelFee(config, order));
                order.addProperty("status", 5);
                order.addProperty("reasonId", r.str("reasonId"));
                order.addProperty("otherReason", r.str("otherReason"));
            }
            return Answers.ok(null);
        });
        router.on(PATH + "getSpecialOrderLocale.ashx", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject order = order(state, r);
                if (order.has("driverLat") && order.has("driverLng")) {
                    data.add("clat", order.get("driverLat"));
                    data.add("clng", order.get("driverLng"));
                }
            }
            return Answers.ok(data);
        });
        router.on(PATH + "getFavoriteAddress.ashx", r -> {
            JsonArray items = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject place : state.table("cabFavorites")) {
                    if (member.get("memberId").equals(place.get("csfaMember"))) {
                        items.add(place.deepCopy());
                    }
                }
            }
            return Answers.list(items);
        });
        router.on(PATH + "saveFavoriteAddress.ashx", r -> {
            JsonObject place = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                place.addProperty("csfaId", state.nextId());
                place.add("csfaMember", member.get("memberId"));
                place.addProperty("csfaType", (int) r.requireLong("csfaType"));
                place.addProperty("csfaAddress", r.require("csfaAddress"));
                place.addProperty("csfaDescription", r.str("csfaDescription"));
                place.addProperty("csfaLatitude", number(r.require("csfaLatitude"), "csfaLatitude"));
                place.addProperty("csfaLongitude", number(r.require("csfaLongitude"), "csfaLongitude"));
                place.addProperty("csfaStatus", 1);
                place.addProperty("csfaAddTime", System.currentTimeMillis());
                state.table("cabFavorites").add(place);
            }
            return Answers.ok(null);
        });
        router.on(PATH + "deleteFavoriteAddressById.ashx", r -> {
            long id = r.requireLong("csfaId");
            synchronized (state) {
                JsonObject member = state.member(r);
                boolean removed = state.table("cabFavorites").removeIf(place ->
                        place.get("csfaId").getAsLong() == id && member.get("memberId").equals(place.get("csfaMember")));
                if (!removed) {
                    return Answers.fail("1", "地址不存在");
                }
            }
            return Answers.ok(null);
        });
    }

    /** The member's order named by "specialId". */
    private static JsonObject order(State state, ApiRequest r) {
        long id = r.requireLong("specialId");
        JsonObject member = state.member(r);
        for (JsonObject order : state.table("cabOrders")) {
            if (order.get("specialId").getAsLong() == id && member.get("memberId").equals(order.get("memberId"))) {
                return order;
            }
        }
        throw new Answers.Failure("1", "订单不存在");
    }

    /** Nothing while no driver has taken the order, the seed's cancel fee once one has. */
    private static double cancelFee(JsonObject config, JsonObject order) {
        int status = order.get("status").getAsInt();
        return status == 3 || status == 8 ? config.get("cancelFee").getAsDouble() : 0;
    }

    private static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new Answers.Failure("400", "时间格式错误: " + time);
        }
    }

    private static double number(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Answers.Failure("400", "参数错误: " + name);
        }
    }
}
