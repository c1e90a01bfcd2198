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

    /** A successful answer whose data is a list in the shape of BaseDataForBaseListBean. */
    public static JsonObject list(JsonArray items) {
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        JsonObject data = new JsonObject();
        data.add("list", items);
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
