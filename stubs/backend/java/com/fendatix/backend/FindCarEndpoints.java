package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * Finding a car on the instant map: the seed outlets around the map's centre (nearest first) with their cars
 * that pass the car filter, the car filter's choices (the models with online cars in the city,
 * their power types and seats, the greatest endurance), an outlet's detail, its take fees of the
 * day (seed {@code serviceFees} of type 取车服务费: the fee for a car taken there in each time range
 * of the weekdays it holds, the one of the moment on its cars' detail) and its guide pictures (seed {@code guideImages}), and the outlets of a
 * city whose name or address holds the words searched for. The filter the app sends (comma lists
 * of power types, seats and model ids, and a least endurance) is matched against each car's seed
 * model and endurance.
 */
public final class FindCarEndpoints implements Endpoints {

    /** How far from the map's centre outlets are shown, in km. */
    private static final double MAP_RADIUS_KM = 10;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/parkinglot/aggr", r -> {
            JsonObject dots = new JsonObject();
            dots.add("outlets", near(seed, r, null));
            dots.add("carList", new JsonArray());
            dots.add("parking", new JsonArray());
            dots.add("relayCarList", new JsonArray());
            dots.add("aggr", new JsonArray());
            return Answers.ok(dots);
        });
        router.on("carshare/car/carfilter", r -> {
            Map<Long, Integer> carsOfModel = new TreeMap<>();
            int maxEndurance = 0;
            for (JsonElement element : seed.list("stations")) {
                JsonObject station = element.getAsJsonObject();
                if (station.get("csoHost").getAsLong() != hostId(seed, r.str("host"))) {
                    continue;
                }
                for (JsonObject car : onlineCars(seed, station.get("csoId").getAsLong())) {
                    if (matches(seed, car, r)) {
                        carsOfModel.merge(car.get("modelId").getAsLong(), 1, Integer::sum);
                        maxEndurance = Math.max(maxEndurance, car.get("endurance").getAsInt());
                    }
                }
            }
            JsonArray models = new JsonArray();
            TreeSet<Integer> powerTypes = new TreeSet<>();
            TreeSet<Integer> seats = new TreeSet<>();
            for (Map.Entry<Long, Integer> entry : carsOfModel.entrySet()) {
                JsonObject model = model(seed, entry.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("cscmId", entry.getKey());
                item.add("cscmName", model.get("modelName"));
                item.addProperty("carNum", entry.getValue());
                models.add(item);
                powerTypes.add(model.get("powerType").getAsInt());
                seats.add(model.get("seats").getAsInt());
            }
            JsonObject endurance = new JsonObject();
            endurance.addProperty("minEndurance", 0);
            endurance.addProperty("maxinEndurance", maxEndurance);
            JsonObject filter = new JsonObject();
            filter.add("carModelFilter", models);
            JsonArray typeList = new JsonArray();
            powerTypes.forEach(typeList::add);
            filter.add("carTypeFilter", typeList);
            JsonArray seatList = new JsonArray();
            seats.forEach(seatList::add);
            filter.add("seatsFilter", seatList);
            filter.add("enduranceFilter", endurance);
            return Answers.ok(filter);
        });
        router.on("carshare/parkinglot/getAllMsg", r -> {
            JsonObject station = station(seed, r.requireLong("pklId"));
            JsonObject lot = new JsonObject();
            lot.add("cspId", station.get("csoId"));
            lot.add("cspName", station.get("csoName"));
            lot.add("cspLatitude", station.get("csoLatitude"));
            lot.add("cspLongitude", station.get("csoLongitude"));
            lot.add("cspType", station.get("csoType"));
            lot.add("cspStatus", station.get("csoStatus"));
            lot.add("cspHost", station.get("csoHost"));
            JsonObject detail = new JsonObject();
            detail.add("parkinglot", lot);
            detail.add("address", station.get("csoAddr"));
            detail.add("tagList", station.has("tags") ? station.get("tags") : new JsonArray());
            return Answers.ok(detail);
        });
        router.on("carshare/parkinglot/getTodayTakeFee", r -> {
            JsonObject station = station(seed, r.requireLong("pklId"));
            JsonArray ranges = new JsonArray();
            for (JsonObject range : takeFeesToday(station)) {
                String[] time = range.get("time").getAsString().split("~");
                JsonObject item = new JsonObject();
                item.addProperty("cstcrStart", time[0]);
                item.addProperty("cstcrEnd", time[1]);
                item.add("cstcrFee", range.get("fee"));
                ranges.add(item);
            }
            JsonObject fees = new JsonObject();
            fees.add("takeFeeDetail", ranges);
            return Answers.ok(fees);
        });
        router.on("carshare/parkinglot/getDetailMsg", r -> {
            JsonObject station = station(seed, r.requireLong("pklId"));
            return Answers.list(r.onThisHost(station.has("guideImages") ? station.getAsJsonArray("guideImages") : new JsonArray()));
        });
        router.on("carshare/parkinglot/getPickList", r -> {
            // the city's outlets around the point picked on the map, as the map's own
            JsonObject dots = new JsonObject();
            dots.add("outlets", near(seed, r, r.str("hostId")));
            dots.add("parking", new JsonArray());
            return Answers.ok(dots);
        });
        router.on("carshare/takeCarChargeFee/config", r -> {
            // the outlet's seed serviceFees by weekday (0 Sunday): each day the fee types charged then
            JsonObject station = station(seed, r.requireLong("parkingLotId"));
            JsonArray fees = station.has("serviceFees") ? station.getAsJsonArray("serviceFees") : new JsonArray();
            String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            JsonArray week = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                Map<String, JsonArray> types = new TreeMap<>();
                for (JsonElement element : fees) {
                    JsonObject fee = element.getAsJsonObject();
                    if (fee.getAsJsonArray("days").contains(new JsonPrimitive(i % 7))) {
                        JsonObject value = new JsonObject();
                        value.add("time", fee.get("time"));
                        value.add("fee", fee.get("fee"));
                        types.computeIfAbsent(fee.get("type").getAsString(), k -> new JsonArray()).add(value);
                    }
                }
                JsonArray typeInfo = new JsonArray();
                types.forEach((type, values) -> {
                    JsonObject info = new JsonObject();
                    info.addProperty("type", type);
                    info.add("values", values);
                    typeInfo.add(info);
                });
                JsonObject day = new JsonObject();
                day.addProperty("day", names[i % 7]);
                day.add("typeInfo", typeInfo);
                week.add(day);
            }
            JsonObject result = new JsonObject();
            result.add("result", week);
            return Answers.ok(result);
        });
        router.on("carshare/map/search", r -> {
            String text = r.require("text");
            long host = r.requireLong("hostId");
            JsonArray found = new JsonArray();
            for (JsonElement element : seed.list("stations")) {
                JsonObject station = element.getAsJsonObject();
                if (station.get("csoHost").getAsLong() == host && (station.get("csoName").getAsString().contains(text)
                        || station.get("csoAddr").getAsString().contains(text))) {
                    JsonObject item = new JsonObject();
                    item.add("parkId", station.get("csoId"));
                    item.add("outlet", station.get("csoName"));
                    item.add("address", station.get("csoAddr"));
                    item.add("latitude", station.get("csoLatitude"));
                    item.add("longitude", station.get("csoLongitude"));
                    found.add(item);
                }
            }
            return Answers.list(found);
        });
    }

    /**
     * One seed outlet in the map's JSON shape: isOnline 1 marks an outlet not (yet) open, the
     * distance is in metres from the point given.
     */
    static JsonObject outlet(JsonObject station, int cars, double lat, double lon) {
        JsonObject outlet = new JsonObject();
        outlet.add("pklId", station.get("csoId"));
        outlet.add("name", station.get("csoName"));
        outlet.add("space", station.get("csoAddr"));
        outlet.add("lat", station.get("csoLatitude"));
        outlet.add("lon", station.get("csoLongitude"));
        outlet.add("type", station.get("csoType"));
        outlet.addProperty("isOnline", station.get("csoStatus").getAsInt() == 1 ? 0 : 1);
        outlet.addProperty("carCount", cars);
        outlet.addProperty("distance", Math.round(InstantEndpoints.distanceKm(lat, lon,
                station.get("csoLatitude").getAsDouble(), station.get("csoLongitude").getAsDouble()) * 1000));
        return outlet;
    }

    /**
     * Whether a seed car passes the filter fields of the request: comma lists of power types
     * (cscmPower), seats (cscmSeatS) and model ids (cscmId), and a least endurance (cssEndurance);
     * an absent or empty field lets every car pass.
     */
    static boolean matches(Seed seed, JsonObject car, ApiRequest r) {
        JsonObject model = model(seed, car.get("modelId").getAsLong());
        String endurance = r.str("cssEndurance");
        return listed(r.str("cscmPower"), model.get("powerType").getAsDouble())
                && listed(r.str("cscmSeatS"), model.get("seats").getAsDouble())
                && listed(r.str("cscmId"), model.get("modelId").getAsDouble())
                && (endurance == null || endurance.isEmpty()
                        || car.get("endurance").getAsDouble() >= Double.parseDouble(endurance));
    }

    private static boolean listed(String list, double value) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (String item : list.split(",")) {
            if (Double.parseDouble(item.trim()) == value) {
                return true;
            }
        }
        return false;
    }

    /** The online seed cars at an outlet. */
    static List<JsonObject> onlineCars(Seed seed, long stationId) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement element : seed.list("cars")) {
            JsonObject car = element.getAsJsonObject();
            if (car.get("pklId").getAsLong() == stationId && car.get("isOnline").getAsInt() == 1) {
                cars.add(car);
            }
        }
        return cars;
    }

    /** {@link #near(Seed, double, double, String, ApiRequest)} of the request's point and car filter (on when type is -1). */
    private static JsonArray near(Seed seed, ApiRequest r, String host) {
        return near(seed, Double.parseDouble(r.require("lat")), Double.parseDouble(r.require("lon")), host,
                "-1".equals(r.str("type")) ? r : null);
    }

    /**
     * The outlets within {@link #MAP_RADIUS_KM} of the point, nearest first, of the host asked for
     * (null or "0": any), each with its online cars that pass the filter (null: all).
     */
    static JsonArray near(Seed seed, double lat, double lon, String host, ApiRequest filter) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : seed.list("stations")) {
            JsonObject station = element.getAsJsonObject();
            if ((host == null || "0".equals(host) || station.get("csoHost").getAsString().equals(host))
                    && InstantEndpoints.distanceKm(lat, lon, station.get("csoLatitude").getAsDouble(),
                    station.get("csoLongitude").getAsDouble()) <= MAP_RADIUS_KM) {
                int cars = 0;
                for (JsonObject car : onlineCars(seed, station.get("csoId").getAsLong())) {
                    if (filter == null || matches(seed, car, filter)) {
                        cars++;
                    }
                }
                near.add(outlet(station, cars, lat, lon));
            }
        }
        near.sort(Comparator.comparingLong(outlet -> outlet.get("distance").getAsLong()));
        JsonArray outlets = new JsonArray();
        near.forEach(outlets::add);
        return outlets;
    }

    /** The take fee of the outlet now: that of its take fee range of today (HH:mm~HH:mm) holding this minute, or 0. */
    static double takeFeeNow(Seed seed, long stationId) {
        String now = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
        for (JsonObject range : takeFeesToday(station(seed, stationId))) {
            String[] time = range.get("time").getAsString().split("~");
            if (now.compareTo(time[0]) >= 0 && now.compareTo(time[1]) < 0) {
                return range.get("fee").getAsDouble();
            }
        }
        return 0;
    }

    /** The outlet's seed {@code serviceFees} of type 取车服务费 that hold today's weekday (0 Sunday). */
    private static List<JsonObject> takeFeesToday(JsonObject station) {
        JsonPrimitive today = new JsonPrimitive(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);
        List<JsonObject> ranges = new ArrayList<>();
        for (JsonElement element : station.has("serviceFees") ? station.getAsJsonArray("serviceFees") : new JsonArray()) {
            JsonObject fee = element.getAsJsonObject();
            if ("取车服务费".equals(fee.get("type").getAsString()) && fee.getAsJsonArray("days").contains(today)) {
                ranges.add(fee);
            }
        }
        return ranges;
    }

    static JsonObject station(Seed seed, long stationId) {
        for (JsonElement element : seed.list("stations")) {
            if (element.getAsJsonObject().get("csoId").getAsLong() == stationId) {
                return element.getAsJsonObject();
            }
        }
        throw new Answers.Failure("202", "网点不存在");
    }

    static JsonObject model(Seed seed, long modelId) {
        for (JsonElement element : seed.list("carTypes")) {
            if (element.getAsJsonObject().get("modelId").getAsLong() == modelId) {
                return element.getAsJsonObject();
            }
        }
        throw new Answers.Failure("202", "车型不存在");
    }

    /** The seed city whose name starts the host name the app sends, else 0. */
    private static long hostId(Seed seed, String hostName) {
        for (JsonElement element : seed.list("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (hostName != null && hostName.startsWith(city.get("shName").getAsString())) {
                return city.get("shId").getAsLong();
            }
        }
        return 0;
    }
}
