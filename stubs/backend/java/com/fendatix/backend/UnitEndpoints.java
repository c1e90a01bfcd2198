package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The agreement units members apply to (seed "units": each unit with its city hostId, area and
 * departments; autoReview units check an HR password): the units of a city grouped by area,
 * the search by unit name, and the search of a city's units or of one unit's departments.
 */
public final class UnitEndpoints implements Endpoints {

    /** {@code data: {list}} with no page (CommonResultBean's data is a map of lists). */
    private static JsonObject listOnly(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Answers.ok(data);
    }

    /** The unit's public fields (without its HR password). */
    private static JsonObject shown(JsonObject unit) {
        JsonObject copy = unit.deepCopy();
        copy.remove("hrPasswd");
        return copy;
    }

    /** The seed unit holding the department, or a failure. */
    static JsonObject unitOfDept(Seed seed, long deptId) {
        for (JsonElement u : seed.list("units")) {
            for (JsonElement d : u.getAsJsonObject().getAsJsonArray("departmentList")) {
                if (d.getAsJsonObject().get("deptId").getAsLong() == deptId) {
                    return u.getAsJsonObject();
                }
            }
        }
        throw new Answers.Failure("202", "部门不存在");
    }

    @Override
    public void register(Router router, State state, Seed seed) {
        // areas of the city (hostId, all cities without it), each with its units and departments
        router.on("carshare/official/getAreasUnitDept", r -> {
            state.member(r);
            String host = r.str("hostId");
            JsonObject areas = new JsonObject();
            for (JsonElement u : seed.list("units")) {
                JsonObject unit = u.getAsJsonObject();
                if (host != null && !host.equals(unit.get("hostId").getAsString())) {
                    continue;
                }
                String name = unit.get("areaName").getAsString();
                if (!areas.has(name)) {
                    JsonObject area = new JsonObject();
                    area.addProperty("areaName", name);
                    area.add("unitList", new JsonArray());
                    areas.add(name, area);
                }
                areas.getAsJsonObject(name).getAsJsonArray("unitList").add(shown(unit));
            }
            JsonArray list = new JsonArray();
            areas.entrySet().forEach(e -> list.add(e.getValue()));
            return listOnly(list);
        });
        router.on("carshare/official/query", r -> {
            String name = r.require("name").trim();
            JsonArray list = new JsonArray();
            for (JsonElement u : seed.list("units")) {
                if (u.getAsJsonObject().get("unitName").getAsString().contains(name)) {
                    list.add(shown(u.getAsJsonObject()));
                }
            }
            return listOnly(list);
        });
        // the city's units whose name holds the query, or with unitId that unit's departments
        router.on("carshare/official/newQuery", r -> {
            state.member(r);
            long host = r.requireLong("hostId");
            String query = r.str("query") == null ? "" : r.str("query").trim();
            String unitId = r.str("unitId");
            JsonArray list = new JsonArray();
            for (JsonElement u : seed.list("units")) {
                JsonObject unit = shown(u.getAsJsonObject());
                if (unit.get("hostId").getAsLong() != host) {
                    continue;
                }
                if (unitId == null) {
                    if (unit.get("unitName").getAsString().contains(query)) {
                        unit.remove("departmentList");
                        list.add(unit);
                    }
                } else if (unitId.equals(unit.get("unitId").getAsString())) {
                    for (JsonElement d : unit.getAsJsonArray("departmentList")) {
                        if (d.getAsJsonObject().get("deptName").getAsString().contains(query)) {
                            list.add(d);
                        }
                    }
                }
            }
            return listOnly(list);
        });
    }
}
