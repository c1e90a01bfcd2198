package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The intelligent-travel (self-driving shuttle) endpoints. The seed's "intelligentRoutes" (each with
 * its city, stations in order, track and fare per station) and "intelligentVehicles" (each on a
 * route at a station). A member calls a car to a station (table "intelligentCalls": the route's
 * first car with enough free seats is sent), passes the face check (a face collection signed for
 * the member, table "faceCollects", then the face registered) and confirms the rider (call
 * "checked"). Each poll of the call brings the car sent one station nearer; at the station it
 * takes the checked rider on board, as does the car's code scanned (table "intelligentOrders",
 * status RIDING). The rider gets off at a station (status UNPAID, fare = stations ridden x fare x
 * passengers) and pays (status PAID once the payment callback reports it paid, or at once when
 * nothing is due; the callback itself is served by MoneyEndpoints, the order detail by
 * InstantOrderEndpoints). The operator's appointments (table "intelligentAppointments") can be
 * looked up and cancelled.
 */
public final class IntelligentEndpoints implements Endpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PATH = "selfdriving/api/";
    /** Order status codes as the app reads them (IntelligentOrderDetailActivity.OrderStatus). */
    private static final String RIDING = "10021004";
    private static final String UNPAID = "10021005";
    private static final String PAID = "10021006";

    @Override
    public void register(Router router, State state, Seed seed) {
        JsonArray routes = seed.list("intelligentRoutes");
        JsonArray vehicles = seed.list("intelligentVehicles");

        router.on(PATH + "findRoutesByCityId", r -> {
            String city = r.require("cityId");
            JsonArray list = new JsonArray();
            for (JsonElement e : routes) {
                JsonObject route = e.getAsJsonObject();
                if (route.get("cityId").getAsString().equals(city)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"routeId", "routeName", "isRunning", "serviceTime", "lat", "lon", "routeElectricFences"}) {
                        item.add(key, route.get(key));
                    }
                    list.add(item);
                }
            }
            return Answers.ok(list);
        });
        router.on(PATH + "findPointByRouteId", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.require("routeIds").split(",")) {
                JsonObject route = route(routes, id);
                JsonObject item = new JsonObject();
                item.add("routeId", route.get("routeId"));
                item.addProperty("allowSelectPeople", true);
                item.add("routeGps", route.get("routeGps"));
                JsonArray points = new JsonArray();
                int nearest = nearest(route, r.str("lat"), r.str("lon"));
                JsonArray stations = route.getAsJsonArray("points");
                for (int i = 0; i < stations.size(); i++) {
                    JsonObject point = stations.get(i).getAsJsonObject().deepCopy();
                    point.add("routeId", route.get("routeId"));
                    point.addProperty("recommend", i == nearest);
                    points.add(point);
                }
                item.add("points", points);
                list.add(item);
            }
            return Answers.ok(list);
        });
        router.on(PATH + "vc/findVehicleInfo", r -> {
            List<String> ids = split(r.str("vehicleIds"));
            List<String> routeIds = split(r.str("routeIds"));
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonElement e : vehicles) {
                    JsonObject vehicle = e.getAsJsonObject();
                    if ((ids.isEmpty() || ids.contains(vehicle.get("vehicleId").getAsString()))
                            && (routeIds.isEmpty() || routeIds.contains(vehicle.get("routeId").getAsString()))) {
                        list.add(carInfo(state, routes, vehicle));
                    }
                }
            }
            return Answers.ok(list);
        });
        router.on(PATH + "findVehicleTrack", r -> {
            List<String> ids = split(r.str("vehicleIds"));
            List<String> routeIds = split(r.str("routeIds"));
            JsonArray list = new JsonArray();
            for (JsonElement e : vehicles) {
                JsonObject vehicle = e.getAsJsonObject();
                if ((ids.isEmpty() || ids.contains(vehicle.get("vehicleId").getAsString()))
                        && (routeIds.isEmpty() || routeIds.contains(vehicle.get("routeId").getAsString()))) {
                    JsonObject track = new JsonObject();
                    track.add("vehicleId", vehicle.get("vehicleId"));
                    track.add("direction", vehicle.get("direction"));
                    JsonArray location = new JsonArray();
                    JsonObject here = new JsonObject();
                    here.add("lat", vehicle.get("lat"));
                    here.add("lon", vehicle.get("lon"));
                    location.add(here);
                    track.add("location", location);
                    list.add(track);
                }
            }
            return Answers.ok(list);
        });
        router.on(PATH + "isNeedGuide", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                // every member is a plain user (findUserRoleById), the type the shuttles carry
                state.member(r);
                data.addProperty("isMatch", true);
            }
            data.addProperty("isNeedValidation", false);
            data.addProperty("validationInfo", "");
            return Answers.ok(data);
        });
        router.on(PATH + "findUserRoleById", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                data.addProperty("isFace", state.member(r).get("faceCheck").getAsInt() == 1);
            }
            data.addProperty("userType", "USER");
            return Answers.ok(data);
        });
        router.on(PATH + "getFaceCollectBaseInfo", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject collect = new JsonObject();
                collect.addProperty("agreementNo", "FACE" + state.nextId());
                collect.add("memberId", member.get("memberId"));
                state.table("faceCollects").add(collect);
                data.add("agreementNo", collect.get("agreementNo"));
                data.addProperty("userid", member.get("memberId").getAsString());
                data.addProperty("nonce", Long.toHexString(state.nextId() * 2654435761L));
                data.addProperty("openApiSign", Integer.toHexString((data.get("agreementNo").getAsString()
                        + data.get("userid").getAsString() + data.get("nonce").getAsString()).hashCode()));
            }
            return Answers.ok(data);
        });
        router.on(PATH + "faceRegister", r -> {
            synchronized (state) {
                state.member(r).addProperty("faceCheck", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("agreementNo", r.str("agreementNo"));
            return Answers.ok(data);
        });
        router.on(PATH + "pc/createCallOrder", r -> {
            JsonObject route = route(routes, r.require("routeId"));
            int passengers = (int) r.requireLong("passengerNumber");
            JsonObject point = point(route, r.require("callPointId"));
            JsonObject answer = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                if (active(state, member) != null) {
                    return Answers.fail("1", "您有进行中的行程");
                }
                JsonObject car = null;
                for (JsonElement e : vehicles) {
                    JsonObject vehicle = e.getAsJsonObject();
                    if (vehicle.get("routeId").equals(route.get("routeId"))
                            && freeSeats(state, vehicle) >= passengers) {
                        car = vehicle;
                        break;
                    }
                }
                if (car == null) {
                    return Answers.fail("1", "暂无可用车辆");
                }
                JsonObject call = new JsonObject();
                long id = state.nextId();
                call.addProperty("callId", String.valueOf(id));
                call.addProperty("bookNo", "B" + id);
                call.add("memberId", member.get("memberId"));
                call.add("routeId", route.get("routeId"));
                call.add("callPointId", point.get("pointId"));
                call.addProperty("passengerNumber", passengers);
                call.add("vehicleId", car.get("vehicleId"));
                call.addProperty("status", "calling");
                state.table("intelligentCalls").add(call);
                answer.addProperty("isFaceAuth", member.get("faceCheck").getAsInt() == 1);
                answer.addProperty("faceUrl", "");
                answer.addProperty("userid", member.get("memberId").getAsString());
                StringBuilder bookNos = new StringBuilder(call.get("bookNo").getAsString());
                for (int i = 2; i <= passengers; i++) {
                    bookNos.append(',').append(call.get("bookNo").getAsString()).append('-').append(i);
                }
                answer.addProperty("bookNos", bookNos.toString());
                answer.addProperty("userName", member.get("name").getAsString());
                answer.add("routeId", route.get("routeId"));
                answer.add("mobile", member.get("mobile"));
                answer.addProperty("memberNo", String.valueOf(passengers));
            }
            return Answers.ok(answer);
        });
        router.on(PATH + "queryCall", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject call = call(state, r);
                JsonObject route = route(routes, call.get("routeId").getAsString());
                JsonObject point = point(route, call.get("callPointId").getAsString());
                JsonObject car = vehicle(vehicles, call.get("vehicleId").getAsString());
                data.addProperty("lat", point.get("lat").getAsDouble());
                data.addProperty("lon", point.get("lon").getAsDouble());
                data.addProperty("memberNo", call.get("memberId").getAsString());
                data.addProperty("orderId", call.has("orderId") ? call.get("orderId").getAsLong() : 0);
                data.add("callId", call.get("callId"));
                data.add("routeId", route.get("routeId"));
                data.add("routeName", route.get("routeName"));
                data.addProperty("remainStation", String.valueOf(Math.max(0,
                        index(route, point.get("pointId").getAsString()) - index(route, car.get("currentPointId").getAsString()))));
                data.add("callVehicleId", car.get("vehicleId"));
                data.add("callModel", car.get("carModels"));
                data.add("callLicense", car.get("plateNo"));
                data.add("pointName", point.get("pointName"));
            }
            return Answers.ok(data);
        });
        router.on(PATH + "pc/subscribeInfo", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject call = call(state, r);
                JsonObject member = state.member(r);
                JsonObject route = route(routes, call.get("routeId").getAsString());
                JsonObject point = point(route, call.get("callPointId").getAsString());
                String status = call.get("status").getAsString();
                if ("calling".equals(status) || "checked".equals(status)) {
                    // the car sent comes one station nearer each time the rider looks; at the
                    // station it takes the checked rider on board
                    JsonObject car = vehicle(vehicles, call.get("vehicleId").getAsString());
                    int at = index(route, car.get("currentPointId").getAsString());
                    JsonArray points = route.getAsJsonArray("points");
                    if (at != index(route, point.get("pointId").getAsString())) {
                        JsonObject next = points.get((at + 1) % points.size()).getAsJsonObject();
                        car.add("currentPointId", next.get("pointId"));
                        car.add("lat", next.get("lat"));
                        car.add("lon", next.get("lon"));
                    } else if ("checked".equals(status)) {
                        board(state, call, call.get("passengerNumber").getAsInt());
                    }
                }
                data.addProperty("orderId", call.has("orderId") ? call.get("orderId").getAsLong() : 0);
                data.add("routeId", call.get("routeId"));
                data.add("callPointName", point.get("pointName"));
                data.add("lat", point.get("lat"));
                data.add("lon", point.get("lon"));
                JsonArray books = new JsonArray();
                JsonObject book = new JsonObject();
                book.add("bookNo", call.get("bookNo"));
                book.add("realName", call.has("riderName") ? call.get("riderName") : member.get("name"));
                books.add(book);
                data.add("bookInfos", books);
            }
            return Answers.ok(data);
        });
        router.on(PATH + "pc/cancelCreateCallOrder", r -> {
            synchronized (state) {
                JsonObject call = call(state, r);
                if (!"calling".equals(call.get("status").getAsString())
                        && !"checked".equals(call.get("status").getAsString())) {
                    return Answers.fail("1", "已上车，无法取消");
                }
                call.addProperty("status", "cancelled");
            }
            return Answers.ok(null);
        });
        router.on(PATH + "PlaceAnOrder", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject call = active(state, state.member(r));
                if (call == null) {
                    return Answers.fail("1", "没有进行中的行程");
                }
                data.add("currentPointId", call.get("callPointId"));
                data.addProperty("orderId", call.has("orderId") ? call.get("orderId").getAsString() : "");
                data.add("vehicleId", call.get("vehicleId"));
            }
            return Answers.ok(data);
        });
        router.on(PATH + "pc/confirmCallOrder", r -> {
            String bookNo = r.require("bookNo");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject call = active(state, state.member(r));
                if (call == null || !bookNo.split(",")[0].equals(call.get("bookNo").getAsString())) {
                    return Answers.fail("1", "预约不存在");
                }
                call.addProperty("status", "checked");
                call.addProperty("riderName", r.str("username"));
                data.addProperty("callId", call.get("callId").getAsLong());
            }
            return Answers.ok(data);
        });
        router.on(PATH + "confirmOrder", r -> {
            String vehicleId = r.require("vehicleId");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject call = active(state, member);
                if (call == null || !"checked".equals(call.get("status").getAsString())) {
                    return Answers.fail("1", "请先完成预约和人脸核验");
                }
                if (!call.get("vehicleId").getAsString().equals(vehicleId)) {
                    return Answers.fail("1", "请乘坐为您调度的车辆");
                }
                data.add("orderId", board(state, call, r.str("passengerNumber") == null
                        ? call.get("passengerNumber").getAsInt() : (int) r.requireLong("passengerNumber")).get("orderId"));
            }
            return Answers.ok(data);
        });
        router.on(PATH + "oc/getOff", r -> {
            String end = r.require("endPointId");
            synchronized (state) {
                JsonObject order = order(state, r);
                if (!RIDING.equals(order.get("orderStatus").getAsString())) {
                    return Answers.fail("1", "行程已结束");
                }
                JsonObject route = route(routes, order.get("routeId").getAsString());
                int stations = Math.abs(index(route, point(route, end).get("pointId").getAsString())
                        - index(route, order.get("startPointId").getAsString()));
                double fare = stations * route.get("stationFee").getAsDouble() * order.get("passengerNumber").getAsInt();
                order.addProperty("endPointId", end);
                order.addProperty("orderEndTime", LocalDateTime.now().format(TIME));
                order.addProperty("orderAmount", String.valueOf(fare));
                order.addProperty("orderStatus", UNPAID);
                for (JsonObject call : state.table("intelligentCalls")) {
                    if (call.get("callId").equals(order.get("callId"))) {
                        call.addProperty("status", "done");
                    }
                }
            }
            return Answers.ok(null);
        });
        router.on(PATH + "findOrderById", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject order = order(state, r);
                JsonObject route = route(routes, order.get("routeId").getAsString());
                JsonObject car = vehicle(vehicles, order.get("vehicleId").getAsString());
                data.addProperty("callId", order.get("callId").getAsLong());
                for (String key : new String[]{"orderCode", "orderStatus", "orderStartTime", "orderAmount", "routeId", "vehicleId"}) {
                    data.add(key, order.get(key));
                }
                data.add("model", car.get("carModels"));
                data.add("plateNo", car.get("plateNo"));
                JsonObject child = new JsonObject();
                child.add("startPoint", point(route, order.get("startPointId").getAsString()).get("pointName"));
                child.add("endPoint", order.has("endPointId")
                        ? point(route, order.get("endPointId").getAsString()).get("pointName") : null);
                child.add("orderAmount", order.get("orderAmount"));
                JsonArray childs = new JsonArray();
                childs.add(child);
                data.add("orderChilds", childs);
                JsonObject fee = new JsonObject();
                fee.addProperty("name", "行程费");
                fee.add("totalFee", order.get("orderAmount"));
                JsonArray prices = new JsonArray();
                prices.add(fee);
                data.add("priceList", prices);
            }
            return Answers.ok(data);
        });
        router.on(PATH + "prePay", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject order = unpaid(state, r);
                data.addProperty("total", order.get("orderAmount").getAsDouble());
            }
            data.add("usableCoins", new JsonArray());
            data.addProperty("aliPay", true);
            data.addProperty("coinPay", false);
            data.addProperty("unionPay", true);
            data.addProperty("wechatPay", true);
            return Answers.ok(data);
        });
        router.on(PATH + "pay", r -> {
            int bank = (int) r.requireLong("bankType");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject order = unpaid(state, r);
                double amount = order.get("orderAmount").getAsDouble();
                String trade = order.get("orderCode").getAsString() + "-" + state.nextId();
                order.addProperty("tradeNo", trade);
                if (amount <= 0) {
                    order.addProperty("orderStatus", PAID);
                    data.addProperty("paymentStatus", 1);
                    return Answers.ok(data);
                }
                data.addProperty("paymentStatus", 0);
                if (bank == 1) {
                    // This urlData holds only the trade number and amount, unlike an Alipay app
                    // order string, which also carries the app id, the method and a signature.
                    data.addProperty("urlData", "out_trade_no=" + trade + "&total_amount=" + amount);
                } else if (bank == 3) {
                    data.addProperty("tn", trade);
                } else if (bank == 2) {
                    // The appid and partnerid here are fixed texts, the prepayid is the trade
                    // number itself and the sign is the hex of the trade number's String.hashCode,
                    // unlike WeChat Pay, whose prepayid comes from its own unified order and whose
                    // sign is computed with the merchant's key over all these parameters.
                    JsonObject wx = new JsonObject();
                    wx.addProperty("appid", "wx-app");
                    wx.addProperty("partnerid", "partner");
                    wx.addProperty("prepayid", trade);
                    wx.addProperty("noncestr", Long.toHexString(state.nextId()));
                    wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("packageStr", "Sign=WXPay");
                    wx.addProperty("sign", Integer.toHexString(trade.hashCode()));
                    for (String key : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "packageStr", "sign"}) {
                        data.add(key, wx.get(key));
                    }
                    data.add("wxPay", wx);
                } else {
                    return Answers.fail("1", "不支持的支付方式");
                }
            }
            return Answers.ok(data);
        });
        router.on(PATH + "findAppointment", r -> {
            synchronized (state) {
                return Answers.ok(appointment(state, r).deepCopy());
            }
        });
        router.on(PATH + "pc/cancelCipOrder", r -> {
            synchronized (state) {
                JsonObject plan = appointment(state, r);
                if (!"1".equals(plan.get("planStatus").getAsString())) {
                    return Answers.fail("1", "预约已无法取消");
                }
                plan.addProperty("planStatus", "3");
            }
            return Answers.ok(null);
        });
        router.on(PATH + "oc/orderComment", r -> {
            synchronized (state) {
                JsonObject order = order(state, r);
                order.addProperty("comment", r.str("content"));
                order.addProperty("score", r.str("score"));
            }
            return Answers.ok(null);
        });
    }

    /**
     * The payment callback ("carshare/pay/verify", served by MoneyEndpoints) for an intelligent
     * order: an unpaid order with a payment started is paid unless the callback reports failure.
     * Null when "orderId" names none of the member's intelligent orders.
     */
    static JsonObject verifyPayment(State state, ApiRequest r) {
        synchronized (state) {
            JsonObject member = state.member(r);
            for (JsonObject order : state.table("intelligentOrders")) {
                if (order.get("orderId").getAsString().equals(r.str("orderId"))
                        && member.get("memberId").equals(order.get("memberId"))) {
                    if (UNPAID.equals(order.get("orderStatus").getAsString()) && order.has("tradeNo")
                            && !"false".equals(r.str("results"))) {
                        order.addProperty("orderStatus", PAID);
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("orderState", Integer.parseInt(order.get("orderStatus").getAsString()));
                    return Answers.ok(data);
                }
            }
        }
        return null;
    }

    /**
     * The order detail ("carshare/order/v2/detail", served by InstantOrderEndpoints) of an
     * intelligent trip, as the pay page opens it once paid, in the shape of an instant order's
     * detail: status 5 paid, 3 unpaid, 1 riding; the car, the stations and the fare. Null when
     * "orderId" names none of the member's intelligent orders.
     */
    static JsonObject orderDetail(State state, Seed seed, ApiRequest r) {
        synchronized (state) {
            JsonObject member = state.member(r);
            for (JsonObject order : state.table("intelligentOrders")) {
                if (order.get("orderId").getAsString().equals(r.str("orderId"))
                        && member.get("memberId").equals(order.get("memberId"))) {
                    JsonObject route = route(seed.list("intelligentRoutes"), order.get("routeId").getAsString());
                    JsonObject car = vehicle(seed.list("intelligentVehicles"), order.get("vehicleId").getAsString());
                    String status = order.get("orderStatus").getAsString();
                    JsonObject detail = new JsonObject();
                    detail.addProperty("orderId", order.get("orderId").getAsLong());
                    detail.add("orderNo", order.get("orderCode"));
                    detail.addProperty("status", listStatus(status));
                    detail.add("carNo", car.get("plateNo"));
                    detail.add("carModelName", car.get("carModels"));
                    detail.add("takeParkinglot", point(route, order.get("startPointId").getAsString()).get("pointName"));
                    detail.add("retParkinglot", order.has("endPointId")
                            ? point(route, order.get("endPointId").getAsString()).get("pointName") : null);
                    detail.addProperty("takeTime", shown(order.get("orderStartTime")));
                    detail.addProperty("rettime", order.has("orderEndTime") ? shown(order.get("orderEndTime")) : "");
                    double amount = order.get("orderAmount").getAsDouble();
                    JsonObject fee = new JsonObject();
                    fee.addProperty("name", "行程费");
                    fee.addProperty("count", order.get("passengerNumber").getAsInt() + "人");
                    fee.addProperty("totalFee", amount);
                    JsonArray fees = new JsonArray();
                    fees.add(fee);
                    detail.add("priceList", fees);
                    detail.add("discountPriceList", new JsonArray());
                    detail.addProperty("totalFee", amount);
                    detail.addProperty("onlinePayFee", amount);
                    detail.addProperty("isEvaluate", order.has("comment"));
                    return Answers.ok(detail);
                }
            }
        }
        return null;
    }

    /** A stored time ("yyyy-MM-dd HH:mm:ss") as the order detail shows it ("MM月dd日 HH:mm"). */
    private static String shown(JsonElement time) {
        return LocalDateTime.parse(time.getAsString(), TIME).format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm"));
    }

    /** A trip's state as the order lists and the order detail number it: 1 riding, 3 to pay, 5 paid. */
    private static int listStatus(String orderStatus) {
        return RIDING.equals(orderStatus) ? 1 : UNPAID.equals(orderStatus) ? 3 : 5;
    }

    /**
     * The member's trips riding or to pay (order list status 1 and 3) or the paid ones (5), as
     * rows of the order lists (OrderBean, type 5).
     */
    static JsonArray rows(State state, Seed seed, JsonObject member, boolean open) {
        JsonArray list = new JsonArray();
        for (JsonObject order : state.table("intelligentOrders")) {
            String status = order.get("orderStatus").getAsString();
            if (member.get("memberId").equals(order.get("memberId")) && open != PAID.equals(status)) {
                JsonObject route = route(seed.list("intelligentRoutes"), order.get("routeId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("orderId").getAsLong());
                row.addProperty("type", 5);
                row.addProperty("typeText", "智能出行");
                row.addProperty("status", listStatus(status));
                row.addProperty("statusText", RIDING.equals(status) ? "行程中" : UNPAID.equals(status) ? "待支付" : "已完成");
                row.add("carNo", vehicle(seed.list("intelligentVehicles"), order.get("vehicleId").getAsString()).get("plateNo"));
                row.add("takeTime", order.get("orderStartTime"));
                row.add("takeParkinglot", point(route, order.get("startPointId").getAsString()).get("pointName"));
                if (order.has("endPointId")) {
                    row.add("retParkinglot", point(route, order.get("endPointId").getAsString()).get("pointName"));
                }
                list.add(row);
            }
        }
        return list;
    }

    /**
     * The member's appointment (table "intelligentAppointments", made by the operator: planCode,
     * planStatus "1" booked, station and car) named by "planCode".
     */
    private static JsonObject appointment(State state, ApiRequest r) {
        String code = r.require("planCode");
        JsonObject member = state.member(r);
        for (JsonObject plan : state.table("intelligentAppointments")) {
            if (plan.get("planCode").getAsString().equals(code) && member.get("memberId").equals(plan.get("memberId"))) {
                return plan;
            }
        }
        throw new Answers.Failure("1", "预约不存在");
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : Arrays.asList(ids.split(","))) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static JsonObject route(JsonArray routes, String id) {
        for (JsonElement e : routes) {
            if (e.getAsJsonObject().get("routeId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("1", "线路不存在");
    }

    private static JsonObject point(JsonObject route, String id) {
        for (JsonElement e : route.getAsJsonArray("points")) {
            if (e.getAsJsonObject().get("pointId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("1", "站点不存在");
    }

    private static int index(JsonObject route, String pointId) {
        JsonArray points = route.getAsJsonArray("points");
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getAsJsonObject().get("pointId").getAsString().equals(pointId)) {
                return i;
            }
        }
        return -1;
    }

    /** The station nearest to lat/lon, or -1 without a position. */
    private static int nearest(JsonObject route, String lat, String lon) {
        if (lat == null || lon == null) {
            return -1;
        }
        double y = Double.parseDouble(lat);
        double x = Double.parseDouble(lon);
        JsonArray points = route.getAsJsonArray("points");
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            double d = Math.hypot(p.get("lat").getAsDouble() - y, p.get("lon").getAsDouble() - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    private static JsonObject vehicle(JsonArray vehicles, String id) {
        for (JsonElement e : vehicles) {
            if (e.getAsJsonObject().get("vehicleId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("1", "车辆不存在");
    }

    /** Seats less the passengers of the calls sent to the car and not yet ended. */
    private static int freeSeats(State state, JsonObject vehicle) {
        int seats = vehicle.get("seats").getAsInt();
        for (JsonObject call : state.table("intelligentCalls")) {
            String status = call.get("status").getAsString();
            if (call.get("vehicleId").equals(vehicle.get("vehicleId"))
                    && !"cancelled".equals(status) && !"done".equals(status)) {
                seats -= call.get("passengerNumber").getAsInt();
            }
        }
        return seats;
    }

    private static JsonObject carInfo(State state, JsonArray routes, JsonObject vehicle) {
        JsonObject route = route(routes, vehicle.get("routeId").getAsString());
        JsonObject point = point(route, vehicle.get("currentPointId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("availableSeats", String.valueOf(freeSeats(state, vehicle)));
        info.add("carModels", vehicle.get("carModels"));
        info.add("currentPointId", vehicle.get("currentPointId"));
        info.add("currentPointName", point.get("pointName"));
        info.addProperty("lat", vehicle.get("lat").getAsString());
        info.addProperty("lon", vehicle.get("lon").getAsString());
        info.add("plateNo", vehicle.get("plateNo"));
        int left = route.getAsJsonArray("points").size() - 1 - index(route, vehicle.get("currentPointId").getAsString());
        info.addProperty("residuePoints", String.valueOf(left));
        info.addProperty("residusDis", String.valueOf(left));
        info.add("vehicleId", vehicle.get("vehicleId"));
        info.add("route", vehicle.get("routeId"));
        info.addProperty("runStatus", "1");
        return info;
    }

    /** The checked rider of the call boards its car: the ride's order (RIDING) from the call's station. */
    private static JsonObject board(State state, JsonObject call, int passengers) {
        JsonObject order = new JsonObject();
        long id = state.nextId();
        order.addProperty("orderId", String.valueOf(id));
        order.addProperty("orderCode", "IT" + id);
        order.add("memberId", call.get("memberId"));
        order.add("callId", call.get("callId"));
        order.add("routeId", call.get("routeId"));
        order.add("vehicleId", call.get("vehicleId"));
        order.add("startPointId", call.get("callPointId"));
        order.addProperty("passengerNumber", passengers);
        order.addProperty("orderStatus", RIDING);
        order.addProperty("orderStartTime", LocalDateTime.now().format(TIME));
        order.addProperty("orderAmount", "0");
        state.table("intelligentOrders").add(order);
        call.addProperty("orderId", id);
        call.addProperty("status", "riding");
        return order;
    }

    /** The member's call that has not ended or been cancelled, or null. */
    private static JsonObject active(State state, JsonObject member) {
        for (JsonObject call : state.table("intelligentCalls")) {
            String status = call.get("status").getAsString();
            if (member.get("memberId").equals(call.get("memberId"))
                    && !"cancelled".equals(status) && !"done".equals(status)) {
                return call;
            }
        }
        return null;
    }

    private static JsonObject call(State state, ApiRequest r) {
        String id = r.require("callId");
        JsonObject member = state.member(r);
        for (JsonObject call : state.table("intelligentCalls")) {
            if (call.get("callId").getAsString().equals(id) && member.get("memberId").equals(call.get("memberId"))) {
                return call;
            }
        }
        throw new Answers.Failure("1", "呼叫不存在");
    }

    private static JsonObject order(State state, ApiRequest r) {
        String id = r.require("orderId");
        JsonObject member = state.member(r);
        for (JsonObject order : state.table("intelligentOrders")) {
            if (order.get("orderId").getAsString().equals(id) && member.get("memberId").equals(order.get("memberId"))) {
                return order;
            }
        }
        throw new Answers.Failure("1", "订单不存在");
    }

    private static JsonObject unpaid(State state, ApiRequest r) {
        JsonObject order = order(state, r);
        if (!UNPAID.equals(order.get("orderStatus").getAsString())) {
            throw new Answers.Failure("1", "订单无需支付");
        }
        return order;
    }
}
