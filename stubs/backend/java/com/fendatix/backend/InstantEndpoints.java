package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The instant car sharing part: finding a car near the user (the nearest seed station that has
 * cars passing the car filter, within the search radius the app sends in km), an outlet's cars, a car's detail (its
 * model's prices and deposit) and its day prices for the days ahead; placing an order (see
 * InstantPayEndpoints: in InstantOrderEndpoints' table "orders", with carId, carno, pklId, status
 * 10 placed and the car's door, once the deposit is frozen) and the remote commands an order in use sends to its car, which change the car's
 * state kept on the order, and charging an order's car at the pile whose code was scanned (only
 * while in use, status 1); its ride so far (minutes and kilometres at the model's prices; past the
 * model's deposit the member is asked to top it up or return the car) and
 * returning it (the lock command, then its outcome: status 2 returned, the fee to pay). A car in an
 * order not yet done (5) or cancelled (4) cannot be ordered. An order not yet taken (status 10
 * placed, 11 and 12 booked) is cancelled (4) with one of the seed {@code cancelReasons} of the
 * kind asked for (type 0 one reason, 1 several); one cancelled at the car (not yet done) keeps its
 * reasons too ({@code carshare/order/cancelCarUse}); a unit order's usages are the seed
 * {@code unitUsages}.
 * <p>
 * Before it is taken, an order's ride is its car waiting at its station (position, charge, range,
 * the station's tags) and the time to take it by (InstantPayEndpoints sets it at placing); opening
 * the doors (2 or 7) of an order waiting to be taken takes it: in use (1), its ride from 0. A
 * closed order's car (3 to pay, 4 cancelled, 5 done) takes no command. {@code carshare/order/cancel}
 * cancels an order not yet taken (the wait screen sends it when the time to take the car runs
 * out); taking the car puts its seed {@code lock} (Bluetooth name, MAC, key, auth code, and the
 * car's signal {@code csqStrength}, which the ride reports) on the order, Bluetooth usable; a
 * member of the top credit level may take a car without photographing it; an outlet's limit area
 * is its seed {@code limitArea} (none: no limit).
 */
public final class InstantEndpoints implements Endpoints {

    /** Days ahead that a car's day prices are given for (a daily rental lasts up to 29 days). */
    private static final int DAY_PRICE_DAYS = 30;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/onekeycar", r -> {
            double lat = Double.parseDouble(r.require("latitude"));
            double lon = Double.parseDouble(r.require("longtitude"));
            String radius = r.str("oneKeyCar");
            double radiusKm = radius == null ? 2 : Double.parseDouble(radius);
            boolean filtered = "-1".equals(r.str("type"));
            JsonObject nearest = null;
            double nearestKm = Double.MAX_VALUE;
            int nearestCars = 0;
            for (JsonElement element : seed.list("stations")) {
                JsonObject station = element.getAsJsonObject();
                int cars = 0;
                for (JsonObject car : FindCarEndpoints.onlineCars(seed, station.get("csoId").getAsLong())) {
                    if (!filtered || FindCarEndpoints.matches(seed, car, r)) {
                        cars++;
                    }
                }
                double km = distanceKm(lat, lon, station.get("csoLatitude").getAsDouble(),
                        station.get("csoLongitude").getAsDouble());
                if (cars > 0 && km < nearestKm) {
                    nearest = station;
                    nearestKm = km;
                    nearestCars = cars;
                }
            }
            JsonObject answer = new JsonObject();
            if (nearest == null || nearestKm > radiusKm) {
                // 1: no car near enough; the app shows the message.
                answer.addProperty("hasLocalPark", 1);
                answer.addProperty("message", "附近" + (int) radiusKm + "公里暂无车辆可用");
                return Answers.ok(answer);
            }
            JsonObject outlet = FindCarEndpoints.outlet(nearest, nearestCars, lat, lon);
            // 3: the nearest outlet with cars; the message shows on the filter's label.
            answer.addProperty("message", "附近" + (int) radiusKm + "公里有" + nearestCars + "辆车可用");
            answer.addProperty("hasLocalPark", 3);
            answer.add("outlets", outlet);
            return Answers.ok(answer);
        });
        router.on("carshare/order/immediate", r -> {
            JsonObject member = state.member(r);
            long carId = r.requireLong("car");
            InstantPayEndpoints.car(seed, carId);
            synchronized (state) {
                for (JsonObject other : InstantOrderEndpoints.table(state, seed, "orders")) {
                    int status = other.has("status") ? other.get("status").getAsInt() : 4;
                    if (other.has("carId") && other.get("carId").getAsLong() == carId && status != 4 && status != 5) {
                        throw new Answers.Failure("300", "该车辆已被预订，请选择其他车辆");
                    }
                }
                return Answers.ok(InstantPayEndpoints.place(state, seed, member, r));
            }
        });
        router.on("carshare/car/detail/v2", r -> {
            JsonObject car = InstantPayEndpoints.car(seed, r.requireLong("carId"));
            long modelId = car.get("modelId").getAsLong();
            JsonObject detail = carItem(seed, car);
            if (car.has("power")) {
                detail.addProperty("power", car.get("power").getAsString());
            }
            JsonObject price = InstantPayEndpoints.price(seed, modelId);
            JsonObject perTime = new JsonObject();
            perTime.add("minutePrice", price.get("minutePrice"));
            perTime.addProperty("minutePriceUnit", "元/分钟");
            perTime.add("mileagePrice", price.get("mileagePrice"));
            perTime.addProperty("mileagePriceUnit", "元/公里");
            perTime.addProperty("premiumHourPrice", "0");
            perTime.addProperty("premiumTopPrice", "0");
            JsonObject carPrice = new JsonObject();
            carPrice.add("socialPrice", perTime);
            carPrice.add("unitPrice", perTime);
            detail.add("carPrice", carPrice);
            detail.addProperty("cscmId", modelId);
            detail.add("dayPrice", price.get("dayPrice"));
            detail.add("preServiceCost", price.get("deposit"));
            detail.addProperty("takeCarFee", FindCarEndpoints.takeFeeNow(seed, car.get("pklId").getAsLong()));
            // 0: time-share and daily rent both
            detail.addProperty("cscBizType", 0);
            detail.addProperty("feeRate", 100);
            detail.add("newPromotionList", new JsonArray());
            detail.add("discountList", new JsonArray());
            return Answers.ok(detail);
        });
        router.on("carshare/car/dayprices", r -> {
            double dayPrice = InstantPayEndpoints.price(seed, InstantPayEndpoints.car(seed, r.requireLong("carId"))
                    .get("modelId").getAsLong()).get("dayPrice").getAsDouble();
            JsonArray days = new JsonArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int day = 0; day < DAY_PRICE_DAYS; day++) {
                JsonObject price = new JsonObject();
                price.addProperty("cdpcdDayPrice", dayPrice);
                price.addProperty("cdpcdDayTime", format.format(new Date(System.currentTimeMillis() + day * 86_400_000L)));
                days.add(price);
            }
            return Answers.ok(days);
        });
        router.on("car/remoteOperate", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            int type = Integer.parseInt(r.require("type"));
            synchronized (state) {
                int status = order.has("status") ? order.get("status").getAsInt() : 1;
                if (status == 3 || status == 4 || status == 5) {
                    throw new Answers.Failure("300", "订单已结束，无法操作车辆");
                }
                // 2 and 7 open the doors (an order waiting to be taken: taken, its ride starts),
                // 3 locks them, 4 starts the car (the order is in use), 6 only sounds the horn.
                if (type == 2 || type == 7) {
                    order.addProperty("door", "open");
                    if (status >= 10 && status <= 12) {
                        order.addProperty("status", 1);
                        order.addProperty("minutes", 0);
                        order.addProperty("mileage", 0);
                        // the car's unit took the order (issueStatus 1) and its lock is the order's
                        JsonObject lock = InstantPayEndpoints.car(seed, order.get("carId").getAsLong()).getAsJsonObject("lock");
                        for (String field : lock.keySet()) {
                            order.add(field, lock.get(field));
                        }
                        order.addProperty("bltable", 1);
                        order.addProperty("issueStatus", 1);
                    }
                } else if (type == 3) {
                    order.addProperty("door", "locked");
                } else if (type == 4) {
                    order.addProperty("status", 1);
                } else if (type != 6) {
                    throw new Answers.Failure("400", "不支持的操作: " + type);
                }
            }
            return Answers.ok(null);
        });
        router.on("carshare/charge/startCharge", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            String pile = r.require("uri");
            synchronized (state) {
                if (!order.has("status") || order.get("status").getAsInt() != 1) {
                    throw new Answers.Failure("300", "用车中才能充电");
                }
                order.addProperty("ischarging", 1);
                order.addProperty("chargePile", pile);
            }
            return Answers.ok(null);
        });
        router.on("carshare/order/v2/calc", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            JsonObject message = new JsonObject();
            synchronized (state) {
                if (!order.has("minutes")) {
                    return Answers.ok(waiting(seed, order));
                }
                double total = rideFee(seed, order);
                message.add("timelen", order.get("minutes"));
                message.add("mileage", order.get("mileage"));
                message.addProperty("total", total);
                message.addProperty("payTotal", total);
                message.add("status", order.get("status"));
                message.addProperty("isOver", false);
                message.addProperty("publishId", 0);
                if (order.has("csqStrength")) {
                    message.add("csqStrength", order.get("csqStrength"));
                }
                // a ride past its model's deposit must have the deposit topped up or the car returned
                double over = Math.round((total - InstantPayEndpoints.price(seed, order.get("modelId").getAsLong())
                        .get("deposit").getAsDouble()) * 100) / 100.0;
                message.addProperty("isNeedDeposit", over > 0);
                if (over > 0) {
                    message.addProperty("depositAmount", Math.round(over * 100));
                    message.addProperty("tips", "本次用车费用已超过押金" + over + "元，请补交押金或尽快还车");
                }
            }
            return Answers.ok(message);
        });
        router.on("carshare/order/retcar", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            JsonObject answer = new JsonObject();
            synchronized (state) {
                if (!order.has("status") || order.get("status").getAsInt() != 1) {
                    throw new Answers.Failure("300", "订单不在用车中，无法还车");
                }
                // The car is told to lock; the return completes when the app asks for the
                // command's outcome.
                long remoteId = state.nextId();
                order.addProperty("returnRemoteId", remoteId);
                order.addProperty("door", "locked");
                answer.addProperty("remoteId", remoteId);
            }
            return Answers.ok(answer);
        });
        router.on("carshare/order/ordstate", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            JsonObject outcome = new JsonObject();
            synchronized (state) {
                if (!order.has("returnRemoteId") || order.get("returnRemoteId").getAsLong() != r.requireLong("remoteId")) {
                    throw new Answers.Failure("300", "没有这条还车指令");
                }
                // returned: the ride's fee still to pay (status 3, paySta 2), or nothing to pay (5, 0).
                order.addProperty("status", rideFee(seed, order) > 0 ? 3 : 5);
                order.addProperty("rettime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                outcome.addProperty("opResult", 1);
                outcome.addProperty("paySta", rideFee(seed, order) > 0 ? 2 : 0);
            }
            return Answers.ok(outcome);
        });
        router.on("carshare/order/getCancelReason", r -> {
            synchronized (state) {
                state.member(r);
            }
            long type = r.requireLong("type");
            JsonArray reasons = new JsonArray();
            for (JsonElement element : seed.list("cancelReasons")) {
                if (element.getAsJsonObject().remove("type").getAsLong() == type) {
                    reasons.add(element);
                }
            }
            return Answers.ok(reasons);
        });
        router.on("carshare/order/cancelOrder", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            String reason = r.require("cancelReason");
            synchronized (state) {
                int status = order.get("status").getAsInt();
                if (status != 10 && status != 11 && status != 12) {
                    throw new Answers.Failure("300", "订单已开始用车，无法取消");
                }
                order.addProperty("status", 4);
                order.addProperty("statusText", "已取消");
                order.addProperty("cancelReason", reason);
                order.addProperty("reasonCode", r.str("reasonCode"));
                order.addProperty("cancelDescription", r.str("description"));
            }
            return Answers.ok(null);
        });
        router.on("carshare/order/cancelCarUse", r -> {
            synchronized (state) {
                JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
                if (order.get("status").getAsInt() == 5) {
                    throw new Answers.Failure("300", "订单已完成，无法取消");
                }
                order.addProperty("status", 4);
                order.addProperty("statusText", "已取消");
                order.addProperty("cancelReason", r.require("cancelReason"));
                order.addProperty("reasonCode", r.require("reasonCodes"));
                order.addProperty("cancelDescription", r.str("description"));
                return Answers.ok(null);
            }
        });
        router.on("carshare/order/cancel", r -> {
            JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            synchronized (state) {
                int status = order.get("status").getAsInt();
                if (status != 10 && status != 11 && status != 12) {
                    throw new Answers.Failure("300", "订单已开始用车，无法取消");
                }
                order.addProperty("status", 4);
                order.addProperty("statusText", "已取消");
            }
            return Answers.ok(null);
        });
        router.on("car/hasPhotoFree", r -> {
            int topScore = 0;
            for (JsonElement level : seed.list("creditLevels")) {
                topScore = Math.max(topScore, level.getAsJsonObject().get("minScore").getAsInt());
            }
            JsonObject free = new JsonObject();
            synchronized (state) {
                // the top credit level may take a car without photographing it
                free.addProperty("isPhotoFree", CreditHelpEndpoints.score(state, seed, state.member(r)) >= topScore);
            }
            return Answers.ok(free);
        });
        router.on("carshare/parkinglotLimitArea/*", r -> {
            String[] ids = r.path.split("/");
            JsonObject station = FindCarEndpoints.station(seed, Long.parseLong(ids[ids.length - 1]));
            JsonObject area = new JsonObject();
            area.add("limitArea", station.has("limitArea") ? station.get("limitArea") : new JsonArray());
            return Answers.ok(area);
        });
        router.on("carshare/unit/order/usagelist", r -> Answers.list(seed.list("unitUsages")));
        router.on("carshare/car/carlist/v2", r -> {
            long stationId = r.requireLong("pklId");
            JsonObject page = Answers.list(carList(seed, stationId, "-1".equals(r.str("type")) ? r : null)).getAsJsonObject("data");
            page.addProperty("pklId", stationId);
            remind(state, r, page);
            return Answers.ok(page);
        });
        router.on("carshare/car/carModellist/v3", r -> {
            long stationId = r.requireLong("pklId");
            // one row a model of the outlet's online cars, with its day price
            JsonArray models = new JsonArray();
            java.util.Set<Long> listed = new java.util.HashSet<>();
            for (JsonObject car : FindCarEndpoints.onlineCars(seed, stationId)) {
                long modelId = car.get("modelId").getAsLong();
                if (listed.add(modelId)) {
                    JsonObject item = carItem(seed, car);
                    item.addProperty("cscmId", modelId);
                    item.add("cscmName", item.get("modelName"));
                    item.add("dayPrice", InstantPayEndpoints.price(seed, modelId).get("dayPrice"));
                    models.add(item);
                }
            }
            JsonObject page = Answers.list(models).getAsJsonObject("data");
            page.addProperty("pklId", stationId);
            for (JsonElement argument : seed.list("arguments")) {
                if ("DAILY_RENT_MAX_D".equals(argument.getAsJsonObject().get("csaFlag").getAsString())) {
                    page.add("rzmaxd", argument);
                }
            }
            remind(state, r, page);
            return Answers.ok(page);
        });
        router.on("carshare/remind/addRemind", r -> {
            long stationId = FindCarEndpoints.station(seed, r.requireLong("parkinglot")).get("csoId").getAsLong();
            long now = System.currentTimeMillis();
            synchronized (state) {
                JsonElement memberId = state.member(r).get("memberId");
                java.util.List<JsonObject> reminds = state.table("reminds");
                reminds.removeIf(remind -> remind.get("memberId").equals(memberId)
                        && (remind.get("expire").getAsLong() <= now || remind.get("pklId").getAsLong() == stationId));
                if (reminds.stream().filter(remind -> remind.get("memberId").equals(memberId)).count() >= MAX_REMINDS) {
                    throw new Answers.Failure("261", "有车提醒最多" + MAX_REMINDS + "个网点");
                }
                JsonObject remind = new JsonObject();
                remind.add("memberId", memberId);
                remind.addProperty("pklId", stationId);
                remind.addProperty("expire", now + REMIND_MINUTES * 60_000L);
                reminds.add(remind);
            }
            return Answers.ok(null);
        });
        router.on("carshare/remind/close", r -> {
            long stationId = r.requireLong("parkinglot");
            synchronized (state) {
                JsonElement memberId = state.member(r).get("memberId");
                if (!state.table("reminds").removeIf(remind -> remind.get("memberId").equals(memberId)
                        && remind.get("pklId").getAsLong() == stationId)) {
                    throw new Answers.Failure("300", "该网点没有有车提醒");
                }
            }
            return Answers.ok(null);
        });
    }

    /** Minutes a car-available reminder lasts, and how many outlets a member may be reminded of at once. */
    private static final int REMIND_MINUTES = 30;
    private static final int MAX_REMINDS = 3;

    /** Puts on an outlet's car list the reminder length and the end (ms) of the member's live reminder there. */
    private static void remind(State state, ApiRequest r, JsonObject page) {
        page.addProperty("remindDuration", String.valueOf(REMIND_MINUTES));
        synchronized (state) {
            JsonObject member = state.memberOrNull(r);
            for (JsonObject remind : state.table("reminds")) {
                if (member != null && remind.get("memberId").equals(member.get("memberId"))
                        && remind.get("pklId").equals(page.get("pklId"))
                        && remind.get("expire").getAsLong() > System.currentTimeMillis()) {
                    page.add("remindExpire", remind.get("expire"));
                }
            }
        }
    }

    /**
     * What the app shows of an order's car before it is taken: where it waits, its charge, range
     * and its station's tags, and the time it must be taken by.
     */
    private static JsonObject waiting(Seed seed, JsonObject order) {
        JsonObject car = InstantPayEndpoints.car(seed, order.get("carId").getAsLong());
        JsonObject message = new JsonObject();
        message.add("status", order.get("status"));
        message.add("carNo", car.get("carno"));
        message.add("lat", car.get("lat"));
        message.add("lon", car.get("lon"));
        message.add("endurance", car.get("endurance"));
        message.addProperty("power", (car.has("power") ? car.get("power") : car.get("oil")).getAsString());
        message.add("takeTimetl", order.get("takeTimetl"));
        JsonObject station = FindCarEndpoints.station(seed, car.get("pklId").getAsLong());
        message.add("tagList", station.has("tags") ? station.get("tags") : new JsonArray());
        return message;
    }

    /** The online seed cars at an outlet that pass the filter (if any), in the car list's JSON shape. */
    private static JsonArray carList(Seed seed, long stationId, ApiRequest filter) {
        JsonObject station = null;
        for (JsonElement element : seed.list("stations")) {
            if (element.getAsJsonObject().get("csoId").getAsLong() == stationId) {
                station = element.getAsJsonObject();
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.list("cars")) {
            JsonObject car = element.getAsJsonObject();
            if (station == null || car.get("pklId").getAsLong() != stationId || car.get("isOnline").getAsInt() != 1
                    || filter != null && !FindCarEndpoints.matches(seed, car, filter)) {
                continue;
            }
            list.add(carItem(seed, car));
        }
        return list;
    }

    /** One car in the car list's JSON shape: the car, its outlet and its model. */
    private static JsonObject carItem(Seed seed, JsonObject car) {
        JsonObject station = null;
        for (JsonElement element : seed.list("stations")) {
            if (element.getAsJsonObject().get("csoId").equals(car.get("pklId"))) {
                station = element.getAsJsonObject();
            }
        }
        JsonObject model = null;
        for (JsonElement type : seed.list("carTypes")) {
            if (type.getAsJsonObject().get("modelId").getAsLong() == car.get("modelId").getAsLong()) {
                model = type.getAsJsonObject();
            }
        }
        JsonObject item = new JsonObject();
        item.add("carId", car.get("carId"));
        item.add("carno", car.get("carno"));
        item.add("pklId", car.get("pklId"));
        item.add("lat", car.get("lat"));
        item.add("lon", car.get("lon"));
        item.add("name", station.get("csoName"));
        item.add("space", station.get("csoAddr"));
        item.addProperty("endurance", car.get("endurance").getAsString());
        if (model != null) {
            item.add("modelName", model.get("modelName"));
            item.add("powerType", model.get("powerType"));
        }
        return item;
    }

    /** The ride so far (its minutes and kilometres) at its car model's seed prices. */
    static double rideFee(Seed seed, JsonObject order) {
        for (JsonElement element : seed.list("prices")) {
            JsonObject price = element.getAsJsonObject();
            if (price.get("modelId").equals(order.get("modelId"))) {
                double fee = order.get("minutes").getAsDouble() * price.get("minutePrice").getAsDouble()
                        + order.get("mileage").getAsDouble() * price.get("mileagePrice").getAsDouble();
                return Math.round(fee * 100) / 100.0;
            }
        }
        throw new Answers.Failure("202", "车型无价格");
    }

    /** Great-circle distance between two points in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
