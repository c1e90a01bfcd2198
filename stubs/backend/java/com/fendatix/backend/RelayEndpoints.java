package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * Relay reservations and what hangs on them: a flag's value (seed {@code arguments}, by
 * {@code csaFlag}); the areas a car taken at a station may be left anywhere in (seed
 * {@code arbitraryAreas}: each its station {@code pklId}, the stations whose cars it takes
 * {@code takePklIds} and its corners {@code area}), those near the point asked about (within
 * {@link #AREA_KM}); and a relay reservation's fee.
 * Table {@code relayReservations}: a member's reservation of a relayed car ({@code reservationOrderId},
 * {@code memberId}, {@code carId}, {@code reservationFee}, {@code marginFee}, {@code relayStartTime},
 * {@code relayEndTime}, {@code relayOrderTime}, {@code finalPayTime}); its fee and margin are paid
 * from the balance first, the rest through a payment that {@code carshare/pay/verify} settles; paid,
 * the member's relay order of its car opens ({@code orderType} 6, waiting to be taken) and the
 * reservation gives it ({@code relayOrderId}); unpaid, the member may give it up ({@code relay/cancel}).
 */
public final class RelayEndpoints implements Endpoints {

    /** How far from the point asked about an area of free return is listed. */
    static final double AREA_KM = 5;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("relay/getFlagValue", r -> {
            String flag = r.require("flag");
            for (JsonElement e : seed.list("arguments")) {
                if (flag.equals(e.getAsJsonObject().get("csaFlag").getAsString())) {
                    return Answers.ok(e.getAsJsonObject().get("csaValue"));
                }
            }
            throw new Answers.Failure("202", "参数不存在: " + flag);
        });
        router.on("carshare/parkinglot/arbitraryList", r -> {
            long takePklId = r.requireLong("pklId");
            double lat = Double.parseDouble(r.require("lat"));
            double lon = Double.parseDouble(r.require("lon"));
            synchronized (state) {
                state.member(r);
            }
            JsonArray areas = new JsonArray();
            for (JsonElement e : seed.list("arbitraryAreas")) {
                JsonObject area = e.getAsJsonObject();
                JsonObject station = FindCarEndpoints.station(seed, area.get("pklId").getAsLong());
                if (area.remove("takePklIds").getAsJsonArray().contains(new JsonPrimitive(takePklId))
                        && InstantEndpoints.distanceKm(lat, lon, station.get("csoLatitude").getAsDouble(),
                        station.get("csoLongitude").getAsDouble()) <= AREA_KM) {
                    areas.add(area);
                }
            }
            return Answers.ok(areas);
        });
        router.on("relay/getPayReservationFee", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject reservation = reservation(state, member, r.requireLong("reservationOrderId"));
                JsonObject fee = new JsonObject();
                for (String key : new String[]{"relayOrderTime", "relayStartTime", "relayEndTime", "reservationFee",
                        "marginFee", "finalPayTime"}) {
                    fee.add(key, reservation.get(key));
                }
                fee.addProperty("carModelPic", "/img/model-" + InstantPayEndpoints.car(seed, reservation.get("carId").getAsLong())
                        .get("modelId").getAsLong() + ".png");
                fee.addProperty("ableDeposit", member.get("canUseMoney").getAsDouble());
                fee.addProperty("needPayFee", due(reservation) - fromBalance(member, reservation));
                return Answers.ok(r.onThisHost(fee));
            }
        });
        router.on("relay/payReservationFee", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject reservation = reservation(state, member, r.requireLong("reservationOrderId"));
                if (reservation.has("relayOrderId")) {
                    throw new Answers.Failure("202", "预约金已支付");
                }
                double fromBalance = fromBalance(member, reservation);
                if (Math.abs(Double.parseDouble(r.require("fee")) - reservation.get("reservationFee").getAsDouble()) > 0.005
                        || Math.abs(Double.parseDouble(r.require("payFee")) - (due(reservation) - fromBalance)) > 0.005) {
                    throw new Answers.Failure("202", "支付金额有误，请刷新后重试");
                }
                JsonObject payment = new JsonObject();
                payment.addProperty("id", state.nextId());
                payment.add("memberId", member.get("memberId"));
                payment.add("reservationOrderId", reservation.get("reservationOrderId"));
                payment.addProperty("fromBalance", fromBalance);
                payment.addProperty("bankType", r.require("bankType"));
                payment.addProperty("paid", false);
                state.table("payments").add(payment);
                if (due(reservation) - fromBalance <= 0) {
                    settle(state, seed, member, payment);
                }
                JsonObject pay = InstantOrderEndpoints.payBean("RELAY-" + payment.get("id").getAsLong(), due(reservation) - fromBalance);
                pay.add("recordId", payment.get("id"));
                return Answers.ok(pay);
            }
        });
        router.on("relay/cancel", r -> {
            synchronized (state) {
                JsonObject reservation = reservation(state, state.member(r), r.requireLong("reservationOrderId"));
                if (reservation.has("relayOrderId")) {
                    throw new Answers.Failure("202", "预约金已支付");
                }
                state.table("relayReservations").remove(reservation);
                return Answers.ok(null);
            }
        });
        router.on("relay/getRelayOrderByReservationOrderId", r -> {
            synchronized (state) {
                JsonObject reservation = reservation(state, state.member(r), r.requireLong("reservationOrderId"));
                if (!reservation.has("relayOrderId")) {
                    throw new Answers.Failure("202", "预约金未支付");
                }
                JsonObject order = new JsonObject();
                order.add("orderId", reservation.get("relayOrderId"));
                return Answers.ok(order);
            }
        });
    }

    /**
     * Settles a reservation's payment ({@code carshare/pay/verify}, or at once when the balance
     * covers it): the balance part leaves the member's account and his relay order of the car opens.
     */
    static void settle(State state, Seed seed, JsonObject member, JsonObject payment) {
        JsonObject reservation = reservation(state, member, payment.get("reservationOrderId").getAsLong());
        payment.addProperty("paid", true);
        member.addProperty("canUseMoney", Math.round((member.get("canUseMoney").getAsDouble()
                - payment.get("fromBalance").getAsDouble()) * 100) / 100.0);
        JsonObject request = new JsonObject();
        request.add("carId", reservation.get("carId"));
        JsonElement station = InstantPayEndpoints.car(seed, reservation.get("carId").getAsLong()).get("pklId");
        request.add("takeAddr", station);
        request.add("estiRetAddr", station);
        request.addProperty("subType", 0);
        JsonObject order = InstantPayEndpoints.open(state, seed, member, request);
        order.addProperty("orderType", 6);
        order.addProperty("orderNo", "JL" + order.get("orderId").getAsLong());
        reservation.add("relayOrderId", order.get("orderId"));
    }

    /** The member's reservation, unpaid and in time, or already paid. */
    private static JsonObject reservation(State state, JsonObject member, long reservationOrderId) {
        for (JsonObject reservation : state.table("relayReservations")) {
            if (reservation.get("reservationOrderId").getAsLong() == reservationOrderId
                    && reservation.get("memberId").equals(member.get("memberId"))) {
                if (!reservation.has("relayOrderId") && reservation.get("finalPayTime").getAsLong() < System.currentTimeMillis()) {
                    throw new Answers.Failure("202", "预约已超时，请重新预约");
                }
                return reservation;
            }
        }
        throw new Answers.Failure("202", "预约订单不存在");
    }

    /** The reservation's fee and margin. */
    private static double due(JsonObject reservation) {
        return reservation.get("reservationFee").getAsDouble() + reservation.get("marginFee").getAsDouble();
    }

    /** What the member's balance pays of it. */
    private static double fromBalance(JsonObject member, JsonObject reservation) {
        return Math.min(member.get("canUseMoney").getAsDouble(), due(reservation));
    }
}
