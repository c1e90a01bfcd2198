package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of the wallet: the account (balance, coupons, deposit), buying coupons and paying
 * for them, the deposit refund and its history, red packets and their use, exchange codes and the
 * spending record, and whether an order takes part in a coin activity. A member's money lives on the member: {@code canUseMoney} (balance),
 * {@code canUseCoupon} (coupons) and {@code deposit} (from the seed's {@code deposit}).
 */
public final class MoneyEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("member/getAccount", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject account = new JsonObject();
                account.addProperty("money", money(member, "canUseMoney"));
                account.addProperty("commission", money(member, "canUseMoney"));
                account.addProperty("coupon", money(member, "canUseCoupon"));
                account.addProperty("coinCount", redPackets(state, seed, member, "1").size());
                account.add("zmAuthorized", member.get("zmAuthorized"));
                account.add("depositInfo", deposit(member, seed).deepCopy());
                JsonObject data = new JsonObject();
                data.add("accountInfo", account);
                return Answers.ok(data);
            }
        });
        router.on("carshare/getPrefCouponList", r -> {
            state.member(r);
            return Answers.list(seed.list("rechargeItems"));
        });
        router.on("lineCoinActivity", r -> {
            return r.onThisHost(Answers.list(seed.list("coinActivities")));
        });
        // whether the member's order takes part in a coin activity of the type asked (the seed's coinActivities)
        router.on("carshare/coin/checkMemberShip", r -> {
            long type = r.requireLong("activityType");
            synchronized (state) {
                InstantOrderEndpoints.order(state, seed, state.member(r), r.requireLong("orderId"));
            }
            boolean pass = false;
            for (JsonElement activity : seed.list("coinActivities")) {
                pass |= activity.getAsJsonObject().get("type").getAsLong() == type;
            }
            JsonObject data = new JsonObject();
            data.addProperty("isPass", pass);
            return Answers.ok(data);
        });
        router.on("carshare/pay/create", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                if ("7".equals(r.str("payType"))) {
                    return InstantOrderEndpoints.payWaitItem(state, seed, member, r);
                }
                if ("10".equals(r.str("payType"))) {
                    return ViolationEndpoints.pay(state, seed, member, r);
                }
                if ("4".equals(r.str("bizType"))) {
                    return InstantPayEndpoints.rechargeDeposit(state, seed, member, r);
                }
                if (r.str("results") != null) {
                    return InstantPayEndpoints.confirmPreauthorization(state, seed, member);
                }
                JsonObject item = find(seed.list("rechargeItems"), "itemId", r.require("item"));
                if (item == null) {
                    throw new Answers.Failure("1", "购买项目不存在");
                }
                double price = item.get("price").getAsDouble();
                double fromBalance = Boolean.parseBoolean(r.str("useBalance"))
                        ? Math.min(price, money(member, "canUseMoney")) : 0;
                JsonObject payment = new JsonObject();
                payment.addProperty("id", state.nextId());
                payment.add("memberId", member.get("memberId"));
                payment.add("item", item);
                payment.addProperty("fromBalance", fromBalance);
                payment.addProperty("bankType", r.str("bankType"));
                payment.addProperty("paid", false);
                state.table("payments").add(payment);
                if (fromBalance >= price) {
                    settle(state, member, payment);
                }
                return Answers.ok(payBean(payment, price - fromBalance));
            }
        });
        router.on("carshare/pay/verify", r -> {
            JsonObject intelligent = IntelligentEndpoints.verifyPayment(state, r);
            if (intelligent != null) {
                return intelligent;
            }
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject payment = null;
                // the member's latest payment: an earlier one left unpaid was given up for it
                for (JsonObject p : state.table("payments")) {
                    if (p.get("memberId").equals(member.get("memberId"))) {
                        payment = p;
                    }
                }
                if (payment == null || payment.get("paid").getAsBoolean()) {
                    throw new Answers.Failure("1", "没有待支付的订单");
                }
                if (payment.has("reservationOrderId")) {
                    RelayEndpoints.settle(state, seed, member, payment);
                } else if (payment.has("orderId") || payment.has("recordId")) {
                    InstantOrderEndpoints.settleOrder(state, member, payment);
                } else if (payment.has("violatId")) {
                    ViolationEndpoints.settle(state, payment);
                } else if (!InstantPayEndpoints.settle(state, member, payment, seed)) {
                    settle(state, member, payment);
                }
                JsonObject data = new JsonObject();
                data.addProperty("orderState", 1);
                return Answers.ok(data);
            }
        });
        router.on("member/refund", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                if (!r.require("code").equals(state.codeFor(member.get("mobile").getAsString()))) {
                    throw new Answers.Failure("1", "验证码错误");
                }
                double amount = Double.parseDouble(r.require("money"));
                JsonObject deposit = deposit(member, seed);
                double able = deposit.get("ableCashDeposit").getAsDouble();
                if (amount < 1 || amount > able) {
                    throw new Answers.Failure("1", "退款金额不正确");
                }
                deposit.addProperty("ableCashDeposit", able - amount);
                deposit.addProperty("refundCashDeposit", deposit.get("refundCashDeposit").getAsDouble() + amount);
                JsonObject refund = new JsonObject();
                refund.addProperty("refundId", state.nextId());
                refund.add("memberId", member.get("memberId"));
                refund.addProperty("amount", amount);
                refund.addProperty("allAmount", amount);
                refund.addProperty("addTime", now());
                refund.addProperty("status", REFUND_WAITING);
                refund.addProperty("statusStr", "待审核");
                refund.add("details", new JsonArray());
                state.table("refunds").add(refund);
                return Answers.ok(null);
            }
        });
        router.on("member/refund/detail", r -> {
            synchronized (state) {
                JsonObject refund = openRefund(state, state.member(r));
                JsonObject data = new JsonObject();
                data.add("amount", refund.get("amount"));
                data.addProperty("totalDays", REFUND_DAYS);
                data.addProperty("remainDays", REFUND_DAYS);
                return Answers.ok(data);
            }
        });
        router.on("member/cancelRefund", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject refund = openRefund(state, member);
                double amount = refund.get("amount").getAsDouble();
                JsonObject deposit = deposit(member, seed);
                deposit.addProperty("ableCashDeposit", deposit.get("ableCashDeposit").getAsDouble() + amount);
                deposit.addProperty("refundCashDeposit", deposit.get("refundCashDeposit").getAsDouble() - amount);
                refund.addProperty("status", REFUND_CANCELLED);
                refund.addProperty("statusStr", "已取消");
                return Answers.ok(null);
            }
        });
        router.on("member/refund/list", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonArray refunds = new JsonArray();
                List<JsonObject> all = state.table("refunds");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).get("memberId").equals(member.get("memberId"))) {
                        refunds.add(all.get(i).deepCopy());
                    }
                }
                return Answers.list(refunds);
            }
        });
        router.on("carshare/coin/getCouponList", r -> {
            synchronized (state) {
                return Answers.list(redPackets(state, seed, state.member(r), r.require("type")));
            }
        });
        router.on("carshare/coin/submitRcgcard", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject card = find(seed.list("rechargeCards"), "number", r.require("number"));
                if (card == null || !card.get("password").getAsString().equals(r.require("password"))) {
                    throw new Answers.Failure("1", "卡号或密码错误");
                }
                for (JsonObject used : state.table("usedCards")) {
                    if (used.get("number").equals(card.get("number"))) {
                        throw new Answers.Failure("1", "该卡已兑换");
                    }
                }
                state.table("usedCards").add(card);
                JsonObject redPacket = card.getAsJsonObject("redPacket").deepCopy();
                redPacket.addProperty("coinId", state.nextId());
                redPacket.add("memberId", member.get("memberId"));
                state.table("redPackets").add(redPacket);
                return Answers.ok(null);
            }
        });
        router.on("carshare/coin/getCoinRecord", r -> {
            synchronized (state) {
                return Answers.list(ofMember(state, "coinRecords", state.member(r)));
            }
        });
        router.on("carshare/member/record", r -> {
            synchronized (state) {
                return Answers.list(ofMember(state, "moneyRecords", state.member(r)));
            }
        });
    }

    private static final int REFUND_WAITING = 0;
    private static final int REFUND_CANCELLED = 4;
    private static final int REFUND_DAYS = 7;

    private static double money(JsonObject member, String field) {
        return member.get(field).getAsDouble();
    }

    /** The member's deposit, started from the seed's on first use. */
    static JsonObject deposit(JsonObject member, Seed seed) {
        if (!member.has("deposit")) {
            member.add("deposit", seed.object("deposit"));
        }
        return member.getAsJsonObject("deposit");
    }

    /** Pays the coupons bought: the balance part is taken, the coupons and the present are added. */
    private static void settle(State state, JsonObject member, JsonObject payment) {
        JsonObject item = payment.getAsJsonObject("item");
        double fromBalance = payment.get("fromBalance").getAsDouble();
        member.addProperty("canUseMoney", money(member, "canUseMoney") - fromBalance);
        member.addProperty("canUseCoupon", money(member, "canUseCoupon")
                + item.get("amount").getAsDouble() + item.get("present").getAsDouble());
        payment.addProperty("paid", true);
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId());
        record.add("memberId", member.get("memberId"));
        record.add("subjectName", item.get("itemName"));
        record.add("recordAmount", item.get("price"));
        record.addProperty("remain", money(member, "canUseCoupon"));
        record.addProperty("addTime", now());
        state.table("moneyRecords").add(0, record);
    }

    static JsonObject payBean(JsonObject payment, double toPay) {
        JsonObject pay = new JsonObject();
        String order = "PAY-" + payment.get("id").getAsLong();
        pay.addProperty("paymentStatus", toPay > 0 ? 0 : 1);
        pay.addProperty("urlData", "out_trade_no=" + order + "&total_fee=" + toPay);
        pay.addProperty("tn", order);
        pay.addProperty("appid", "wx-stand-in");
        pay.addProperty("partnerid", "stand-in");
        // The prepayid, noncestr and sign fields all carry the same PAY- order string here,
        // whereas WeChat Pay issues the prepay id from its unified order call and expects sign to
        // be a signature computed over these parameters.
        pay.addProperty("prepayid", order);
        pay.addProperty("noncestr", order);
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packageStr", "Sign=WXPay");
        pay.addProperty("sign", order);
        return pay;
    }

    /** The member's red packets of a type: "1" those still usable, "2" those past their end day. */
    static JsonArray redPackets(State state, Seed seed, JsonObject member, String type) {
        if (!member.has("redPacketsSeeded")) {
            for (JsonElement packet : seed.list("redPackets")) {
                JsonObject own = packet.getAsJsonObject();
                own.addProperty("coinId", state.nextId());
                own.add("memberId", member.get("memberId"));
                state.table("redPackets").add(own);
            }
            member.addProperty("redPacketsSeeded", true);
        }
        long now = System.currentTimeMillis();
        JsonArray packets = new JsonArray();
        for (JsonObject packet : state.table("redPackets")) {
            boolean expired = packet.get("cscEndTime").getAsLong() < now;
            if (packet.get("memberId").equals(member.get("memberId")) && expired == "2".equals(type)) {
                packets.add(packet.deepCopy());
            }
        }
        return packets;
    }

    private static JsonObject openRefund(State state, JsonObject member) {
        for (JsonObject refund : state.table("refunds")) {
            if (refund.get("memberId").equals(member.get("memberId"))
                    && refund.get("status").getAsInt() == REFUND_WAITING) {
                return refund;
            }
        }
        throw new Answers.Failure("1", "没有退款中的申请");
    }

    private static JsonArray ofMember(State state, String table, JsonObject member) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : state.table(table)) {
            if (row.get("memberId").equals(member.get("memberId"))) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
