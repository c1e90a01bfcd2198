package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit score levels (score ranges made from the seeded level floors and the score ceiling),
 * rules (grouped by rule type and item type) and a member's score and its changes (the stored
 * table {@code creditEvents}: {@code csaMember}, {@code rulesType} 加分项/减分项, {@code rulesName},
 * signed {@code score}, {@code period}), the vehicle operation guides and the help menu (the
 * seeded entries nested under their parents).
 */
public final class CreditHelpEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/member/creditscore/levelList", r -> {
            state.member(r);
            JsonArray seeded = seed.list("creditLevels");
            JsonArray levels = new JsonArray();
            for (int i = 0; i < seeded.size(); i++) {
                JsonObject level = seeded.get(i).getAsJsonObject().deepCopy();
                // the page reads the top as exclusive: the next level's floor, or past the ceiling
                int high = i + 1 < seeded.size()
                        ? seeded.get(i + 1).getAsJsonObject().get("minScore").getAsInt()
                        : argument(seed, "CS_CREDIT_USER_SCORE_MAX") + 1;
                level.addProperty("highScore", high);
                level.addProperty("levelCode", "L" + (i + 1));
                levels.add(level);
            }
            JsonObject answer = Answers.ok(null);
            answer.add("data", levels);
            return answer;
        });
        router.on("carshare/member/creditscore/rulesList", r -> {
            state.member(r);
            JsonArray rulesList = new JsonArray();
            for (JsonElement e : seed.list("creditRules")) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject type = child(rulesList, "rulesTypeName", rule.get("rulesTypeName").getAsString(), "itemTypeDataList");
                JsonObject item = child(type.getAsJsonArray("itemTypeDataList"), "itemTypeName",
                        rule.get("itemTypeName").getAsString(), "scoreList");
                JsonObject score = new JsonObject();
                score.add("rulesName", rule.get("rulesName"));
                score.add("score", rule.get("score"));
                item.getAsJsonArray("scoreList").add(score);
            }
            JsonObject data = new JsonObject();
            data.add("rulesList", rulesList);
            return Answers.ok(data);
        });
        router.on("carshare/member/creditscore/details", r -> {
            JsonArray events = new JsonArray();
            synchronized (state) {
                for (JsonObject event : events(state, state.member(r))) {
                    if (event.get("rulesType").getAsString().equals(r.require("type"))) {
                        events.add(event.deepCopy());
                    }
                }
            }
            // the list fragments count pages from 0; the bean reads the rows under data.data
            JsonObject data = Answers.page(events, (int) r.requireLong("page") + 1, (int) r.requireLong("count"))
                    .getAsJsonObject("data");
            data.add("data", data.remove("list"));
            data.addProperty("count", events.size());
            return Answers.ok(data);
        });
        router.on("getVehicleOperate", r -> {
            state.member(r);
            return r.onThisHost(Answers.ok(seed.list("vehicleOperates").deepCopy()));
        });
        router.on("carshare/getHelpMenu", r -> {
            JsonArray menu = new JsonArray();
            for (JsonElement e : seed.list("helpMenu")) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("cparent").getAsLong() == 0) {
                    JsonObject group = entry.deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonElement c : seed.list("helpMenu")) {
                        if (c.getAsJsonObject().get("cparent").getAsLong() == entry.get("cid").getAsLong()) {
                            children.add(c.deepCopy());
                        }
                    }
                    group.add("childrens", children);
                    menu.add(group);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", menu);
            data.addProperty("serviceTime", "09:00-21:00");
            return r.onThisHost(Answers.ok(data));
        });
    }

    /** The member's stored credit events, oldest first. */
    static List<JsonObject> events(State state, JsonObject member) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : state.table("creditEvents")) {
            if (event.get("csaMember").equals(member.get("memberId"))) {
                events.add(event);
            }
        }
        return events;
    }

    /** The member's score: the starting score plus its stored events, within 0 and the ceiling. */
    static int score(State state, Seed seed, JsonObject member) {
        int score = argument(seed, "CS_CREDIT_USER_SCORE");
        for (JsonObject event : events(state, member)) {
            score += event.get("score").getAsInt();
        }
        return Math.max(0, Math.min(score, argument(seed, "CS_CREDIT_USER_SCORE_MAX")));
    }

    /** The entry of the list whose key has the name, added (with an empty list under listKey) if none has. */
    private static JsonObject child(JsonArray list, String key, String name, String listKey) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty(key, name);
        entry.add(listKey, new JsonArray());
        list.add(entry);
        return entry;
    }

    private static int argument(Seed seed, String flag) {
        for (JsonElement a : seed.list("arguments")) {
            if (a.getAsJsonObject().get("csaFlag").getAsString().equals(flag)) {
                return a.getAsJsonObject().get("csaValue").getAsInt();
            }
        }
        throw new IllegalStateException("seed argument " + flag);
    }
}
