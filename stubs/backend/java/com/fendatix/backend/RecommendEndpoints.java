package com.fendatix.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * What a member recommends: the drawer's pages for inviting and recommending friends and for the
 * commission on them (the seed {@code invitation} pages, each carrying the member's number), the
 * share campaign's countdown on home (the seed {@code fission} campaign, shown until its end time)
 * and, tapped while it runs, its share message carrying the member's invitation link,
 * and a place recommended for a new station (kept in the table "recommendedPoints").
 */
public final class RecommendEndpoints implements Endpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/recommendUrl", r -> {
            JsonObject page = new JsonObject();
            page.addProperty("linkUrl", link(seed, "recommendUrl", state.member(r)));
            return Answers.ok(page);
        });
        // CommonResultBean: the app appends "?access_token=" to the url, so it has no query.
        router.on("carshare/commissionUrl", r -> {
            JsonObject page = new JsonObject();
            page.addProperty("url", seed.object("invitation").get("commissionUrl").getAsString()
                    + "/" + state.member(r).get("memberNum").getAsString());
            return Answers.ok(page);
        });
        router.on("carshare/activity/share", r -> {
            JsonObject member = state.member(r);
            JsonObject invitation = seed.object("invitation");
            JsonObject share = new JsonObject();
            share.add("title", invitation.get("title"));
            share.add("describe", invitation.get("describe"));
            share.add("image", invitation.get("image"));
            share.addProperty("invitation_url", link(seed, "inviteUrl", member));
            share.addProperty("share_url", link(seed, "recommendUrl", member));
            return r.onThisHost(Answers.ok(share));
        });
        // RewardBean: the seconds left until the campaign ends, shown while some are left.
        router.on("carshare/activity/fission/countdouwn", r -> {
            state.member(r);
            JsonObject campaign = seed.object("fission");
            long now = System.currentTimeMillis();
            long end = LocalDateTime.parse(campaign.get("endTime").getAsString(), TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long left = Math.max(0, (end - now) / 1000);
            JsonObject reward = new JsonObject();
            reward.add("csActivityIn", campaign.get("csActivityIn"));
            reward.addProperty("now", now);
            reward.addProperty("show", left > 0);
            reward.addProperty("time", Math.min(left, Integer.MAX_VALUE));
            return Answers.ok(reward);
        });
        // CommonResultBean: the share dialog's title, text (remark) and link (address).
        router.on("carshare/activity/fission/check", r -> {
            JsonObject member = state.member(r);
            JsonObject campaign = seed.object("fission");
            if (!campaign.get("csActivityIn").getAsString().equals(r.require("csActivityIn"))
                    || LocalDateTime.parse(campaign.get("endTime").getAsString(), TIME).isBefore(LocalDateTime.now())) {
                throw new Answers.Failure("202", "活动已结束");
            }
            JsonObject share = new JsonObject();
            share.add("title", campaign.get("title"));
            share.add("remark", seed.object("invitation").get("describe"));
            share.addProperty("address", link(seed, "inviteUrl", member));
            return Answers.ok(share);
        });
        router.on("carshare/recommondPoint", r -> {
            JsonObject point = new JsonObject();
            synchronized (state) {
                point.addProperty("id", state.nextId());
                point.add("memberId", state.member(r).get("memberId"));
                point.addProperty("latitude", Double.parseDouble(r.require("latitude")));
                point.addProperty("longitude", Double.parseDouble(r.require("longtitude")));
                point.addProperty("position", r.require("position"));
                point.addProperty("describe", r.str("describe"));
                point.addProperty("addTime", LocalDateTime.now().format(TIME));
                state.table("recommendedPoints").add(point);
            }
            return Answers.ok(null);
        });
    }

    /** The seed invitation page named, for the member's number. */
    private static String link(Seed seed, String page, JsonObject member) {
        return seed.object("invitation").get(page).getAsString() + "?inviter=" + member.get("memberNum").getAsString();
    }
}
