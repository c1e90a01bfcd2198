package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * What the home screen's tabs load when they open, beside the long-rent tab's (LongRentEndpoints):
 * the intelligent-driving switch, the intelligent-travel tab's city for a city name (with the hot
 * cities and all cities by initial) and its tip, and the test-drive main page (adverts, brands,
 * models).
 */
public final class HomeTabEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/getHost", r -> Answers.ok(city(seed, r.str("cityName"))));
        // The intelligent-driving switch (no member): on while a seed route runs.
        router.on("selfdriving/api/SelfDrivingShow", r -> {
            JsonObject show = new JsonObject();
            show.addProperty("isSelfDrivingShow", 0);
            for (JsonElement route : seed.list("intelligentRoutes")) {
                if ("1".equals(route.getAsJsonObject().get("isRunning").getAsString())) {
                    show.addProperty("isSelfDrivingShow", 1);
                }
            }
            return Answers.ok(show);
        });
        router.on("selfdriving/api/oc/getTopMessage", r -> {
            // The member's running trip: none in this stand-in, which answers the empty tip
            // (object id 0) that hides the tip list.
            state.member(r);
            JsonObject tip = new JsonObject();
            tip.addProperty("objectId", 0);
            tip.addProperty("type", 0);
            tip.addProperty("message", "您当前没有进行中的行程");
            return Answers.ok(tip);
        });
        router.on("testdrive/index.ashx", r -> {
            JsonObject page = new JsonObject();
            page.add("ads", seed.list("testDriveAds"));
            JsonArray brands = new JsonArray();
            for (JsonElement element : seed.list("brands")) {
                JsonObject brand = new JsonObject();
                brand.add("id", element.getAsJsonObject().get("ctbId"));
                brand.add("name", element.getAsJsonObject().get("ctbName"));
                brand.add("image", element.getAsJsonObject().get("ctbIcon"));
                brands.add(brand);
            }
            page.add("brands", brands);
            JsonArray models = new JsonArray();
            for (JsonElement element : seed.list("carTypes")) {
                JsonObject type = element.getAsJsonObject();
                JsonObject price = find(seed.list("prices"), "modelId", type.get("modelId").getAsLong());
                JsonObject model = new JsonObject();
                model.add("id", type.get("modelId"));
                model.add("name", type.get("modelName"));
                model.addProperty("thumbnail", "/img/model-" + type.get("modelId").getAsLong() + ".png");
                model.add("powertype", type.get("powerType"));
                model.addProperty("powertypename", type.get("powerType").getAsInt() == 2 ? "纯电动" : "燃油");
                model.add("seating", type.get("seats"));
                model.addProperty("batterylife", type.get("endurance").getAsInt() + "km");
                model.addProperty("price", price == null ? "" : price.get("dayPrice").getAsString());
                model.addProperty("istdrive", 1);
                models.add(model);
            }
            page.add("models", models);
            return r.onThisHost(Answers.ok(page));
        });
    }

    /**
     * The rent city answer for a city name: "my" is that city when the seed has it (myAble true),
     * else the first city; "hot" the hot cities; "all" every city under its initial.
     */
    private static JsonObject city(Seed seed, String cityName) {
        JsonArray cities = seed.list("cities");
        JsonObject mine = null;
        JsonArray hot = new JsonArray();
        JsonObject all = new JsonObject();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            if (cityName != null && cityName.startsWith(city.get("shName").getAsString())) {
                mine = city;
            }
            if (city.get("hot").getAsBoolean()) {
                hot.add(host(city));
            }
            String initial = city.get("letter").getAsString();
            if (!all.has(initial)) {
                all.add(initial, new JsonArray());
            }
            all.getAsJsonArray(initial).add(host(city));
        }
        JsonObject answer = new JsonObject();
        answer.add("my", host(mine == null ? cities.get(0).getAsJsonObject() : mine));
        answer.addProperty("myAble", mine != null);
        answer.add("hot", hot);
        answer.add("all", all);
        return answer;
    }

    private static JsonObject host(JsonObject city) {
        JsonObject host = new JsonObject();
        for (String field : new String[]{"shId", "shName", "lat", "lon", "topTitle"}) {
            host.add(field, city.get(field));
        }
        return host;
    }

    private static JsonObject find(JsonArray items, String key, long id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
