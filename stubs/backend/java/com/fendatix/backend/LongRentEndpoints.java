package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The long and short rent endpoints: cities, a city's areas and stores, the car types a store
 * rents and their filters, day prices (weekends dearer), the price of an order for its days and
 * pay cycles, renewals, commands to the car in use (the order's own state answers), orders
 * placed (kept in the table "longRentOrders"), their detail, payments, paid records, cancelling
 * and refund progress (a payment counts once its callback reports it paid, naming its trade
 * number; an order whose deposit is paid is in use from its take time and done at its return
 * time; cancelling a paid order refunds it, its audits pending; home's tip names the orders under
 * way and the car of the one in use). Prices come from the seed's
 * day price of the car type and the days asked.
 */
public final class LongRentEndpoints implements Endpoints {

    /** Order states of the unfinished orders tab: booked, paid, in use, refunding. */
    private static final List<Integer> UNDER_WAY = Arrays.asList(1, 10, 3, 8);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Pay cycles after one-off payment: cycle type, bean name, days a stage covers. */
    private static final Object[][] CYCLES = {
            {5, "monthPay", 30}, {4, "seasonPay", 90}, {3, "halfYearPay", 180}, {2, "yearPay", 365}};
    /** Fees an order may carry besides the rent: request field, name on the fee list. */
    private static final String[][] FEES = {
            {"deposit", "押金"}, {"basicRisks", "基本保险费"}, {"deductible", "不计免赔"},
            {"vehiclePrepare", "整备费"}, {"homeDelivery", "送车上门"}, {"localReturnFare", "同城异店还车"},
            {"remoteReturnFare", "异地还车"}, {"takeNightService", "夜间取车"}, {"returnNightService", "夜间还车"}};

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("book/getCities", r -> {
            JsonObject cities = new JsonObject();
            JsonArray hot = new JsonArray();
            JsonObject all = new JsonObject();
            String here = r.str("cityName");
            for (JsonElement e : seed.list("cities")) {
                JsonObject city = e.getAsJsonObject();
                if (here != null && here.contains(city.get("shName").getAsString())) {
                    cities.add("my", city);
                }
                if (city.get("hot").getAsBoolean()) {
                    hot.add(city);
                }
                String letter = city.get("letter").getAsString();
                if (!all.has(letter)) {
                    all.add(letter, new JsonArray());
                }
                all.getAsJsonArray(letter).add(city);
            }
            cities.addProperty("myAble", cities.has("my"));
            cities.add("hot", hot);
            cities.add("all", all);
            return Answers.ok(cities);
        });
        router.on("book/chooseStore", r -> {
            long cityId = r.requireLong("cityId");
            Map<Long, JsonObject> areas = new LinkedHashMap<>();
            for (JsonObject store : storesOf(seed, cityId, null)) {
                JsonObject area = areas.computeIfAbsent(store.get("csaId").getAsLong(), id -> {
                    JsonObject a = new JsonObject();
                    a.addProperty("csaId", id);
                    a.addProperty("csaName", store.get("storeArea").getAsString());
                    a.add("stores", new JsonArray());
                    return a;
                });
                area.getAsJsonArray("stores").add(withDistance(r, store));
            }
            JsonArray list = new JsonArray();
            areas.values().forEach(list::add);
            return Answers.list(list);
        });
        router.on("book/getStores", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject store : storesOf(seed, r.requireLong("cityId"), r.str("storeName"))) {
                list.add(withDistance(r, store));
            }
            return Answers.list(list);
        });
        router.on("book/getModels", r -> {
            long storeId = r.str("storeId") == null ? 0 : r.requireLong("storeId");
            String name = r.str("name");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.list("carTypes")) {
                JsonObject type = e.getAsJsonObject();
                if ((name == null || type.get("modelName").getAsString().contains(name))
                        && matches(r, "brand", type.get("brandId")) && matches(r, "grade", type.get("gradeId"))
                        && matches(r, "power", type.get("powerType"))) {
                    list.add(carType(seed, type, storeId));
                }
            }
            return r.onThisHost(Answers.list(list));
        });
        router.on("book/getConditions", r -> {
            JsonObject conditions = new JsonObject();
            conditions.add("brands", seed.list("brands"));
            conditions.add("grades", seed.list("grades"));
            conditions.add("powers", seed.list("powers"));
            return r.onThisHost(Answers.ok(conditions));
        });
        router.on("billing/getDailyPriceList", r -> {
            JsonObject store = store(seed, r.requireLong("storeId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.list("carTypes")) {
                list.add(dayPrices(seed, e.getAsJsonObject(), store));
            }
            return r.onThisHost(Answers.list(list));
        });
        router.on("book/changeStore", r -> {
            long current = r.str("storeId") == null ? 0 : r.requireLong("storeId");
            JsonArray list = new JsonArray();
            for (JsonObject store : storesOf(seed, r.requireLong("cityId"), null)) {
                if (store.get("storeId").getAsLong() != current) {
                    list.add(withDistance(r, store));
                }
            }
            return Answers.list(list);
        });
        router.on("billing/getDailyPrice", r -> {
            double price = dayPrice(seed, r.requireLong("modelId"));
            LocalDate day = LocalDateTime.parse(r.require("today"), TIME).toLocalDate();
            StringBuilder prices = new StringBuilder();
            for (int i = 0; i < 30; i++, day = day.plusDays(1)) {
                boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
                prices.append(i == 0 ? "" : ",").append(Math.round(price * (weekend ? 1.2 : 1)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("dailyPrice", prices.toString());
            data.addProperty("disabledDate", "");
            return Answers.ok(data);
        });
        router.on("billing/getDailyPriceByTerm", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("daysAvg", rate(dayPrice(seed, r.requireLong("modelsId")), (int) r.requireLong("rentDays")));
            return Answers.ok(data);
        });
        router.on("order/calcOrder", r -> {
            JsonObject type = carTypeOf(seed, r.requireLong("modelsId"));
            JsonObject take = store(seed, r.requireLong("takeStore"));
            long back = r.requireLong("returnStore");
            return Answers.ok(quote(seed, type, take, back, (int) r.requireLong("rentDays")));
        });
        router.on("order/createOrder", r -> {
            JsonObject member = state.member(r);
            JsonObject type = carTypeOf(seed, r.requireLong("modelsId"));
            JsonObject take = store(seed, r.requireLong("takeStore"));
            JsonObject back = store(seed, r.requireLong("returnStore"));
            int days = (int) r.requireLong("rentDays");
            JsonObject quote = quote(seed, type, take, back.get("storeId").getAsLong(), days);
            JsonObject order = new JsonObject();
            synchronized (state) {
                long id = state.nextId();
                order.addProperty("orderId", id);
                order.addProperty("orderCode", "LR" + id);
                order.addProperty("memberId", member.get("memberId").getAsLong());
                order.addProperty("orderStatus", 1);
                order.addProperty("depositStatus", 0);
                order.addProperty("orderPayStatus", 0);
                order.addProperty("modelsId", type.get("modelId").getAsLong());
                order.addProperty("cscmName", type.get("modelName").getAsString());
                order.addProperty("takeStore", take.get("storeId").getAsLong());
                order.addProperty("takeStoreName", take.get("storeName").getAsString());
                order.addProperty("takeStorePhone", take.get("storePhone").getAsString());
                order.addProperty("takeCity", take.get("storeRegion").getAsLong());
                order.addProperty("returnStore", back.get("storeId").getAsLong());
                order.addProperty("returnStoreName", back.get("storeName").getAsString());
                order.addProperty("returnStorePhone", back.get("storePhone").getAsString());
                order.addProperty("returnCity", back.get("storeRegion").getAsLong());
                order.addProperty("takeTime", r.require("takeTime"));
                order.addProperty("returnTime", r.require("returnTime"));
                order.addProperty("rentDays", days);
                order.addProperty("paymentCycleType", r.requireLong("paymentCycleType"));
                order.addProperty("deposit", quote.get("deposit").getAsDouble());
                order.addProperty("basicRisks", quote.get("basicRisks").getAsDouble());
                order.addProperty("carRentFare", rental(quote, (int) r.requireLong("paymentCycleType")));
                order.addProperty("totalAmount", Double.parseDouble(r.require("totalAmount")));
                order.addProperty("paidAmount", 0);
                order.addProperty("unpaidAmount", Double.parseDouble(r.require("totalAmount")));
                order.addProperty("addTime", LocalDateTime.now().format(TIME));
                order.add("instalmentList", cycleOf(quote, (int) r.requireLong("paymentCycleType")).get("instalmentList"));
                JsonArray fees = new JsonArray();
                fees.add(fee("租金", order.get("carRentFare").getAsDouble()));
                for (String[] item : FEES) {
                    if (r.str(item[0]) != null && Double.parseDouble(r.str(item[0])) > 0) {
                        fees.add(fee(item[1], Double.parseDouble(r.str(item[0]))));
                    }
                }
                order.add("expenseDetailList", fees);
                state.table("longRentOrders").add(order);
            }
            JsonObject data = new JsonObject();
            data.add("longRentOrderId", order.get("orderId"));
            return Answers.ok(data);
        });
        router.on("order/getMyOrder", r -> {
            JsonObject member = state.member(r);
            long type = r.requireLong("type"); // 1 orders under way, 2 finished or cancelled
            JsonArray list = rows(state, member, type == 1);
            int page = r.str("page") == null ? 1 : (int) Math.max(1, r.requireLong("page"));
            return Answers.page(list, page, 10);
        });
        // Home's long-rent tab: a tip for each order under way (booked, paid, in use) and the car
        // of the order in use, the first seed car of its model.
        router.on("order/tip", r -> {
            JsonObject data = new JsonObject();
            JsonArray tips = new JsonArray();
            for (JsonObject order : ordersOf(state, state.member(r))) {
                int status = order.get("orderStatus").getAsInt();
                if (status == 3 && !data.has("carInfo")) {
                    data.add("carInfo", r.onThisHost(carInUse(seed, order)));
                }
                if (status == 1 || status == 10 || status == 3) {
                    JsonObject tip = new JsonObject();
                    tip.add("objectId", order.get("orderId"));
                    tip.addProperty("type", 22);
                    tip.addProperty("message", "您有一笔长租订单" + (status == 1 ? "待支付" : status == 10 ? "待取车" : "正在用车中"));
                    tips.add(tip);
                }
            }
            data.addProperty("delayTime", 0);
            data.add("list", tips);
            return Answers.ok(data);
        });
        router.on("order/getOrderDetail", r -> {
            return Answers.ok(order(state, state.member(r), r.requireLong("orderId")).deepCopy());
        });
        router.on("order/pay", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            boolean deposit = r.requireLong("payType") == 3;
            JsonObject pending = new JsonObject();
            synchronized (state) {
                pending.addProperty("name", deposit ? "押金" : "租金");
                pending.addProperty("payAmount", (deposit ? order.get("deposit") : order.get("unpaidAmount")).getAsDouble());
                pending.addProperty("payWay", r.require("payWay"));
                pending.addProperty("tn", "LRPAY" + state.nextId());
                order.add("pendingPay", pending);
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("paymentStatus", 0);
            pay.add("tn", pending.get("tn"));
            pay.addProperty("urlData", "orderId=" + order.get("orderId").getAsLong() + "&amount=" + pending.get("payAmount"));
            return Answers.ok(pay);
        });
        router.on("order/payCallback", r -> {
            JsonObject member = state.member(r);
            synchronized (state) {
                String results = r.require("results");
                for (JsonObject order : ordersOf(state, member)) {
                    if (order.has("pendingPay") && ("true".equals(results)
                            || results.contains(order.getAsJsonObject("pendingPay").get("tn").getAsString()))) {
                        JsonObject payment = order.remove("pendingPay").getAsJsonObject();
                        payment.addProperty("payTime", LocalDateTime.now().format(TIME));
                        if (!order.has("payments")) {
                            order.add("payments", new JsonArray());
                        }
                        order.getAsJsonArray("payments").add(payment);
                        double amount = payment.get("payAmount").getAsDouble();
                        if ("押金".equals(payment.get("name").getAsString())) {
                            order.addProperty("depositStatus", 1);
                            order.addProperty("depositAvailable", amount);
                            order.addProperty("orderStatus", 10);
                        } else {
                            order.addProperty("paidAmount", order.get("paidAmount").getAsDouble() + amount);
                            order.addProperty("unpaidAmount", order.get("unpaidAmount").getAsDouble() - amount);
                            order.addProperty("orderPayStatus", 1);
                        }
                    }
                }
            }
            return Answers.ok(null);
        });
        router.on("order/cancelOrder", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            synchronized (state) {
                int status = order.get("orderStatus").getAsInt();
                if (status != 1 && status != 10) {
                    throw new Answers.Failure("500", "订单当前状态不可取消");
                }
                // A booked order is cancelled; a paid one is refunded first.
                order.addProperty("orderStatus", status == 1 ? 2 : 8);
                order.addProperty("cancelTime", LocalDateTime.now().format(TIME));
            }
            return Answers.ok(null);
        });
        router.on("order/pay/record", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            return Answers.list(order.has("payments") ? order.getAsJsonArray("payments").deepCopy() : new JsonArray());
        });
        router.on("order/getOrderPaidDetail", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            JsonArray paid = new JsonArray();
            if (order.has("payments")) {
                for (JsonElement e : order.getAsJsonArray("payments")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("detailCostName", e.getAsJsonObject().get("name").getAsString());
                    item.add("detailPaidAmount", e.getAsJsonObject().get("payAmount"));
                    item.add("detailPayTime", e.getAsJsonObject().get("payTime"));
                    paid.add(item);
                }
            }
            return Answers.list(paid);
        });
        router.on("order/renewOrder", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            LocalDateTime until = LocalDateTime.parse(r.require("continueTime"), TIME);
            long days = Duration.between(LocalDateTime.parse(order.get("returnTime").getAsString(), TIME), until).toDays();
            if (days < 1) {
                throw new Answers.Failure("500", "续租时间不合理");
            }
            synchronized (state) {
                order.addProperty("continueTime", r.require("continueTime"));
                order.addProperty("continueFee", rate(dayPrice(seed, order.get("modelsId").getAsLong()), (int) days) * days);
            }
            return Answers.ok(null);
        });
        router.on("order/cancel/relet", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            synchronized (state) {
                order.remove("continueTime");
                order.addProperty("continueFee", 0);
            }
            return Answers.ok(null);
        });
        router.on("order/remote/signal", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            JsonObject data = new JsonObject();
            data.addProperty("csqStrength", order.get("orderStatus").getAsInt() == 3 ? 4 : 0);
            return Answers.ok(data);
        });
        router.on("order/remote/sendRemote", r -> {
            JsonObject order = order(state, state.member(r), r.requireLong("orderId"));
            if (order.get("orderStatus").getAsInt() != 3) {
                throw new Answers.Failure("500", "订单不在用车中");
            }
            synchronized (state) {
                if (!order.has("commands")) {
                    order.add("commands", new JsonArray());
                }
                order.getAsJsonArray("commands").add(r.requireLong("type"));
            }
            return Answers.ok(null);
        });
        router.on("order/getRefundProcess", r -> {
            // The refund page asks by the order id alone, without the member's token.
            JsonObject order = null;
            synchronized (state) {
                for (JsonObject o : state.table("longRentOrders")) {
                    if (o.get("orderId").getAsLong() == r.requireLong("orderId")) {
                        order = o;
                    }
                }
            }
            if (order == null) {
                throw new Answers.Failure("404", "订单不存在: " + r.requireLong("orderId"));
            }
            double paid = 0;
            if (order.has("payments")) {
                for (JsonElement payment : order.getAsJsonArray("payments")) {
                    paid += payment.getAsJsonObject().get("payAmount").getAsDouble();
                }
            }
            JsonObject create = new JsonObject();
            create.addProperty("refundAmount", order.get("orderStatus").getAsInt() == 8 ? paid : 0);
            create.add("refundTime", order.get("cancelTime"));
            JsonObject lsRent = new JsonObject();
            lsRent.addProperty("lsRentAudit", 0);
            JsonObject finance = new JsonObject();
            finance.addProperty("financeAudit", 0);
            JsonObject refund = new JsonObject();
            refund.add("create", create);
            refund.add("lsRent", lsRent);
            refund.add("finance", finance);
            refund.addProperty("finishRefund", 0);
            return Answers.ok(refund);
        });
    }

    private static List<JsonObject> storesOf(Seed seed, long cityId, String name) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : seed.list("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.get("storeRegion").getAsLong() == cityId
                    && (name == null || store.get("storeName").getAsString().contains(name))) {
                stores.add(store);
            }
        }
        return stores;
    }

    private static JsonObject store(Seed seed, long storeId) {
        for (JsonElement e : seed.list("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsLong() == storeId) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("404", "门店不存在: " + storeId);
    }

    private static JsonObject carTypeOf(Seed seed, long modelId) {
        for (JsonElement e : seed.list("carTypes")) {
            if (e.getAsJsonObject().get("modelId").getAsLong() == modelId) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("404", "车型不存在: " + modelId);
    }

    /** The store with its distance in km from the lat/lon the request gives (0 without them). */
    private static JsonObject withDistance(ApiRequest r, JsonObject store) {
        double distance = 0;
        if (r.str("lat") != null && r.str("lon") != null) {
            double dLat = Math.toRadians(store.get("storeLat").getAsDouble() - Double.parseDouble(r.str("lat")));
            double dLon = Math.toRadians(store.get("storeLon").getAsDouble() - Double.parseDouble(r.str("lon")));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(Double.parseDouble(r.str("lat"))))
                    * Math.cos(Math.toRadians(store.get("storeLat").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
            distance = Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
        }
        store.addProperty("distance", distance);
        return store;
    }

    /** A filter field absent or 0 matches every car type. */
    private static boolean matches(ApiRequest r, String field, JsonElement value) {
        return r.str(field) == null || r.requireLong(field) == 0 || r.requireLong(field) == value.getAsLong();
    }

    private static double dayPrice(Seed seed, long modelId) {
        for (JsonElement e : seed.list("prices")) {
            if (e.getAsJsonObject().get("modelId").getAsLong() == modelId) {
                return e.getAsJsonObject().get("dayPrice").getAsDouble();
            }
        }
        throw new Answers.Failure("404", "车型无价格: " + modelId);
    }

    /** The day price for a rent of so many days: longer rents pay less a day. */
    private static double rate(double dayPrice, int days) {
        double factor = days >= 360 ? 0.75 : days >= 180 ? 0.8 : days >= 90 ? 0.85 : days >= 30 ? 0.9 : 1;
        return Math.round(dayPrice * factor * 100) / 100.0;
    }

    /** A car type as a store rents it; a store id of 0 stands for every store of the city. */
    private static JsonObject carType(Seed seed, JsonObject type, long storeId) {
        JsonObject bean = new JsonObject();
        double price = dayPrice(seed, type.get("modelId").getAsLong());
        bean.add("cscmId", type.get("modelId"));
        bean.add("cscmName", type.get("modelName"));
        bean.add("cscmSeatS", type.get("seats"));
        bean.add("cscmBrand", type.get("brandId"));
        bean.add("cscmLevel", type.get("gradeId"));
        bean.add("cscmPower", type.get("powerType"));
        bean.addProperty("cspName", type.get("powerType").getAsInt() == 2 ? "纯电" : "燃油");
        bean.addProperty("minPrice", String.valueOf(rate(price, 360)));
        bean.addProperty("maxPrice", String.valueOf(price));
        bean.addProperty("storeId", storeId);
        bean.addProperty("isOwnStore", true);
        bean.addProperty("cscmImage", "/img/model-" + type.get("modelId").getAsLong() + ".png");
        JsonArray config = new JsonArray();
        JsonObject seats = new JsonObject();
        seats.addProperty("cscmcName", "座位数");
        seats.addProperty("cscmcValue", type.get("seats").getAsInt() + "座");
        config.add(seats);
        JsonObject range = new JsonObject();
        range.addProperty("cscmcName", "续航");
        range.addProperty("cscmcValue", type.get("endurance").getAsInt() + "km");
        config.add(range);
        bean.add("configList", config);
        return bean;
    }

    private static JsonObject dayPrices(Seed seed, JsonObject type, JsonObject store) {
        double price = dayPrice(seed, type.get("modelId").getAsLong());
        JsonObject fees = seed.object("longRentFees");
        JsonObject bean = new JsonObject();
        bean.add("modelsId", type.get("modelId"));
        bean.add("modelName", type.get("modelName"));
        bean.add("brandId", type.get("brandId"));
        bean.add("storeId", store.get("storeId"));
        bean.add("storeName", store.get("storeName"));
        bean.add("cityId", store.get("storeRegion"));
        bean.addProperty("cscmSeatS", type.get("seats").getAsInt());
        bean.addProperty("cscmPowerText", type.get("powerType").getAsInt() == 2 ? "纯电" : "燃油");
        bean.addProperty("cscmImage", "/img/model-" + type.get("modelId").getAsLong() + ".png");
        bean.addProperty("days0to29", rate(price, 1));
        bean.addProperty("days30to89", rate(price, 30));
        bean.addProperty("days90to179", rate(price, 90));
        bean.addProperty("days180to359", rate(price, 180));
        bean.addProperty("days360", rate(price, 360));
        bean.add("deposit", fees.get("deposit"));
        bean.add("basicRisks", fees.get("basicRisksPerDay"));
        bean.add("deductible", fees.get("deductiblePerDay"));
        bean.add("vehiclePrepare", fees.get("vehiclePrepare"));
        bean.add("homeDeliveryFare", fees.get("homeDeliveryFare"));
        bean.add("remoteReturnFare", fees.get("remoteReturnFare"));
        return bean;
    }

    /**
     * The price of renting a car type for so many days: one-off payment (9.5 折 from 90 days) and,
     * for rents at least a cycle long, payment by month, season, half year or year in stages.
     */
    private static JsonObject quote(Seed seed, JsonObject type, JsonObject take, long returnStore, int days) {
        if (days < 1) {
            throw new Answers.Failure("400", "租期至少1天");
        }
        JsonObject fees = seed.object("longRentFees");
        double perDay = rate(dayPrice(seed, type.get("modelId").getAsLong()), days);
        JsonObject quote = new JsonObject();
        quote.addProperty("type", take.get("storeType").getAsInt());
        double discount = days >= 90 ? 9.5 : 10;
        JsonObject once = cycle(days, perDay, discount, days);
        JsonArray list = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("originalPrice", String.valueOf(perDay));
        line.addProperty("rentDays", String.valueOf(days));
        line.addProperty("rental", String.valueOf(once.get("rental").getAsDouble()));
        list.add(line);
        once.add("list", list);
        quote.add("oncePay", once);
        for (Object[] c : CYCLES) {
            if (days >= (int) c[2]) {
                quote.add((String) c[1], cycle(days, perDay, 10, (int) c[2]));
            }
        }
        quote.addProperty("deposit", fees.get("deposit").getAsDouble());
        quote.addProperty("basicRisks", fees.get("basicRisksPerDay").getAsDouble() * days);
        quote.addProperty("basicRisksDesc", fees.get("basicRisksPerDay").getAsInt() + "元/天×" + days + "天");
        JsonObject deductible = new JsonObject();
        int deductibleDays = Math.min(days, (days + 29) / 30 * 7);
        deductible.addProperty("deductibleDays", deductibleDays);
        deductible.addProperty("deductibleFare", fees.get("deductiblePerDay").getAsDouble());
        deductible.addProperty("deductibleSum", fees.get("deductiblePerDay").getAsDouble() * deductibleDays);
        quote.add("deductible", deductible);
        quote.add("storeDeliverCar", take.get("storeDeliverCar"));
        quote.add("homeDeliveryFare", fees.get("homeDeliveryFare"));
        quote.addProperty("localReturnFare", 0);
        quote.addProperty("remoteReturnFare",
                returnStore == take.get("storeId").getAsLong() ? 0 : fees.get("remoteReturnFare").getAsDouble());
        quote.add("vehiclePrepare", fees.get("vehiclePrepare"));
        quote.addProperty("takeNightService", 0);
        quote.addProperty("returnNightService", 0);
        return quote;
    }

    /** A pay cycle: the rent at the day price after discount, in stages of stageDays days. */
    private static JsonObject cycle(int days, double perDay, double discount, int stageDays) {
        double preferential = Math.round(perDay * discount * 10) / 100.0;
        JsonObject cycle = new JsonObject();
        cycle.addProperty("rentDays", days);
        cycle.addProperty("originalPrice", perDay);
        cycle.addProperty("preferentialPrice", preferential);
        cycle.addProperty("cycleDiscount", discount == 10 ? "10" : String.valueOf(discount));
        cycle.addProperty("rental", Math.round(preferential * days * 100) / 100.0);
        JsonArray stages = new JsonArray();
        LocalDateTime start = LocalDateTime.now();
        for (int from = 0, stage = 1; from < days; from += stageDays, stage++) {
            int length = Math.min(stageDays, days - from);
            JsonObject item = new JsonObject();
            item.addProperty("instalmentStage", stage);
            item.addProperty("detailAmount", Math.round(preferential * length * 100) / 100.0);
            item.addProperty("detailCostName", "第" + stage + "期租金");
            item.addProperty("instalmentStartTime", start.plusDays(from).format(TIME));
            item.addProperty("instalmentEndTime", start.plusDays(from + length).format(TIME));
            stages.add(item);
        }
        cycle.add("instalmentList", stages);
        return cycle;
    }

    private static double rental(JsonObject quote, int cycleType) {
        return cycleOf(quote, cycleType).get("rental").getAsDouble();
    }

    /** The pay cycle of the quote that the cycle type names; one-off payment for any other. */
    private static JsonObject cycleOf(JsonObject quote, int cycleType) {
        for (Object[] c : CYCLES) {
            if ((int) c[0] == cycleType && quote.has((String) c[1])) {
                return quote.getAsJsonObject((String) c[1]);
            }
        }
        return quote.getAsJsonObject("oncePay");
    }

    private static JsonObject fee(String name, double amount) {
        JsonObject fee = new JsonObject();
        fee.addProperty("detailCostName", name);
        fee.addProperty("detailAmount", amount);
        return fee;
    }

    /** The member's orders under way (or the others) as rows of the order lists (OrderBean, type 3). */
    static JsonArray rows(State state, JsonObject member, boolean underWay) {
        JsonArray list = new JsonArray();
        for (JsonObject order : ordersOf(state, member)) {
            int status = order.get("orderStatus").getAsInt();
            if (underWay == UNDER_WAY.contains(status)) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("orderId"));
                row.addProperty("type", 3);
                row.addProperty("typeText", "长租");
                row.addProperty("status", status);
                row.addProperty("statusText", statusText(status));
                row.add("carModel", order.get("cscmName"));
                row.add("takeTime", order.get("takeTime"));
                row.add("takeParkinglot", order.get("takeStoreName"));
                row.add("retParkinglot", order.get("returnStoreName"));
                list.add(row);
            }
        }
        return list;
    }

    private static List<JsonObject> ordersOf(State state, JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        synchronized (state) {
            for (JsonObject order : state.table("longRentOrders")) {
                if (order.get("memberId").getAsLong() == member.get("memberId").getAsLong()) {
                    followTime(order);
                    orders.add(order);
                }
            }
        }
        return orders;
    }

    /**
     * A paid order's car is in use from its take time, and the order ends at its return time (or
     * the renewed one).
     */
    private static void followTime(JsonObject order) {
        LocalDateTime now = LocalDateTime.now();
        int status = order.get("orderStatus").getAsInt();
        if (status == 10 && !now.isBefore(LocalDateTime.parse(order.get("takeTime").getAsString(), TIME))) {
            order.addProperty("orderStatus", status = 3);
        }
        String end = order.has("continueTime") ? order.get("continueTime").getAsString() : order.get("returnTime").getAsString();
        if (status == 3 && !now.isBefore(LocalDateTime.parse(end, TIME))) {
            order.addProperty("orderStatus", 5);
        }
    }

    private static JsonObject order(State state, JsonObject member, long orderId) {
        for (JsonObject order : ordersOf(state, member)) {
            if (order.get("orderId").getAsLong() == orderId) {
                return order;
            }
        }
        throw new Answers.Failure("404", "订单不存在: " + orderId);
    }

    /** The car of an order in use (LongOrShortUsingOrderBean): the first seed car of its model. */
    private static JsonObject carInUse(Seed seed, JsonObject order) {
        JsonObject type = carTypeOf(seed, order.get("modelsId").getAsLong());
        JsonObject info = new JsonObject();
        info.add("orderId", order.get("orderId"));
        for (JsonElement e : seed.list("cars")) {
            JsonObject car = e.getAsJsonObject();
            if (car.get("modelId").equals(type.get("modelId")) && !info.has("carId")) {
                info.add("carId", car.get("carId"));
                info.add("carno", car.get("carno"));
                info.addProperty("endurance", car.get("endurance").getAsString());
                info.addProperty("power", car.has("power") ? car.get("power").getAsString() : car.get("oil").getAsString());
            }
        }
        info.add("modelName", type.get("modelName"));
        info.add("powerType", type.get("powerType"));
        info.addProperty("image", "/img/model-" + type.get("modelId").getAsLong() + ".png");
        info.addProperty("previewimg", "/img/model-" + type.get("modelId").getAsLong() + ".png");
        return info;
    }

    /** The order states as the app names them (LongRentOrderDetailBean). */
    private static String statusText(int status) {
        switch (status) {
            case 1:
                return "已预约";
            case 2:
                return "已取消";
            case 3:
                return "使用中";
            case 5:
                return "已完成";
            case 8:
                return "退款中";
            default:
                return "已付款";
        }
    }
}
