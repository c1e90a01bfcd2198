package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The seed data file ({@code stubs/backend/seed.json}): one top-level key per kind of data. Each
 * read returns a copy, so an endpoint may change what it got without changing the seed.
 */
public final class Seed {
    private final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    static Seed load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Seed(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    public JsonArray list(String key) {
        return get(key).getAsJsonArray();
    }

    public JsonObject object(String key) {
        return get(key).getAsJsonObject();
    }

    private JsonElement get(String key) {
        JsonElement value = root.get(key);
        if (value == null) {
            throw new IllegalArgumentException("seed.json has no " + key);
        }
        return value.deepCopy();
    }
}
