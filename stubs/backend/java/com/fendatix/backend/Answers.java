package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The answers the app's beans read: {@code success}, {@code code}, {@code text} (CommonDataBean)
 * and {@code data} (BaseResult, CommonResultBean). Code "0" is success, "100" an unknown token
 * (the app logs out), "400" a missing field.
 */
public final class Answers {

    private Answers() {
    }

    /** A successful answer carrying {@code data}, or none when it is null. */
    public static JsonObject ok(JsonElement data) {
        JsonObject answer = head(true, "0", "成功");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    /** A successful answer whose data is the whole list in the shape of BaseDataForBaseListBean. */
    public static JsonObject list(JsonArray items) {
        return page(items, 1, Math.max(1, items.size()));
    }

    /**
     * A successful answer with page {@code index} (from 1) of {@code size} items in the shape of
     * BaseDataForBaseListBean: {@code page.count} is the number of items, {@code page.total} the
     * number of pages.
     */
    public static JsonObject page(JsonArray items, int index, int size) {
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < Math.min(items.size(), index * size); i++) {
            slice.add(items.get(i));
        }
        int pages = (items.size() + size - 1) / size;
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.addProperty("hasNextPage", index < pages);
        page.addProperty("index", index);
        page.addProperty("size", size);
        page.addProperty("total", pages);
        JsonObject data = new JsonObject();
        data.add("list", slice);
        data.add("page", page);
        return ok(data);
    }

    public static JsonObject fail(String code, String text) {
        return head(false, code, text);
    }

    private static JsonObject head(boolean success, String code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("code", code);
        answer.addProperty("text", text);
        return answer;
    }

    /** Thrown by an endpoint to answer with an error; the router turns it into {@link #fail}. */
    public static final class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String text) {
            super(text);
            this.code = code;
        }

        static Failure missing(String field) {
            return new Failure("400", "缺少参数: " + field);
        }
    }
}
