package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * What the home screen's tabs load when they open: the rent city for a city name (with the hot
 * cities and all cities by initial), a city's stores nearest first, a store's cars for daily rent,
 * the intelligent-travel tip and the test-drive main page (adverts, brands, models).
 */
public final class HomeTabEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        Router.Endpoint rentCity = r -> Answers.ok(city(seed, r.str("cityName")));
        router.on("book/getCities", rentCity);
        router.on("carshare/getHost", rentCity);
        router.on("book/getStores", r -> {
            long cityId = r.requireLong("cityId");
            double lat = number(r, "lat");
            double lon = number(r, "lon");
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement element : seed.list("stores")) {
                JsonObject store = element.getAsJsonObject();
                if (store.get("storeRegion").getAsLong() == cityId) {
                    store.addProperty("distance", kilometres(lat, lon,
                            store.get("storeLat").getAsDouble(), store.get("storeLon").getAsDouble()));
                    stores.add(store);
                }
            }
            stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
            JsonArray list = new JsonArray();
            stores.forEach(list::add);
            return Answers.list(list);
        });
        router.on("billing/getDailyPriceList", r -> {
            JsonObject store = find(seed.list("stores"), "storeId", r.requireLong("storeId"));
            if (store == null) {
                throw new Answers.Failure("404", "门店不存在");
            }
            JsonObject city = find(seed.list("cities"), "shId", store.get("storeRegion").getAsLong());
            JsonArray cars = new JsonArray();
            for (JsonElement element : seed.list("carTypes")) {
                JsonObject type = element.getAsJsonObject();
                JsonObject brand = find(seed.list("brands"), "ctbId", type.get("brandId").getAsLong());
                JsonObject car = new JsonObject();
                car.addProperty("rentalPriceId", store.get("storeId").getAsLong() * 100 + type.get("modelId").getAsLong());
                car.add("storeId", store.get("storeId"));
                car.add("storeName", store.get("storeName"));
                car.add("cityId", store.get("storeRegion"));
                car.add("cityName", city == null ? null : city.get("shName"));
                car.add("brandId", type.get("brandId"));
                car.add("brandName", brand == null ? null : brand.get("ctbName"));
                car.add("modelsId", type.get("modelId"));
                car.add("modelName", type.get("modelName"));
                car.add("cscmSeatS", type.get("seats"));
                car.addProperty("cscmPowerText", type.get("powerType").getAsInt() == 2 ? "纯电动" : "燃油");
                car.addProperty("cscmFile", 0);
                car.addProperty("cscmImage", "/img/model-" + type.get("modelId").getAsLong() + ".png");
                car.addProperty("rentalPriceStatus", 1);
                cars.add(car);
            }
            return r.onThisHost(Answers.list(cars));
        });
        router.on("selfdriving/api/oc/getTopMessage", r -> {
            JsonObject member = state.memberOrNull(r);
            JsonObject tip = new JsonObject();
            tip.addProperty("type", 0);
            tip.addProperty("message", member == null ? "登录后即可预约智能出行" : "您当前没有进行中的行程");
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
            String initial = city.get("initial").getAsString();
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

    private static double number(ApiRequest r, String name) {
        String value = r.str(name);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /**
     * Great-circle distance in kilometres, rounded to 0.1 km.
     */
    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }
}
