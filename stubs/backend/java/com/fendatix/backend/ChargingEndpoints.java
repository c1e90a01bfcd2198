package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * The charging stations (seed "chargeStations", each in a city with its fast and slow piles):
 * the stations of a city, and one station's detail.
 */
public final class ChargingEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/powerpile/newStations", r -> {
            // "重庆" (a picked city) and "重庆市" (a located one) are one city
            String city = r.require("city").replaceAll("市$", "");
            JsonArray list = new JsonArray();
            for (JsonElement s : seed.list("chargeStations")) {
                if (s.getAsJsonObject().get("city").getAsString().equals(city + "市")) {
                    list.add(s);
                }
            }
            return Answers.list(list);
        });
        router.on("carshare/powerpile/newStationInfo", r -> {
            long id = r.requireLong("stationId");
            for (JsonElement s : seed.list("chargeStations")) {
                if (s.getAsJsonObject().get("stationId").getAsLong() == id) {
                    return Answers.ok(s);
                }
            }
            throw new Answers.Failure("202", "充电站不存在");
        });
    }
}
