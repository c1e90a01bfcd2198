package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The member's violations (each member's own, seeded; type 1 lists the open ones, any other type the dealt-with
 * ones, with their count, fines and points summed), one violation's detail, booking (and
 * cancelling) a time to fetch the car's licence and deal with it oneself, the fine to pay for
 * having it dealt with ({@code carshare/pay/create} with payType 10 and {@code carshare/pay/verify}
 * come here through MoneyEndpoints), and accident reports filed, listed and given their
 * responsibility certificate.
 */
public final class ViolationEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/car/getViolat", r -> {
            boolean open = "1".equals(r.require("type"));
            JsonArray list = new JsonArray();
            int score = 0;
            double money = 0;
            synchronized (state) {
                for (JsonObject violation : violations(state, seed, state.member(r), open)) {
                    list.add(violation.deepCopy());
                    score += violation.get("score").getAsInt();
                    money += violation.get("money").getAsDouble();
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("count", list.size());
            summary.addProperty("score", score);
            summary.addProperty("money", money);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("summary", summary);
            data.addProperty("autoCancel", false);
            return Answers.ok(data);
        });
        router.on("carshare/car/violatDetail", r -> {
            synchronized (state) {
                JsonObject violation = violation(state, seed, state.member(r), r.requireLong("violatId")).deepCopy();
                JsonObject licence = violation.getAsJsonObject("driveLicense");
                if (licence.get("applyState").getAsInt() == 0) {
                    licence.add("driveApplyTime", applyTimes());
                }
                return Answers.ok(violation);
            }
        });
        router.on("carshare/car/driLicApply", r -> {
            synchronized (state) {
                JsonObject violation = violation(state, seed, state.member(r), r.requireLong("violatId"));
                JsonObject licence = violation.getAsJsonObject("driveLicense");
                if (licence.get("applyState").getAsInt() != 0 || violation.get("status").getAsInt() != 0) {
                    throw new Answers.Failure("202", "该违章已申请处理");
                }
                JsonPrimitive time = new JsonPrimitive(r.require("applyTime"));
                if (!applyTimes().contains(time)) {
                    throw new Answers.Failure("202", "预约时间不可选");
                }
                JsonArray booked = new JsonArray();
                booked.add(time);
                licence.add("driveApplyTime", booked);
                book(violation, 1, "预约中");
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/driLicCancel", r -> {
            long id = r.requireLong("driLicId");
            synchronized (state) {
                for (JsonObject violation : violations(state, seed, state.member(r))) {
                    JsonObject licence = violation.getAsJsonObject("driveLicense");
                    if (licence.get("driLicId").getAsLong() == id && licence.get("applyState").getAsInt() == 1) {
                        licence.remove("driveApplyTime");
                        book(violation, 0, "未预约");
                        return Answers.ok(null);
                    }
                }
            }
            throw new Answers.Failure("202", "没有可取消的预约");
        });
        router.on("carshare/car/calculation", r -> {
            synchronized (state) {
                JsonObject data = new JsonObject();
                data.addProperty("money", fine(violation(state, seed, state.member(r), r.requireLong("id"))));
                return Answers.ok(data);
            }
        });
        router.on("carshare/car/troubleReport", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject report = new JsonObject();
                report.addProperty("id", state.nextId());
                report.add("memberId", member.get("memberId"));
                report.addProperty("orderId", r.requireLong("accidentOrderId"));
                int type = (int) r.requireLong("accidentType");
                if (type < 1 || type > ACCIDENT_TYPES.length) {
                    throw new Answers.Failure("400", "事故类型不正确");
                }
                report.addProperty("accidentType", type);
                report.addProperty("accidentTypeTxt", ACCIDENT_TYPES[type - 1]);
                report.addProperty("accidentChannel", r.str("accidentChannel"));
                report.addProperty("casualties", r.str("accidentCasualties"));
                report.addProperty("accidentDecipt", r.require("accidentDecipt"));
                report.addProperty("identifyImages", r.str("identifyImages"));
                report.addProperty("accidentImages", r.require("accidentImages"));
                report.add("list", r.fields.get("list"));
                for (JsonElement car : seed.list("cars")) {
                    if (car.getAsJsonObject().get("carId").getAsString().equals(r.str("accidentCarId"))) {
                        report.add("carNumber", car.getAsJsonObject().get("carno"));
                    }
                }
                report.addProperty("accidentAddTime", System.currentTimeMillis());
                state.table("accidents").add(report);
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/getCartrouble", r -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonElement memberId = state.member(r).get("memberId");
                for (JsonObject report : state.table("accidents")) {
                    if (report.get("memberId").equals(memberId)) {
                        list.add(report.deepCopy());
                    }
                }
            }
            return Answers.list(list);
        });
        router.on("carshare/car/updateIdentifyImage", r -> {
            long id = r.requireLong("id");
            String certificate = r.require("identifyImages");
            synchronized (state) {
                JsonElement memberId = state.member(r).get("memberId");
                for (JsonObject report : state.table("accidents")) {
                    if (report.get("id").getAsLong() == id && report.get("memberId").equals(memberId)) {
                        report.addProperty("identifyImages", certificate);
                        return Answers.ok(null);
                    }
                }
            }
            throw new Answers.Failure("202", "事故不存在");
        });
    }

    /** The labels of accident types 1 to 4, as the report screen offers them. */
    private static final String[] ACCIDENT_TYPES = {"单方事故", "我方全责", "对方全责", "同等责任"};

    /** The two days offered to fetch the licence: tomorrow and the day after. */
    private static JsonArray applyTimes() {
        JsonArray times = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 1; i <= 2; i++) {
            times.add(day.format(new Date(System.currentTimeMillis() + i * 86_400_000L)) + " 09:00-17:00");
        }
        return times;
    }

    /** Sets the booking state on the licence and, for the list, on the violation. */
    private static void book(JsonObject violation, int state, String text) {
        JsonObject licence = violation.getAsJsonObject("driveLicense");
        licence.addProperty("applyState", state);
        licence.addProperty("applyStateText", text);
        violation.addProperty("drLicState", state == 0 ? 2 : state);
        violation.addProperty("drLicStateText", state == 0 ? "可处理" : text);
    }

    /** The fine of an open violation, which having it dealt with costs. */
    private static double fine(JsonObject violation) {
        if (violation.get("status").getAsInt() != 0) {
            throw new Answers.Failure("202", "该违章已处理");
        }
        return violation.get("money").getAsDouble();
    }

    /** {@code carshare/pay/create} of payType 10: a payment of the fine of violation {@code item}. */
    static JsonObject pay(State state, Seed seed, JsonObject member, ApiRequest r) {
        JsonObject violation = violation(state, seed, member, r.requireLong("item"));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", state.nextId());
        payment.add("memberId", member.get("memberId"));
        payment.add("violatId", violation.get("violatId"));
        payment.addProperty("bankType", r.str("bankType"));
        payment.addProperty("paid", false);
        state.table("payments").add(payment);
        return Answers.ok(MoneyEndpoints.payBean(payment, fine(violation)));
    }

    /** A verified payment of a fine: the violation is paid and dealt with. */
    static void settle(State state, JsonObject payment) {
        payment.addProperty("paid", true);
        for (JsonObject violation : state.table("violations")) {
            if (violation.get("violatId").equals(payment.get("violatId"))
                    && violation.get("memberId").equals(payment.get("memberId"))) {
                violation.addProperty("status", 2);
            }
        }
    }

    /**
     * The member's violations. The seed's are on the seed's past orders, which are every member's:
     * each member gets a copy of its own (with its {@code memberId}) on first use.
     */
    private static List<JsonObject> violations(State state, Seed seed, JsonObject member) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject violation : state.table("violations")) {
            if (violation.get("memberId").equals(member.get("memberId"))) {
                mine.add(violation);
            }
        }
        if (mine.isEmpty()) {
            for (JsonElement v : seed.list("violations")) {
                JsonObject violation = v.getAsJsonObject();
                violation.add("memberId", member.get("memberId"));
                mine.add(violation);
            }
            state.table("violations").addAll(mine);
        }
        return mine;
    }

    /** The member's open violations (status 0), or the dealt-with ones. */
    static List<JsonObject> violations(State state, Seed seed, JsonObject member, boolean open) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject violation : violations(state, seed, member)) {
            if ((violation.get("status").getAsInt() == 0) == open) {
                chosen.add(violation);
            }
        }
        return chosen;
    }

    private static JsonObject violation(State state, Seed seed, JsonObject member, long id) {
        for (JsonObject violation : violations(state, seed, member)) {
            if (violation.get("violatId").getAsLong() == id) {
                return violation;
            }
        }
        throw new Answers.Failure("202", "违章不存在");
    }
}
