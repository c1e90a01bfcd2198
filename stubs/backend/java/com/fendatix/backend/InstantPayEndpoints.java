package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * What an instant order needs before the car is taken: the deposit of the car's model (seed
 * {@code prices[].deposit}) frozen from the member's deposit account ({@code deposit.ableCashDeposit}
 * to {@code deposit.freezeDeposit} and {@code deposit.carShare.cash}, see MoneyEndpoints; why it is
 * not thawed yet: an order not finished), the prepaid day rent of a daily rental and the booking
 * fee of a booked car. Placing an order ({@link #place}) freezes what is missing of the deposit
 * when the account holds it; otherwise the order waits in table {@code depositHolds} (its
 * {@code cstId} is what the app asks about) until the member recharges the account
 * ({@code carshare/pay/create} with bizType 4, settled by {@code carshare/pay/verify}) and freezes
 * it ({@code carshare/order/freezeDepoist}), which opens the order, or gives it up
 * ({@code carshare/order/unbook}), or has the missing deposit
 * pre-authorised on a UnionPay card ({@code carshare/pay/prepay}, then {@code carshare/pay/create}
 * with the bank's results), or waived on the member's credit ({@code zmAuthorized}: {@code
 * carshare/ali/pre}, then {@code carshare/ali/preSyncBack} with the granted authorisation), and
 * asks for the order ({@code carshare/order/get}). A daily rental
 * opens as status 0 with shortRentType 1 (its day rent to prepay), a booking fee waits at status
 * 14 (the app's order list; a booking, {@code carshare/order/booking/haveaudit}, is of a car model at
 * a station, placed as an order of a free car of it); paying either
 * ({@code carshare/order/day/pay}, {@code carshare/order/preday/pay}, by coupon balance or through
 * a payment that {@code carshare/pay/verify} settles) moves it on to 10 (to take) or 11 (booked).
 */
public final class InstantPayEndpoints implements Endpoints {

    /** Minutes a held order waits for its deposit. */
    private static final int HOLD_MINUTES = 15;
    /** Minutes an order placed has for its car to be taken. */
    private static final int TAKE_MINUTES = 15;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/order/getNeedDeposit", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject hold = hold(state, member, r.requireLong("cstId"));
                JsonObject deposit = MoneyEndpoints.deposit(member, seed);
                double missing = missingDeposit(seed, deposit, hold.get("carId").getAsLong());
                double able = deposit.get("ableCashDeposit").getAsDouble();
                JsonObject need = new JsonObject();
                need.addProperty("isNeed", missing > 0);
                need.addProperty("totalDeposit", String.valueOf(missing));
                need.addProperty("balance", String.valueOf(able));
                need.addProperty("needRechargeDeposit", Math.max(0, missing - able));
                need.addProperty("expireTime", hold.get("expireTime").getAsLong());
                // 1: the deposit-free option for a member who authorised the credit service
                need.addProperty("aliPreStatus", member.get("zmAuthorized").getAsBoolean() ? 1 : 0);
                return Answers.ok(need);
            }
        });
        router.on("carshare/order/freezeDepoist", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject hold = hold(state, member, r.requireLong("cstId"));
                if (!freeze(seed, member, hold.get("carId").getAsLong())) {
                    throw new Answers.Failure("202", "押金账户余额不足，请先充值");
                }
                state.table("depositHolds").remove(hold);
                JsonObject order = open(state, seed, member, hold);
                JsonObject answer = new JsonObject();
                answer.add("orderId", order.get("orderId"));
                return Answers.ok(answer);
            }
        });
        router.on("carshare/pay/prepay", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject hold = hold(state, member, r.requireLong("cstId"));
                double missing = missingDeposit(seed, MoneyEndpoints.deposit(member, seed), hold.get("carId").getAsLong());
                JsonObject payment = new JsonObject();
                payment.addProperty("id", state.nextId());
                payment.add("memberId", member.get("memberId"));
                payment.addProperty("preauthorized", missing);
                payment.addProperty("paid", false);
                state.table("payments").add(payment);
                return Answers.ok(InstantOrderEndpoints.payBean("PREAUTH-" + payment.get("id").getAsLong(), missing));
            }
        });
        router.on("carshare/ali/pre", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject hold = hold(state, member, r.requireLong("cstId"));
                if (!member.get("zmAuthorized").getAsBoolean()) {
                    throw new Answers.Failure("202", "未开通免押金服务");
                }
                member.add("creditHold", hold.get("cstId"));
                JsonObject answer = new JsonObject();
                // This urlData holds only a request number and the amount, unlike an Alipay app
                // order string, which also carries the app id, the method and a signature.
                answer.addProperty("urlData", "biz_type=credit_deposit&out_request_no=" + hold.get("cstId").getAsLong()
                        + "&amount=" + r.require("money"));
                return Answers.ok(answer);
            }
        });
        router.on("carshare/ali/preSyncBack", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                if (!r.require("results").contains("auth_code=") || !member.has("creditHold")) {
                    throw new Answers.Failure("202", "免押金授权失败");
                }
                // the deposit of the order asked for is waived on the member's credit
                hold(state, member, member.remove("creditHold").getAsLong()).addProperty("creditWaived", true);
                return Answers.ok(null);
            }
        });
        router.on("carshare/order/get", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject hold = hold(state, member, r.requireLong("cstId"));
                if (!hold.has("creditWaived")
                        && missingDeposit(seed, MoneyEndpoints.deposit(member, seed), hold.get("carId").getAsLong()) > 0) {
                    throw new Answers.Failure("202", "押金未支付");
                }
                state.table("depositHolds").remove(hold);
                JsonObject answer = new JsonObject();
                answer.add("orderId", open(state, seed, member, hold).get("orderId"));
                return Answers.ok(answer);
            }
        });
        router.on("member/account/getNoThawCase", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                boolean ordering = false;
                for (JsonObject order : InstantOrderEndpoints.table(state, seed, "orders")) {
                    int status = order.get("status").getAsInt();
                    ordering |= order.has("memberId") && order.get("memberId").equals(member.get("memberId"))
                            && status != 4 && status != 5;
                }
                JsonObject thaw = new JsonObject();
                thaw.addProperty("isNeedThaw", MoneyEndpoints.deposit(member, seed).get("freezeDeposit").getAsDouble() > 0);
                // 1: an order not finished keeps the deposit frozen
                thaw.addProperty("noThawCase", ordering ? 1 : 0);
                thaw.addProperty("noThawCaseText", ordering ? "您有未完成的订单，押金暂不能解冻" : "");
                JsonObject data = new JsonObject();
                data.add("deposit", thaw);
                return Answers.ok(data);
            }
        });
        router.on("carshare/order/booking/haveaudit", r -> {
            JsonObject member = state.member(r);
            synchronized (state) {
                return Answers.ok(book(state, seed, member, r));
            }
        });
        router.on("carshare/order/unbook", r -> {
            synchronized (state) {
                state.table("depositHolds").remove(hold(state, state.member(r), r.requireLong("cstId")));
                return Answers.ok(null);
            }
        });
        router.on("carshare/order/day/prepay", r -> {
            synchronized (state) {
                return Answers.ok(prepay(state, seed, state.member(r), r.requireLong("orderId"), 0));
            }
        });
        router.on("carshare/order/preday/prepay", r -> {
            synchronized (state) {
                return Answers.ok(prepay(state, seed, state.member(r), r.requireLong("orderId"), 14));
            }
        });
        router.on("carshare/order/day/pay", r -> {
            synchronized (state) {
                return pay(state, seed, state.member(r), r, 0);
            }
        });
        router.on("carshare/order/preday/pay", r -> {
            synchronized (state) {
                return pay(state, seed, state.member(r), r, 14);
            }
        });
    }

    /**
     * Places an instant order for the request's car (fields car, takeAddr, estiRetAddr, subType,
     * estiRetTime) and answers as {@code carshare/order/immediate}: state 1 with the order, or state 2
     * with the hold waiting for the deposit.
     */
    static JsonObject place(State state, Seed seed, JsonObject member, ApiRequest r) {
        JsonObject request = new JsonObject();
        request.addProperty("carId", r.requireLong("car"));
        request.addProperty("takeAddr", r.requireLong("takeAddr"));
        request.addProperty("estiRetAddr", r.requireLong("estiRetAddr"));
        request.addProperty("subType", r.str("subType") == null ? 0 : (int) r.requireLong("subType"));
        request.addProperty("estiRetTime", r.str("estiRetTime"));
        return place(state, seed, member, request);
    }

    /**
     * Books a free car of the request's model (cssbCarmodel) at its station (takeAddr) from
     * bookedTakeTime to estiRetTime and answers as {@link #place}; the booking's fee waits at status 14.
     */
    static JsonObject book(State state, Seed seed, JsonObject member, ApiRequest r) {
        for (JsonObject car : FindCarEndpoints.onlineCars(seed, r.requireLong("takeAddr"))) {
            boolean free = car.get("modelId").getAsLong() == r.requireLong("cssbCarmodel");
            for (JsonObject other : InstantOrderEndpoints.table(state, seed, "orders")) {
                int status = other.has("status") ? other.get("status").getAsInt() : 4;
                free &= !other.has("carId") || !other.get("carId").equals(car.get("carId")) || status == 4 || status == 5;
            }
            if (free) {
                JsonObject request = new JsonObject();
                request.add("carId", car.get("carId"));
                request.addProperty("takeAddr", r.requireLong("takeAddr"));
                request.addProperty("estiRetAddr", r.requireLong("estiRetAddr"));
                request.addProperty("subType", 1);
                request.addProperty("estiRetTime", r.require("estiRetTime"));
                request.addProperty("bookedTakeTime", r.require("bookedTakeTime"));
                return place(state, seed, member, request);
            }
        }
        throw new Answers.Failure("300", "该车型暂无可预订车辆，请选择其他车型");
    }

    private static JsonObject place(State state, Seed seed, JsonObject member, JsonObject request) {
        JsonObject placed = new JsonObject();
        if (freeze(seed, member, request.get("carId").getAsLong())) {
            placed.addProperty("state", 1);
            placed.add("target", open(state, seed, member, request).get("orderId"));
        } else {
            request.addProperty("cstId", state.nextId());
            request.add("memberId", member.get("memberId"));
            request.addProperty("expireTime", System.currentTimeMillis() + HOLD_MINUTES * 60_000L);
            state.table("depositHolds").add(request);
            placed.addProperty("state", 2);
            placed.add("target", request.get("cstId"));
        }
        return placed;
    }

    /**
     * Settles a payment of this area ({@code carshare/pay/verify}, or {@code carshare/pay/create}
     * with the bank's results of a pre-authorisation): a deposit recharge adds to the deposit
     * account, a UnionPay pre-authorisation counts as frozen deposit, a prepayment moves its order
     * on. False for another area's payment.
     */
    static boolean settle(State state, JsonObject member, JsonObject payment, Seed seed) {
        if (payment.has("depositRecharge")) {
            JsonObject deposit = MoneyEndpoints.deposit(member, seed);
            deposit.addProperty("ableCashDeposit", deposit.get("ableCashDeposit").getAsDouble()
                    + payment.get("depositRecharge").getAsDouble());
            member.addProperty("canUseMoney", round(member.get("canUseMoney").getAsDouble()
                    - payment.get("fromBalance").getAsDouble()));
        } else if (payment.has("preauthorized")) {
            addFrozen(MoneyEndpoints.deposit(member, seed), "unionpay", payment.get("preauthorized").getAsDouble());
        } else if (payment.has("prepaidOrderId")) {
            member.addProperty("canUseCoupon", round(member.get("canUseCoupon").getAsDouble()
                    - payment.get("fromCoupon").getAsDouble()));
            JsonObject order = InstantOrderEndpoints.order(state, seed, member, payment.get("prepaidOrderId").getAsLong());
            order.addProperty("status", order.get("status").getAsInt() == 14 ? 11 : 10);
            order.addProperty("prepaid", true);
        } else {
            return false;
        }
        payment.addProperty("paid", true);
        return true;
    }

    /**
     * A recharge of the deposit account ({@code carshare/pay/create} with bizType 4) by {@code money}:
     * from the balance first when {@code useBalance}, the rest through a payment; covered by the
     * balance, it is settled at once.
     */
    static JsonObject rechargeDeposit(State state, Seed seed, JsonObject member, ApiRequest r) {
        double money = Double.parseDouble(r.require("money"));
        if (money <= 0) {
            throw new Answers.Failure("202", "充值金额不正确");
        }
        double fromBalance = Boolean.parseBoolean(r.str("useBalance"))
                ? Math.min(money, member.get("canUseMoney").getAsDouble()) : 0;
        JsonObject payment = new JsonObject();
        payment.addProperty("id", state.nextId());
        payment.add("memberId", member.get("memberId"));
        payment.addProperty("depositRecharge", money);
        payment.addProperty("fromBalance", fromBalance);
        payment.addProperty("bankType", r.str("bankType"));
        payment.addProperty("paid", false);
        state.table("payments").add(payment);
        if (fromBalance >= money) {
            settle(state, member, payment, seed);
        }
        return Answers.ok(InstantOrderEndpoints.payBean("DEPOSIT-" + payment.get("id").getAsLong(), round(money - fromBalance)));
    }

    /** Confirms the member's latest payment, a UnionPay pre-authorisation, with the bank's results. */
    static JsonObject confirmPreauthorization(State state, Seed seed, JsonObject member) {
        JsonObject payment = null;
        for (JsonObject p : state.table("payments")) {
            if (p.get("memberId").equals(member.get("memberId"))) {
                payment = p;
            }
        }
        if (payment == null || !payment.has("preauthorized") || payment.get("paid").getAsBoolean()) {
            throw new Answers.Failure("202", "没有待确认的预授权");
        }
        settle(state, member, payment, seed);
        JsonObject data = new JsonObject();
        data.addProperty("orderState", 1);
        return Answers.ok(data);
    }

    /** What is still to pay of an order waiting at {@code status} in InstantPayDetailBean's shape. */
    private static JsonObject prepay(State state, Seed seed, JsonObject member, long orderId, int status) {
        JsonObject order = waiting(state, seed, member, orderId, status);
        JsonObject detail = order.deepCopy();
        JsonArray fees = new JsonArray();
        JsonObject fee = new JsonObject();
        fee.addProperty("name", status == 14 ? "预定费用" : "日租费用");
        fee.addProperty("count", order.get("rentDays").getAsInt() + "天");
        fee.addProperty("totalFee", rent(seed, order));
        fees.add(fee);
        detail.add("priceList", fees);
        detail.addProperty("total", rent(seed, order));
        detail.addProperty("balance", member.get("canUseMoney").getAsDouble());
        detail.addProperty("coupon", member.get("canUseCoupon").getAsDouble());
        detail.addProperty("aliPay", true);
        detail.addProperty("wechatPay", true);
        detail.addProperty("unionPay", true);
        detail.addProperty("coinPay", false);
        detail.add("usableCoins", new JsonArray());
        detail.add("discountList", new JsonArray());
        detail.add("packageList", new JsonArray());
        return detail;
    }

    /**
     * Pays the prepayment of an order waiting at {@code status}: the coupon balance first when
     * chosen, the rest through a payment; paid in full, the order moves on at once.
     */
    private static JsonObject pay(State state, Seed seed, JsonObject member, ApiRequest r, int status) {
        JsonObject order = waiting(state, seed, member, r.requireLong("orderId"), status);
        double rest = rent(seed, order);
        double fromCoupon = Boolean.parseBoolean(r.str("useCoupon"))
                ? Math.min(rest, member.get("canUseCoupon").getAsDouble()) : 0;
        rest = round(rest - fromCoupon);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", state.nextId());
        payment.add("memberId", member.get("memberId"));
        payment.add("prepaidOrderId", order.get("orderId"));
        payment.addProperty("fromCoupon", fromCoupon);
        payment.addProperty("bankType", r.str("bankType"));
        payment.addProperty("paid", false);
        state.table("payments").add(payment);
        if (rest <= 0) {
            settle(state, member, payment, seed);
        }
        return Answers.ok(InstantOrderEndpoints.payBean("PREPAY-" + payment.get("id").getAsLong(), rest));
    }

    private static JsonObject waiting(State state, Seed seed, JsonObject member, long orderId, int status) {
        JsonObject order = InstantOrderEndpoints.order(state, seed, member, orderId);
        if (order.get("status").getAsInt() != status || order.has("prepaid") || !order.has("rentDays")) {
            throw new Answers.Failure("202", "订单不是待支付状态");
        }
        return order;
    }

    /** The order's days at its car model's day price. */
    private static double rent(Seed seed, JsonObject order) {
        return round(order.get("rentDays").getAsInt() * price(seed, order.get("modelId").getAsLong()).get("dayPrice").getAsDouble());
    }

    /**
     * Freezes what is missing of the deposit for the car from the member's deposit account;
     * false, and nothing frozen, when the account holds too little.
     */
    private static boolean freeze(Seed seed, JsonObject member, long carId) {
        JsonObject deposit = MoneyEndpoints.deposit(member, seed);
        double missing = missingDeposit(seed, deposit, carId);
        double able = deposit.get("ableCashDeposit").getAsDouble();
        if (missing > able) {
            return false;
        }
        deposit.addProperty("ableCashDeposit", round(able - missing));
        addFrozen(deposit, "cash", missing);
        return true;
    }

    /** Adds to the frozen deposit, in total and as the car sharing's cash or UnionPay part. */
    private static void addFrozen(JsonObject deposit, String part, double amount) {
        deposit.addProperty("freezeDeposit", round(deposit.get("freezeDeposit").getAsDouble() + amount));
        JsonObject carShare = deposit.getAsJsonObject("carShare");
        carShare.addProperty(part, round(carShare.get(part).getAsDouble() + amount));
    }

    private static double missingDeposit(Seed seed, JsonObject deposit, long carId) {
        double need = price(seed, car(seed, carId).get("modelId").getAsLong()).get("deposit").getAsDouble();
        return Math.max(0, round(need - deposit.get("freezeDeposit").getAsDouble()));
    }

    /**
     * Opens the order of a placing request whose deposit is frozen, or of an approved unit request
     * (table orders, see InstantEndpoints).
     */
    static JsonObject open(State state, Seed seed, JsonObject member, JsonObject request) {
        long carId = request.get("carId").getAsLong();
        JsonObject car = car(seed, carId);
        JsonObject model = null;
        for (JsonElement type : seed.list("carTypes")) {
            if (type.getAsJsonObject().get("modelId").equals(car.get("modelId"))) {
                model = type.getAsJsonObject();
            }
        }
        boolean daily = request.get("subType").getAsInt() == 1;
        boolean booked = request.has("bookedTakeTime");
        long orderId = state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", "IC" + orderId);
        order.addProperty("orderType", 1);
        order.addProperty("type", 1);
        order.add("memberId", member.get("memberId"));
        order.addProperty("carId", carId);
        order.add("carno", car.get("carno"));
        order.add("carNo", car.get("carno"));
        order.add("modelId", car.get("modelId"));
        order.add("carModelName", model.get("modelName"));
        order.add("powerType", model.get("powerType"));
        order.addProperty("endurance", car.get("endurance").getAsString());
        // where the car stands, as the return reads it
        order.add("lat", car.get("lat"));
        order.add("lon", car.get("lon"));
        order.add("pklId", request.get("takeAddr"));
        order.add("estiRetAddr", request.get("estiRetAddr"));
        order.addProperty("takeParkinglot", stationName(seed, request.get("takeAddr").getAsLong()));
        order.addProperty("retParkinglot", stationName(seed, request.get("estiRetAddr").getAsLong()));
        // a car at its station (carPointType 0), to be taken within TAKE_MINUTES
        JsonObject station = FindCarEndpoints.station(seed, request.get("takeAddr").getAsLong());
        order.add("takePklId", request.get("takeAddr"));
        order.addProperty("carPointType", 0);
        order.add("carPointName", station.get("csoName"));
        order.add("takeAddrName", station.get("csoAddr"));
        order.addProperty("freeTakeTime", String.valueOf(TAKE_MINUTES));
        order.addProperty("takeTimetl", System.currentTimeMillis() + TAKE_MINUTES * 60_000L);
        SimpleDateFormat shown = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        order.addProperty("takeTime", shown.format(new Date()));
        order.addProperty("rettime", "");
        order.add("subType", request.get("subType"));
        order.addProperty("shortRentType", daily ? 1 : 0);
        if (daily) {
            Date end = parse(request.get("estiRetTime").getAsString());
            long from = booked ? parse(request.get("bookedTakeTime").getAsString()).getTime() : System.currentTimeMillis();
            order.addProperty("rentDays", Math.max(1, (int) Math.ceil((end.getTime() - from) / 86_400_000.0)));
            order.addProperty("rettime", shown.format(end));
        }
        // 10: placed, waiting for the member to take the car; 0: a daily rental's rent to prepay;
        // 14: a booking's fee to pay.
        order.addProperty("status", booked ? 14 : daily ? 0 : 10);
        if (booked) {
            order.add("bookedTakeTime", request.get("bookedTakeTime"));
            order.addProperty("takeTime", shown.format(parse(request.get("bookedTakeTime").getAsString())));
        }
        order.addProperty("door", "locked");
        InstantOrderEndpoints.table(state, seed, "orders").add(order);
        return order;
    }

    private static JsonObject hold(State state, JsonObject member, long cstId) {
        for (JsonObject hold : state.table("depositHolds")) {
            if (hold.get("cstId").getAsLong() == cstId && hold.get("memberId").equals(member.get("memberId"))) {
                if (hold.get("expireTime").getAsLong() < System.currentTimeMillis()) {
                    throw new Answers.Failure("202", "订单已超时，请重新下单");
                }
                return hold;
            }
        }
        throw new Answers.Failure("202", "订单不存在");
    }

    static JsonObject car(Seed seed, long carId) {
        for (JsonElement element : seed.list("cars")) {
            if (element.getAsJsonObject().get("carId").getAsLong() == carId) {
                return element.getAsJsonObject();
            }
        }
        throw new Answers.Failure("404", "车辆不存在");
    }

    static JsonObject price(Seed seed, long modelId) {
        for (JsonElement element : seed.list("prices")) {
            if (element.getAsJsonObject().get("modelId").getAsLong() == modelId) {
                return element.getAsJsonObject();
            }
        }
        throw new Answers.Failure("202", "车型无价格");
    }

    static String stationName(Seed seed, long stationId) {
        for (JsonElement element : seed.list("stations")) {
            if (element.getAsJsonObject().get("csoId").getAsLong() == stationId) {
                return element.getAsJsonObject().get("csoName").getAsString();
            }
        }
        return "";
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        } catch (ParseException | NullPointerException e) {
            throw new Answers.Failure("400", "缺少参数: estiRetTime");
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
