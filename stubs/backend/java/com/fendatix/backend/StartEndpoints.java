package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of the app's start: banners and guide pages, holiday icons, protocols and charge
 * rules (and which of them a member has still to accept), the version check and its download,
 * system arguments, adverts, and the images their answers name.
 */
public final class StartEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("guidePage", r -> {
            long type = r.requireLong("type");
            JsonArray banners = new JsonArray();
            for (JsonElement banner : seed.list("banners")) {
                if (banner.getAsJsonObject().get("type").getAsLong() == type) {
                    banners.add(banner);
                }
            }
            return r.onThisHost(Answers.list(banners));
        });
        router.on("book/bannerList", r -> r.onThisHost(Answers.list(seed.list("rentBanners"))));
        router.on("icon/get", r -> {
            String today = LocalDate.now().toString();
            for (JsonElement set : seed.list("holidayIcons")) {
                JsonObject icons = set.getAsJsonObject();
                if (icons.get("from").getAsString().compareTo(today) <= 0
                        && icons.get("to").getAsString().compareTo(today) >= 0) {
                    return r.onThisHost(Answers.ok(icons.get("icons")));
                }
            }
            return Answers.ok(new JsonObject());
        });
        router.on("getUserProtocol", r -> {
            JsonArray rules = new JsonArray();
            for (JsonElement protocol : seed.list("protocols")) {
                if (protocol.getAsJsonObject().get("userProtocol").getAsBoolean()) {
                    rules.add(titleAndContent(protocol.getAsJsonObject()));
                }
            }
            return Answers.list(rules);
        });
        router.on("getProtocol", r -> {
            long type = r.requireLong("type");
            for (JsonElement protocol : seed.list("protocols")) {
                if (protocol.getAsJsonObject().get("type").getAsLong() == type) {
                    return Answers.ok(titleAndContent(protocol.getAsJsonObject()));
                }
            }
            throw new Answers.Failure("404", "协议不存在: " + type);
        });
        router.on("protList", r -> {
            JsonObject member = state.memberOrNull(r);
            JsonArray items = new JsonArray();
            StringBuilder titles = new StringBuilder();
            if (member != null) {
                for (JsonObject protocol : toAccept(state, seed, member, null)) {
                    items.add(protocol);
                    titles.append('《').append(protocol.get("title").getAsString()).append('》');
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", titles.length() == 0 ? "" : "我们更新了" + titles + "，请阅读并同意");
            data.add("list", items);
            return Answers.ok(data);
        });
        router.on("getUpdatedProtocol", r -> {
            JsonObject member = state.member(r);
            StringBuilder ids = new StringBuilder();
            for (JsonObject protocol : toAccept(state, seed, member, ids(r.require("id")))) {
                ids.append(ids.length() == 0 ? "" : ",").append(protocol.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("ids", ids.toString());
            data.addProperty("isUpdate", ids.length() > 0);
            return Answers.ok(data);
        });
        router.on("saveProtocol", r -> {
            JsonObject member = state.member(r);
            Set<String> ids = ids(r.require("id"));
            List<JsonObject> accepting = new ArrayList<>();
            for (JsonElement protocol : seed.list("protocols")) {
                if (ids.remove(protocol.getAsJsonObject().get("id").getAsString())) {
                    accepting.add(protocol.getAsJsonObject());
                }
            }
            if (!ids.isEmpty()) {
                throw new Answers.Failure("404", "协议不存在: " + ids);
            }
            synchronized (state) {
                for (JsonObject protocol : accepting) {
                    JsonObject accepted = new JsonObject();
                    accepted.add("memberId", member.get("memberId"));
                    accepted.add("protocolId", protocol.get("id"));
                    accepted.add("version", protocol.get("version"));
                    state.table("acceptedProtocols").add(accepted);
                }
            }
            return Answers.ok(null);
        });
        router.on("startManage", r -> {
            r.require("appType");
            long version = r.requireLong("version");
            // A test may publish a newer version in the state's "appVersion" table.
            List<JsonObject> published = state.table("appVersion");
            JsonObject latest = published.isEmpty() ? seed.object("appVersion") : published.get(0).deepCopy();
            boolean newer = latest.remove("versionCode").getAsLong() > version;
            JsonObject data = new JsonObject();
            data.add("update", newer ? r.onThisHost(latest) : JsonNull.INSTANCE);
            data.add("imageConfig", seed.object("imageConfig"));
            return Answers.ok(data);
        });
        router.on("carshare/getArgument", r -> {
            Set<String> flags = ids(r.require("csaFlag"));
            JsonObject data = new JsonObject();
            for (JsonElement argument : seed.list("arguments")) {
                String flag = argument.getAsJsonObject().get("csaFlag").getAsString();
                if (flags.contains(flag)) {
                    data.add(flag, argument);
                }
            }
            return Answers.ok(data);
        });
        router.on("carshare/advert/show", r -> {
            long station = r.requireLong("caStation");
            JsonObject first = null;
            for (JsonElement ad : seed.list("adverts")) {
                JsonObject advert = ad.getAsJsonObject();
                if (advert.get("caStation").getAsLong() == station && (first == null
                        || advert.get("CaOrder").getAsInt() < first.get("CaOrder").getAsInt())) {
                    first = advert;
                }
            }
            if (first == null) {
                throw new Answers.Failure("404", "广告未配置");
            }
            return r.onThisHost(Answers.ok(first));
        });
        router.on("img/*", r -> png(r.path.hashCode()));
        router.on("download/*", r -> ("APK " + r.path.substring("download/".length())).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject titleAndContent(JsonObject protocol) {
        JsonObject rule = new JsonObject();
        rule.add("id", protocol.get("id"));
        rule.add("title", protocol.get("title"));
        rule.add("content", protocol.get("content"));
        return rule;
    }

    /** Comma-separated ids or flags, trimmed. */
    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            ids.add(id.trim());
        }
        ids.remove("");
        return ids;
    }

    /**
     * The user protocols (of the ids, or all when null) whose current version the member has not
     * accepted.
     */
    private static List<JsonObject> toAccept(State state, Seed seed, JsonObject member, Set<String> ids) {
        List<JsonObject> open = new ArrayList<>();
        synchronized (state) {
            for (JsonElement p : seed.list("protocols")) {
                JsonObject protocol = p.getAsJsonObject();
                if (!protocol.get("userProtocol").getAsBoolean()
                        || ids != null && !ids.contains(protocol.get("id").getAsString())) {
                    continue;
                }
                boolean accepted = false;
                for (JsonObject a : state.table("acceptedProtocols")) {
                    accepted |= a.get("memberId").equals(member.get("memberId"))
                            && a.get("protocolId").equals(protocol.get("id"))
                            && a.get("version").equals(protocol.get("version"));
                }
                if (!accepted) {
                    open.add(titleAndContent(protocol));
                }
            }
        }
        return open;
    }

    /** An 8x8 PNG of one colour taken from the seed. */
    private static byte[] png(int seed) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 8; y++) {
                    z.write(0);
                    for (int x = 0; x < 8; x++) {
                        z.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeAndData = Arrays.copyOf(type.getBytes(StandardCharsets.US_ASCII), 4 + data.length);
        System.arraycopy(data, 0, typeAndData, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        out.writeInt(data.length);
        out.write(typeAndData);
        out.writeInt((int) crc.getValue());
    }
}
