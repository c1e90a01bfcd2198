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
 * Returning an instant order's car at a return point (a seed station): the order's oil fee, the
 * service fee of returning where the car stands (nothing at a return point, else by the km to the
 * nearest one), the return check (the order in use and the car within {@link #AT_POINT_KM} of a
 * point; a point full, its {@code csoSpace} taken by the seed cars and the cars returned there,
 * gives the nearest point with a free space within {@link #NEAR_KM}, none refuses), the nearest
 * point with a free space to where the car stands (none: no data), the chosen
 * point's address, the return's photos, floor and place stored on the order
 * ({@code returnImages}, {@code returnFloor}, {@code returnPlace}), and the return itself: the car
 * locked and the order returned at its point (status 3 with a fee to pay, else 5), once the photos
 * are in, with the lock command's id for asking its outcome. Given back while
 * the car just taken is being checked (not an arbitrary return), the car locks and the trip is
 * cancelled (status 4) free of charge; once the check time is over that is refused.
 */
public final class ReturnCarEndpoints implements Endpoints {

    /** How near a return point the car must stand to be returned there. */
    static final double AT_POINT_KM = 0.5;
    /** How far another point may be when the one the car stands at is full. */
    static final double NEAR_KM = 5;
    /** Service fee a km for returning away from a return point. */
    private static final double FEE_PER_KM = 2;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/order/getOilFee", r -> {
            synchronized (state) {
                JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
                JsonObject fee = new JsonObject();
                fee.addProperty("oilFee", order.has("oilFee") ? order.get("oilFee").getAsDouble() : 0);
                return Answers.ok(fee);
            }
        });
        router.on("carshare/order/getServicePrice", r -> {
            double lat = Double.parseDouble(r.str("latitude") != null ? r.str("latitude") : r.require("lat"));
            double lon = Double.parseDouble(r.str("longitude") != null ? r.str("longitude") : r.require("lon"));
            JsonObject nearest = nearest(state, seed, lat, lon, Double.MAX_VALUE, false);
            double km = nearest == null ? 0 : km(nearest, lat, lon);
            JsonObject price = new JsonObject();
            price.addProperty("price", km <= AT_POINT_KM ? 0 : Math.round(km * FEE_PER_KM * 100) / 100.0);
            return Answers.ok(price);
        });
        router.on("carshare/order/verifyRetCar", r -> {
            synchronized (state) {
                JsonObject order = inUse(state, seed, r);
                double lat = Double.parseDouble(r.require("latitude"));
                double lon = Double.parseDouble(r.require("longitude"));
                JsonObject at = nearest(state, seed, lat, lon, AT_POINT_KM, false);
                if (at == null) {
                    throw new Answers.Failure("300", "车辆不在还车点范围内，请到还车点还车");
                }
                JsonObject point = free(state, seed, at) ? at : nearest(state, seed, lat, lon, NEAR_KM, true);
                if (point == null) {
                    throw new Answers.Failure("301", "附近还车点车位已满，请到其他还车点还车");
                }
                order.add("retParkingLot", point.get("csoId"));
                JsonObject check = new JsonObject();
                check.addProperty("retCarInfo", true);
                check.add("retParkingLot", point.get("csoId"));
                return Answers.ok(check);
            }
        });
        router.on("carshare/retcarinfo/*", r -> {
            String[] ids = r.path.split("/");
            JsonObject point = station(seed, Long.parseLong(ids[ids.length - 1]));
            JsonObject info = new JsonObject();
            info.addProperty("retAddr", point.get("csoName").getAsString() + " " + point.get("csoAddr").getAsString());
            info.add("latitude", point.get("csoLatitude"));
            info.add("longitude", point.get("csoLongitude"));
            info.addProperty("retTime", System.currentTimeMillis());
            return Answers.ok(info);
        });
        router.on("carshare/retcarinfo", r -> {
            synchronized (state) {
                JsonObject order = inUse(state, seed, r);
                JsonArray images = new JsonArray();
                for (String image : r.require("images").split(",")) {
                    images.add(image);
                }
                order.add("returnImages", images);
                order.addProperty("returnFloor", r.require("remark"));
                order.addProperty("returnPlace", r.requireLong("tag"));
                return Answers.ok(null);
            }
        });
        router.on("carshare/order/freeRetcar", r -> {
            synchronized (state) {
                JsonObject order = inUse(state, seed, r);
                if (!"1".equals(r.str("arbitrary"))) {
                    // given back while checking the car just taken: the trip is cancelled, free
                    if (!order.has("surplusCheckTime") || order.get("surplusCheckTime").getAsInt() <= 0) {
                        throw new Answers.Failure("300", "验车时间已过，请正常还车");
                    }
                    order.addProperty("door", "locked");
                    order.addProperty("status", 4);
                    order.addProperty("surplusCheckTime", 0);
                    return Answers.ok(null);
                }
                if (!order.has("returnImages") || !order.has("retParkingLot")) {
                    throw new Answers.Failure("300", "请先上传还车照片");
                }
                order.addProperty("door", "locked");
                order.addProperty("status", InstantEndpoints.rideFee(seed, order) > 0 ? 3 : 5);
                order.add("pklId", order.get("retParkingLot"));
                order.addProperty("rettime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                // the lock command's id, whose outcome (carshare/order/ordstate) the app asks next
                long remoteId = state.nextId();
                order.addProperty("returnRemoteId", remoteId);
                JsonObject answer = new JsonObject();
                answer.addProperty("remoteId", remoteId);
                return Answers.ok(answer);
            }
        });
        router.on("carshare/parkinglot/getRetList", r -> {
            // the outlets of the car's city around the point on the map (else its outlet), as the take map's, with their free spaces
            JsonObject from = station(seed, r.requireLong("pklId"));
            double lat = r.str("lat") == null ? from.get("csoLatitude").getAsDouble() : Double.parseDouble(r.str("lat"));
            double lon = r.str("lon") == null ? from.get("csoLongitude").getAsDouble() : Double.parseDouble(r.str("lon"));
            JsonArray outlets = FindCarEndpoints.near(seed, lat, lon, from.get("csoHost").getAsString(), null);
            synchronized (state) {
                state.member(r);
                for (JsonElement element : outlets) {
                    JsonObject outlet = element.getAsJsonObject();
                    JsonObject station = station(seed, outlet.get("pklId").getAsLong());
                    outlet.addProperty("parkingNum", Math.max(0, station.get("csoSpace").getAsInt() - parked(state, seed, station)));
                }
            }
            JsonObject dots = new JsonObject();
            dots.add("outlets", outlets);
            dots.add("parking", new JsonArray());
            return Answers.ok(dots);
        });
        router.on("carshare/getNearRetParkinglot", r -> {
            double lat = Double.parseDouble(r.require("lat"));
            double lon = Double.parseDouble(r.require("lon"));
            synchronized (state) {
                state.member(r);
                JsonObject point = nearest(state, seed, lat, lon, NEAR_KM, true);
                if (point == null) {
                    return Answers.ok(null);
                }
                JsonObject lot = new JsonObject();
                lot.add("cspId", point.get("csoId"));
                lot.add("cspName", point.get("csoName"));
                lot.add("cspLatitude", point.get("csoLatitude"));
                lot.add("cspLongitude", point.get("csoLongitude"));
                return Answers.ok(lot);
            }
        });
    }

    /** The member's order that is in use (status 1), or a refusal. */
    private static JsonObject inUse(State state, Seed seed, ApiRequest r) {
        JsonObject order = InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
        if (!order.has("status") || order.get("status").getAsInt() != 1) {
            throw new Answers.Failure("300", "订单不在用车中，无法还车");
        }
        return order;
    }

    /** The nearest station within maxKm (only those with a free space when asked), or null. */
    private static JsonObject nearest(State state, Seed seed, double lat, double lon, double maxKm, boolean withSpace) {
        JsonObject nearest = null;
        for (JsonElement element : seed.list("stations")) {
            JsonObject station = element.getAsJsonObject();
            double km = km(station, lat, lon);
            if (km <= maxKm && (!withSpace || free(state, seed, station))
                    && (nearest == null || km < km(nearest, lat, lon))) {
                nearest = station;
            }
        }
        return nearest;
    }

    private static boolean free(State state, Seed seed, JsonObject station) {
        return parked(state, seed, station) < station.get("csoSpace").getAsInt();
    }

    /** The seed cars standing at a station and the cars of orders returned there. */
    private static int parked(State state, Seed seed, JsonObject station) {
        long id = station.get("csoId").getAsLong();
        int count = 0;
        for (JsonElement car : seed.list("cars")) {
            if (car.getAsJsonObject().get("pklId").getAsLong() == id) {
                count++;
            }
        }
        for (JsonObject order : InstantOrderEndpoints.table(state, seed, "orders")) {
            if (order.has("rettime") && order.has("pklId")
                    && order.get("pklId").getAsLong() == id) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject station(Seed seed, long id) {
        for (JsonElement element : seed.list("stations")) {
            if (element.getAsJsonObject().get("csoId").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new Answers.Failure("202", "还车点不存在");
    }

    private static double km(JsonObject station, double lat, double lon) {
        return InstantEndpoints.distanceKm(lat, lon, station.get("csoLatitude").getAsDouble(),
                station.get("csoLongitude").getAsDouble());
    }
}
