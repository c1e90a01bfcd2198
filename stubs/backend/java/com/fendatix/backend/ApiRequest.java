package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * One request as the backend received it: its path (without the leading slash, repeated slashes
 * folded) and its fields from the query, a form body, a JSON object body and the text parts of
 * a multipart body, in that order (a later source wins). Kept by the router for tests.
 */
public final class ApiRequest {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    public final String path;
    /** The scheme, host and port the request reached, e.g. {@code http://127.0.0.1:4242/}. */
    public final String base;
    public final String body;
    public final JsonObject fields = new JsonObject();
    /** File names of the multipart file parts. */
    public final List<String> files = new ArrayList<>();
    /** The JSON the backend answered, set once answered. */
    volatile String answer;

    ApiRequest(String method, String path, String query, String base, String contentType,
               byte[] body) {
        this.method = method;
        this.path = path;
        this.base = base;
        this.body = new String(body, StandardCharsets.UTF_8);
        addPairs(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(this.body);
        } else if (type.startsWith("multipart/")) {
            addParts(contentType, body);
        } else if (this.body.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e
                        : new JsonParser().parse(this.body).getAsJsonObject().entrySet()) {
                    fields.add(e.getKey(), e.getValue());
                }
            } catch (JsonParseException | IllegalStateException ignored) {
                // not JSON after all: the raw body stays in body
            }
        }
    }

    /** The field as text (numbers as written), or null when absent or JSON null. */
    public String str(String name) {
        JsonElement value = fields.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The field as text; an absent or empty field ends the request with a "400" answer. */
    public String require(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw Answers.Failure.missing(name);
        }
        return value;
    }

    /** The field as a whole number; absent, empty or not a number ends with a "400" answer. */
    public long requireLong(String name) {
        String value = require(name);
        try {
            return new java.math.BigDecimal(value).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Answers.Failure("400", "参数错误: " + name);
        }
    }

    /**
     * The seed JSON with each text that is a path on the backend ("/img/a.png") made a URL on the
     * host the request reached, so the app fetches it from here. Changes and returns its argument.
     */
    public <T extends JsonElement> T onThisHost(T json) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                e.setValue(onThisHost(e.getValue()));
            }
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, onThisHost(array.get(i)));
            }
        } else if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                && json.getAsString().matches("/[^/].*")) {
            @SuppressWarnings("unchecked")
            T url = (T) new JsonPrimitive(base + json.getAsString().substring(1));
            return url;
        }
        return json;
    }

    /** The answer sent, once sent. */
    public String answer() {
        return answer;
    }

    @Override
    public String toString() {
        return method + " /" + path + " " + fields;
    }

    private void addPairs(String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.addProperty(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void addParts(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so part bounds found in the text are byte offsets.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(m.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = PART_NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            if (file.find()) {
                files.add(file.group(1));
            } else if (name.find()) {
                fields.addProperty(name.group(1),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
