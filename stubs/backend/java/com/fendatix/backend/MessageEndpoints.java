package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of the member's messages: unread counts by type, a type's messages newest first
 * (ten a page, pages counted from 0) and marking a type read. A
 * member's messages are the seed's (for everyone) and the records of the state's
 * {@code messages} table with the member's {@code memberId}; types are 1 order, 2 activity,
 * 3 violation, 4 system. The online service's chat: its entry ({@code commonInte}) and a plain page.
 */
public final class MessageEndpoints implements Endpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] COUNTS = {"orderCount", "activityCount", "violatCount", "sysCount"};

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/getMessageModule", r -> {
            JsonObject data = new JsonObject();
            int total = 0;
            synchronized (state) {
                JsonObject member = state.member(r);
                int[] counts = new int[COUNTS.length];
                for (JsonObject message : messages(state, seed, member)) {
                    int type = message.get("type").getAsInt();
                    if (type >= 1 && type <= COUNTS.length && !isRead(state, member, message)) {
                        counts[type - 1]++;
                        total++;
                    }
                }
                for (int i = 0; i < COUNTS.length; i++) {
                    data.addProperty(COUNTS[i], counts[i]);
                }
            }
            data.addProperty("totalCount", total);
            return Answers.ok(data);
        });
        router.on("carshare/getMessageContent.ashx", r -> {
            long type = r.requireLong("type");
            List<JsonObject> found = new ArrayList<>();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject message : messages(state, seed, member)) {
                    if (message.get("type").getAsLong() == type) {
                        JsonObject item = new JsonObject();
                        item.add("title", message.get("title"));
                        item.add("content", message.get("content"));
                        item.addProperty("addTime", LocalDateTime.parse(message.get("time").getAsString(), TIME)
                                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                        item.addProperty("readStatus", isRead(state, member, message) ? 1 : 0);
                        item.addProperty("actionType", 0);
                        item.addProperty("objectId", message.get("id").getAsString());
                        found.add(item);
                    }
                }
            }
            found.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
            JsonArray items = new JsonArray();
            found.forEach(items::add);
            return Answers.page(items, (int) r.requireLong("page") + 1, 10);
        });
        router.on("carshare/readMsgByType", r -> {
            long type = r.requireLong("type");
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject message : messages(state, seed, member)) {
                    if (message.get("type").getAsLong() == type && !isRead(state, member, message)) {
                        JsonObject read = new JsonObject();
                        read.add("memberId", member.get("memberId"));
                        read.add("messageId", message.get("id"));
                        state.table("messageReads").add(read);
                    }
                }
            }
            return Answers.ok(null);
        });
        // The online service's chat vendor: its entry names the chat page of the account and chat
        // asked for, on this host, as a plain page greeting the member by the nick name the app adds.
        router.on("commonInte", r -> {
            JsonObject answer = Answers.ok(null);
            answer.addProperty("interface", r.base + "chat?accountId=" + r.require("accountId") + "&chatId=" + r.require("chatId"));
            return answer;
        });
        router.on("chat", r -> "<html><body><h1>在线客服</h1><p>" + r.require("chatId") + " · "
                + String.valueOf(r.str("nickName")).replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>");
    }

    private static List<JsonObject> messages(State state, Seed seed, JsonObject member) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : seed.list("messages")) {
            messages.add(message.getAsJsonObject());
        }
        for (JsonObject message : state.table("messages")) {
            if (member.get("memberId").equals(message.get("memberId"))) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static boolean isRead(State state, JsonObject member, JsonObject message) {
        for (JsonObject read : state.table("messageReads")) {
            if (read.get("memberId").equals(member.get("memberId"))
                    && read.get("messageId").equals(message.get("id"))) {
                return true;
            }
        }
        return false;
    }
}
