package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders after the ride and what hangs on them: the member's orders by list (1 not finished,
 * 3 finished: status 5 done or 4 cancelled), an order's deductions, a car's reported problems
 * (all members' reports on that car, and the member's own among them; no car: the member's own), the car parts one reports
 * on (seed {@code carParts}, each under its {@code parentId}, -1 at the top), a new report stored, the
 * parking compensation of an outlet, and a car's condition at taking it (its H5 page, the
 * pictures sent or skipped), and paying an order: its detail, its fees (its minutes and kilometres
 * at the seed price of its car model) less the red packets (spent when paid), coupon and balance
 * chosen, the rest paid through a
 * payment that {@code carshare/pay/verify} settles; the evaluation labels by star level (seed
 * {@code evaluateLabels}, each with the levels it shows at), a finished order's evaluation, and an
 * order's items still to pay ({@code waitPays}: PayItemBean fields; payState 1 to pay, 2 paid).
 * Table {@code orders} (seeded from {@code orders}) holds OrderBean fields plus {@code memberId}
 * (absent: every member's past order), {@code carId} and {@code deductions}; {@code carIssues}
 * (seeded from {@code carIssues}) holds CarReportBean fields plus {@code carId} and
 * {@code memberId}; {@code carConditions} holds the car-condition pictures sent at taking a car
 * (none when the member skipped them); the photo check of a car taken ({@code car/submitTakeCarPic})
 * keeps its pictures, by part type, on the order ({@code takePictures}). The condition page is an
 * H5 page on the stand-in.
 * Finishing the check of a car taken ends the order's check time ({@code surplusCheckTime} 0).
 * Table {@code relayPublishes}: an order's relay publish ({@code relay/share}), one listed per order
 * until cancelled; edited again ({@code relay/rePublish}) while nobody took it, its shares kept
 * ({@code sharedTo}); cancelling one that a member took ({@code takerId}) costs a fine. A relay
 * order ({@code orderType} 6) gives its detail by {@code relay/v2/getRelayOrderInfoById} too.
 * The order lists also hold the member's long-rent orders, test drives and intelligent trips, each
 * listed by its own area.
 * The home tips: one per open order of the member's own (rows with its {@code memberId}), its
 * {@code type} the tip type the app opens the order's next screen by (none for a visitor).
 */
public final class InstantOrderEndpoints implements Endpoints {

    private static final int PAGE_SIZE = 10;
    /** Fine for cancelling a relay publish that a member already took. */
    private static final double RELAY_FINE = 20;
    /** A home tip's text by its type. */
    private static final Map<Integer, String> TIP_TEXTS = new HashMap<>();

    static {
        TIP_TEXTS.put(-2, "您有一笔日租订单待预付租金");
        TIP_TEXTS.put(9, "您有一笔订单待取车");
        TIP_TEXTS.put(-4, "您有一笔预订订单待取车");
        TIP_TEXTS.put(-3, "您有一笔预订费用待支付");
        TIP_TEXTS.put(3, "您有一笔订单正在用车中");
        TIP_TEXTS.put(4, "您有一笔订单待支付");
    }

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/order/orderlist/byplatform", r -> {
            boolean finished = "3".equals(r.require("type"));
            // the order list counts its pages from 0
            int page = r.str("page") == null ? 1 : (int) r.requireLong("page") + 1;
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject order : table(state, seed, "orders")) {
                    int status = order.get("status").getAsInt();
                    if (mine(order, member) && (status == 5 || status == 4) == finished) {
                        list.add(order.deepCopy());
                    }
                }
                list.addAll(LongRentEndpoints.rows(state, member, !finished));
                list.addAll(TestDriveEndpoints.rows(state, member, !finished));
                list.addAll(IntelligentEndpoints.rows(state, seed, member, !finished));
            }
            return Answers.page(list, page, PAGE_SIZE);
        });
        router.on("carshare/member/getHomeTip2", r -> {
            JsonArray tips = new JsonArray();
            synchronized (state) {
                JsonObject member = state.memberOrNull(r);
                for (JsonObject order : table(state, seed, "orders")) {
                    int type = tipType(order);
                    if (member != null && order.has("memberId") && order.get("memberId").equals(member.get("memberId"))
                            && type != 0) {
                        JsonObject tip = new JsonObject();
                        tip.add("objectId", order.get("orderId"));
                        tip.addProperty("type", type);
                        tip.addProperty("message", TIP_TEXTS.get(type));
                        tips.add(tip);
                    }
                }
            }
            return Answers.list(tips);
        });
        router.on("relay/deduction/list", r -> {
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                return Answers.ok(order.has("deductions") ? order.get("deductions").deepCopy() : new JsonArray());
            }
        });
        router.on("carshare/car/getCarIssue", r -> {
            long carId = r.requireLong("carId");
            JsonArray all = new JsonArray();
            JsonArray own = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject issue : table(state, seed, "carIssues")) {
                    boolean byMember = member.get("memberId").equals(issue.get("memberId"));
                    // no car (0): the member's own reports on any car
                    if (carId == 0 ? byMember : issue.get("carId").getAsLong() == carId) {
                        all.add(issue.deepCopy());
                        if (byMember) {
                            own.add(issue.deepCopy());
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", all);
            data.add("useList", own);
            return Answers.ok(data);
        });
        router.on("carshare/car/putMemberIssue", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject issue = new JsonObject();
                issue.addProperty("issueId", state.nextId());
                issue.add("memberId", member.get("memberId"));
                issue.addProperty("carId", r.requireLong("carId"));
                // the part sent by id and name, its kind of problem by id: stored by names as listed
                JsonObject part = carPart(seed, r.requireLong("carParts"));
                issue.add("carParts", part.get("cscpName"));
                issue.addProperty("problemType", problemName(part, r.requireLong("problemType")));
                issue.addProperty("content", r.str("parts"));
                issue.addProperty("orderId", r.requireLong("orderId"));
                JsonArray images = new JsonArray();
                String urls = r.str("images");
                if (urls != null) {
                    for (String url : urls.split(",")) {
                        if (!url.isEmpty()) {
                            images.add(url);
                        }
                    }
                }
                issue.add("images", images);
                issue.addProperty("addTime", System.currentTimeMillis());
                table(state, seed, "carIssues").add(issue);
            }
            return Answers.ok(null);
        });
        router.on("carshare/getParkingCompensationExplain", r -> {
            long pklId = r.requireLong("pklId");
            JsonObject member;
            synchronized (state) {
                member = state.memberOrNull(r);
            }
            for (JsonElement e : seed.list("compensations")) {
                JsonObject compensation = e.getAsJsonObject();
                if (compensation.get("pklId").getAsLong() == pklId) {
                    compensation.remove("pklId");
                    compensation.addProperty("explainText", member == null ? ""
                            : "停车费超出部分按补偿红包返还，最高" + compensation.get("compensationCoupon").getAsString() + "元");
                    return Answers.ok(compensation);
                }
            }
            throw new Answers.Failure("202", "该网点无停车补偿");
        });
        router.on("carshare/getParkingCompensationInform", r -> {
            JsonObject answer = new JsonObject();
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                String station = order.has("takePklId") ? "takePklId" : "pklId";
                for (JsonElement e : seed.list("compensations")) {
                    JsonObject compensation = e.getAsJsonObject();
                    if (order.has(station) && compensation.get("pklId").equals(order.get(station))) {
                        answer.addProperty("informText", "本网点停车费超出部分按补偿红包返还，最高"
                                + compensation.get("compensationCoupon").getAsString() + "元");
                    }
                }
            }
            return Answers.ok(answer);
        });
        router.on("carshare/car/getCarIssueH5", r -> {
            long carId = r.requireLong("carId");
            long orderId = r.requireLong("orderId");
            synchronized (state) {
                state.member(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("carId", String.valueOf(carId));
            data.addProperty("carIssueUrl", "/h5/carIssue?carId=" + carId + "&orderId=" + orderId);
            return Answers.ok(r.onThisHost(data));
        });
        router.on("carshare/car/submitCarIssuePic", r -> {
            JsonElement imgs = r.fields.get("imgs");
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) {
                throw new Answers.Failure("202", "请先拍摄车况照片");
            }
            synchronized (state) {
                state.table("carConditions").add(condition(state.member(r), r, imgs));
            }
            return Answers.ok(null);
        });
        router.on("car/submitTakeCarPic", r -> {
            JsonElement imgs = r.fields.get("imgs");
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) {
                throw new Answers.Failure("202", "请先拍摄车辆照片");
            }
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                if (!order.has("takePictures")) {
                    order.add("takePictures", new JsonArray());
                }
                order.getAsJsonArray("takePictures").addAll(imgs.getAsJsonArray());
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/ignoreCarIssuePic", r -> {
            synchronized (state) {
                state.table("carConditions").add(condition(state.member(r), r, new JsonArray()));
            }
            return Answers.ok(null);
        });
        router.on("carshare/order/v2/detail", r -> {
            JsonObject intelligent = IntelligentEndpoints.orderDetail(state, seed, r);
            if (intelligent != null) {
                return intelligent;
            }
            synchronized (state) {
                return Answers.ok(rideDetail(seed, order(state, seed, state.member(r), r.requireLong("orderId"))));
            }
        });
        router.on("relay/v2/getRelayOrderInfoById", r -> {
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                if (!order.has("orderType") || order.get("orderType").getAsInt() != 6) {
                    throw new Answers.Failure("202", "接力订单不存在");
                }
                return Answers.ok(rideDetail(seed, order));
            }
        });
        router.on("carshare/order/finishCheck", r -> {
            synchronized (state) {
                order(state, seed, state.member(r), r.requireLong("orderId")).addProperty("surplusCheckTime", 0);
            }
            return Answers.ok(null);
        });
        router.on("relay/share", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = order(state, seed, member, r.requireLong("orderId"));
                if (relay(state, order.get("orderId").getAsLong()) != null) {
                    throw new Answers.Failure("201", "该订单已发布接力");
                }
                JsonObject publish = new JsonObject();
                publish.addProperty("publishId", state.nextId());
                publish.addProperty("shareId", state.nextId());
                publish.add("orderId", order.get("orderId"));
                publish.addProperty("orderCode", r.require("orderCode"));
                place(publish, r);
                publish.addProperty("cancelled", false);
                state.table("relayPublishes").add(publish);
                return published(publish);
            }
        });
        router.on("relay/selectPublishInfoByIdApp", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject publish = publish(state, r.requireLong("publishId"));
                order(state, seed, member, publish.get("orderId").getAsLong());
                JsonObject info = publish.deepCopy();
                info.addProperty("relayStartTime", parseTime(publish.get("relayStartTime").getAsString()));
                return Answers.ok(info);
            }
        });
        router.on("relay/getCancelPublishStatusAndFine", r -> {
            synchronized (state) {
                state.member(r);
                JsonObject publish = publish(state, r.requireLong("publishId"));
                JsonObject status = new JsonObject();
                status.addProperty("status", publish.has("takerId"));
                status.addProperty("value", publish.has("takerId") ? RELAY_FINE : 0);
                return Answers.ok(status);
            }
        });
        router.on("relay/cancelPublish", r -> {
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                JsonObject publish = relay(state, order.get("orderId").getAsLong());
                if (publish == null) {
                    throw new Answers.Failure("201", "没有可取消的接力");
                }
                publish.addProperty("cancelled", true);
                return Answers.ok(null);
            }
        });
        router.on("relay/rePublish", r -> {
            synchronized (state) {
                JsonObject publish = publish(state, r.requireLong("publishId"));
                order(state, seed, state.member(r), publish.get("orderId").getAsLong());
                if (publish.get("cancelled").getAsBoolean() || publish.has("takerId")) {
                    throw new Answers.Failure("201", "该接力已取消或已有用户接单");
                }
                place(publish, r);
                return published(publish);
            }
        });
        router.on("relay/shareState", r -> {
            synchronized (state) {
                JsonObject publish = publish(state, r.requireLong("publishId"));
                order(state, seed, state.member(r), publish.get("orderId").getAsLong());
                if (publish.get("shareId").getAsLong() != r.requireLong("shareId")) {
                    throw new Answers.Failure("202", "分享信息不存在");
                }
                if (!publish.has("sharedTo")) {
                    publish.add("sharedTo", new JsonArray());
                }
                publish.getAsJsonArray("sharedTo").add(r.requireLong("platformType"));
                return Answers.ok(null);
            }
        });
        router.on("carshare/order/prepay", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = order(state, seed, member, r.requireLong("orderId"));
                JsonObject detail = order.deepCopy();
                detail.add("priceList", fees(order, seed));
                detail.addProperty("total", total(order, seed));
                detail.addProperty("balance", member.get("canUseMoney").getAsDouble());
                detail.addProperty("coupon", member.get("canUseCoupon").getAsDouble());
                detail.addProperty("aliPay", true);
                detail.addProperty("wechatPay", true);
                detail.addProperty("unionPay", true);
                JsonArray coins = new JsonArray();
                for (JsonElement e : MoneyEndpoints.redPackets(state, seed, member, "1")) {
                    JsonObject coin = e.getAsJsonObject();
                    if (Double.parseDouble(coin.get("startFee").getAsString()) <= total(order, seed)) {
                        coin.add("cscRemain", coin.get("piece"));
                        coins.add(coin);
                    }
                }
                detail.add("usableCoins", coins);
                detail.addProperty("coinPay", coins.size() > 0);
                detail.add("discountList", new JsonArray());
                detail.add("packageList", new JsonArray());
                return Answers.ok(detail);
            }
        });
        router.on("carshare/order/pay", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = order(state, seed, member, r.requireLong("orderId"));
                if (order.get("status").getAsInt() != 3) {
                    throw new Answers.Failure("202", "订单不是待支付状态");
                }
                double rest = total(order, seed);
                JsonArray coins = new JsonArray();
                double fromCoins = 0;
                JsonElement useCoins = r.fields.get("useCoins");
                if (useCoins != null && useCoins.isJsonArray()) {
                    for (JsonElement id : useCoins.getAsJsonArray()) {
                        JsonObject coin = coin(state, member, id.getAsLong());
                        coins.add(coin.get("coinId"));
                        fromCoins += coin.get("piece").getAsDouble();
                    }
                }
                fromCoins = Math.min(rest, fromCoins);
                rest = round(rest - fromCoins);
                double fromCoupon = Boolean.parseBoolean(r.str("useCoupon"))
                        ? Math.min(rest, member.get("canUseCoupon").getAsDouble()) : 0;
                rest = round(rest - fromCoupon);
                double fromBalance = Boolean.parseBoolean(r.str("useBalance"))
                        ? Math.min(rest, member.get("canUseMoney").getAsDouble()) : 0;
                rest = round(rest - fromBalance);
                JsonObject payment = new JsonObject();
                payment.addProperty("id", state.nextId());
                payment.add("memberId", member.get("memberId"));
                payment.add("orderId", order.get("orderId"));
                payment.add("coins", coins);
                payment.addProperty("fromCoins", fromCoins);
                payment.addProperty("fromCoupon", fromCoupon);
                payment.addProperty("online", rest);
                payment.addProperty("fromBalance", fromBalance);
                payment.addProperty("bankType", r.str("bankType"));
                payment.addProperty("paid", false);
                state.table("payments").add(payment);
                if (rest <= 0) {
                    settleOrder(state, member, payment);
                }
                return Answers.ok(payBean("ORDER-" + payment.get("id").getAsLong(), rest));
            }
        });
        router.on("carshare/order/lable", r -> {
            JsonObject groups = new JsonObject();
            for (int level = 1; level <= 5; level++) {
                groups.add("list" + level, new JsonArray());
            }
            for (JsonElement e : seed.list("evaluateLabels")) {
                JsonObject label = e.getAsJsonObject();
                for (JsonElement level : label.remove("levels").getAsJsonArray()) {
                    groups.getAsJsonArray("list" + level.getAsInt()).add(label);
                }
            }
            return Answers.ok(groups);
        });
        router.on("carshare/order/putEvaluation", r -> {
            long degree = r.requireLong("degree");
            if (degree < 1 || degree > 5) {
                throw new Answers.Failure("202", "请选择评价星级");
            }
            synchronized (state) {
                JsonObject order = order(state, seed, state.member(r), r.requireLong("orderId"));
                if (order.get("status").getAsInt() != 5) {
                    throw new Answers.Failure("202", "订单未完成，不能评价");
                }
                if (order.has("isEvaluate") && order.get("isEvaluate").getAsBoolean()) {
                    throw new Answers.Failure("202", "订单已评价");
                }
                JsonObject evaluation = new JsonObject();
                evaluation.addProperty("degree", degree);
                evaluation.addProperty("comment", r.str("comment"));
                evaluation.addProperty("label", r.str("label"));
                order.add("evaluation", evaluation);
                order.addProperty("isEvaluate", true);
            }
            return Answers.ok(null);
        });
        router.on("carshare/car/getCarParts", r -> {
            long parentId = r.requireLong("parentId");
            synchronized (state) {
                state.member(r);
            }
            JsonArray parts = new JsonArray();
            for (JsonElement e : seed.list("carParts")) {
                JsonObject part = e.getAsJsonObject();
                if (part.get("parentId").getAsLong() == parentId) {
                    JsonArray children = new JsonArray();
                    for (JsonElement c : seed.list("carParts")) {
                        if (c.getAsJsonObject().get("parentId").equals(part.get("cscpId"))) {
                            children.add(c);
                        }
                    }
                    part.add("child", children);
                    parts.add(part);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", parts);
            return Answers.ok(data);
        });
        router.on("carshare/waitpay/getPayList", r -> {
            long payState = r.requireLong("payState");
            int page = r.str("page") == null ? 1 : (int) r.requireLong("page") + 1;
            JsonArray items;
            synchronized (state) {
                items = waitPays(state, seed, state.member(r), payState);
            }
            return Answers.page(items, page, PAGE_SIZE);
        });
    }

    /** The member's items to pay in the pay state (1 to pay, 2 paid), as the items-to-pay list shows them. */
    static JsonArray waitPays(State state, Seed seed, JsonObject member, long payState) {
        JsonArray items = new JsonArray();
        for (JsonObject order : table(state, seed, "orders")) {
            if (mine(order, member) && order.has("waitPays")) {
                for (JsonElement item : order.getAsJsonArray("waitPays")) {
                    if (item.getAsJsonObject().get("payState").getAsLong() == payState) {
                        items.add(item.deepCopy());
                    }
                }
            }
        }
        return items;
    }

    /**
     * A payment of one of an order's items to pay ({@code carshare/pay/create} with payType 7 and
     * the item's recordId as extendData); {@code carshare/pay/verify} settles it.
     */
    static JsonObject payWaitItem(State state, Seed seed, JsonObject member, ApiRequest r) {
        long recordId = r.requireLong("extendData");
        for (JsonObject order : table(state, seed, "orders")) {
            if (mine(order, member) && order.has("waitPays")) {
                for (JsonElement e : order.getAsJsonArray("waitPays")) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("recordId").getAsLong() == recordId && item.get("payState").getAsInt() == 1) {
                        JsonObject payment = new JsonObject();
                        payment.addProperty("id", state.nextId());
                        payment.add("memberId", member.get("memberId"));
                        payment.add("recordId", item.get("recordId"));
                        payment.addProperty("bankType", r.str("bankType"));
                        payment.addProperty("paid", false);
                        state.table("payments").add(payment);
                        return Answers.ok(payBean("ITEM-" + payment.get("id").getAsLong(), item.get("amount").getAsDouble()));
                    }
                }
            }
        }
        throw new Answers.Failure("202", "待支付项目不存在");
    }

    /**
     * Closes an order paid for ({@code carshare/pay/verify} calls it for a payment of an order; a
     * payment of an item to pay only marks the item paid): the red packets used are spent, the coupon and balance parts leave the member's accounts and
     * the order is done, keeping what paid it ({@code discountPriceList}, {@code onlinePayFee}).
     */
    static void settleOrder(State state, JsonObject member, JsonObject payment) {
        payment.addProperty("paid", true);
        if (payment.has("recordId")) {
            for (JsonObject order : state.table("orders")) {
                if (order.has("waitPays")) {
                    for (JsonElement item : order.getAsJsonArray("waitPays")) {
                        if (item.getAsJsonObject().get("recordId").equals(payment.get("recordId"))) {
                            item.getAsJsonObject().addProperty("payState", 2);
                        }
                    }
                }
            }
            return;
        }
        member.addProperty("canUseCoupon", round(member.get("canUseCoupon").getAsDouble()
                - payment.get("fromCoupon").getAsDouble()));
        member.addProperty("canUseMoney", round(member.get("canUseMoney").getAsDouble()
                - payment.get("fromBalance").getAsDouble()));
        for (JsonElement coin : payment.getAsJsonArray("coins")) {
            state.table("redPackets").removeIf(p -> p.get("coinId").equals(coin));
        }
        for (JsonObject order : state.table("orders")) {
            if (order.get("orderId").equals(payment.get("orderId"))) {
                order.addProperty("status", 5);
                order.addProperty("statusText", "已完成");
                JsonArray discounts = new JsonArray();
                for (String[] part : new String[][]{{"优惠券", "fromCoins"}, {"安行币", "fromCoupon"}, {"余额", "fromBalance"}}) {
                    double amount = payment.get(part[1]).getAsDouble();
                    if (amount > 0) {
                        JsonObject discount = new JsonObject();
                        discount.addProperty("name", part[0]);
                        discount.addProperty("totalFee", -amount);
                        discounts.add(discount);
                    }
                }
                order.add("discountPriceList", discounts);
                order.add("onlinePayFee", payment.get("online"));
            }
        }
    }

    /** An order's detail: the order, a ride's fees and what paid them (red packets, coupon and balance, the rest online). */
    private static JsonObject rideDetail(Seed seed, JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.add("priceList", order.has("minutes") ? fees(order, seed) : new JsonArray());
        detail.addProperty("totalFee", order.has("minutes") ? total(order, seed) : 0);
        if (!order.has("discountPriceList")) {
            detail.add("discountPriceList", new JsonArray());
        }
        return detail;
    }

    /** What the pay SDKs are started with for a trade of {@code toPay}; nothing to pay: paid. */
    static JsonObject payBean(String trade, double toPay) {
        JsonObject pay = new JsonObject();
        pay.addProperty("paymentStatus", toPay > 0 ? 0 : 1);
        pay.addProperty("urlData", "out_trade_no=" + trade + "&total_fee=" + toPay);
        pay.addProperty("tn", trade);
        pay.addProperty("appid", "wx-stand-in");
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", trade);
        pay.addProperty("noncestr", trade);
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packageStr", "Sign=WXPay");
        pay.addProperty("sign", trade);
        return pay;
    }

    /** One of the member's red packets that has not run out. */
    private static JsonObject coin(State state, JsonObject member, long coinId) {
        for (JsonObject coin : state.table("redPackets")) {
            if (coin.get("coinId").getAsLong() == coinId && coin.get("memberId").equals(member.get("memberId"))
                    && coin.get("cscEndTime").getAsLong() >= System.currentTimeMillis()) {
                return coin;
            }
        }
        throw new Answers.Failure("202", "优惠券不可用");
    }

    /**
     * The fees of a ride: its minutes and kilometres at its car model's prices, and its deductions
     * as one fine (priceType 1: the app lists them from it).
     */
    private static JsonArray fees(JsonObject order, Seed seed) {
        JsonObject price = null;
        for (JsonElement e : seed.list("prices")) {
            if (e.getAsJsonObject().get("modelId").equals(order.get("modelId"))) {
                price = e.getAsJsonObject();
            }
        }
        if (price == null) {
            throw new Answers.Failure("202", "车型无价格");
        }
        JsonArray fees = new JsonArray();
        fees.add(fee("时长费", order.get("minutes").getAsDouble(), "分钟", price.get("minutePrice").getAsDouble()));
        fees.add(fee("里程费", order.get("mileage").getAsDouble(), "公里", price.get("mileagePrice").getAsDouble()));
        if (order.has("deductions")) {
            double fines = 0;
            for (JsonElement deduction : order.getAsJsonArray("deductions")) {
                fines += deduction.getAsJsonObject().get("fee").getAsDouble();
            }
            JsonObject fine = new JsonObject();
            fine.addProperty("name", "罚金");
            fine.addProperty("count", order.getAsJsonArray("deductions").size() + "项");
            fine.addProperty("totalFee", round(fines));
            fine.addProperty("priceType", 1);
            fees.add(fine);
        }
        return fees;
    }

    private static JsonObject fee(String name, double count, String unit, double price) {
        JsonObject fee = new JsonObject();
        fee.addProperty("name", name);
        fee.addProperty("count", (count == Math.rint(count) ? String.valueOf((long) count) : String.valueOf(count)) + unit);
        fee.addProperty("totalFee", round(count * price));
        return fee;
    }

    private static double total(JsonObject order, Seed seed) {
        double total = 0;
        for (JsonElement fee : fees(order, seed)) {
            total += fee.getAsJsonObject().get("totalFee").getAsDouble();
        }
        return round(total);
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static JsonObject carPart(Seed seed, long cscpId) {
        for (JsonElement e : seed.list("carParts")) {
            if (e.getAsJsonObject().get("cscpId").getAsLong() == cscpId) {
                return e.getAsJsonObject();
            }
        }
        throw new Answers.Failure("202", "车辆部位不存在");
    }

    private static String problemName(JsonObject part, long spId) {
        for (JsonElement e : part.getAsJsonArray("cscpProblemType")) {
            if (e.getAsJsonObject().get("spId").getAsLong() == spId) {
                return e.getAsJsonObject().get("spName").getAsString();
            }
        }
        throw new Answers.Failure("202", "请选择问题类型");
    }

    /** What the member sent of the car's condition at taking it: the pictures by part, or none. */
    private static JsonObject condition(JsonObject member, ApiRequest r, JsonElement imgs) {
        JsonObject condition = new JsonObject();
        condition.add("memberId", member.get("memberId"));
        condition.addProperty("orderId", r.requireLong("orderId"));
        condition.addProperty("carId", r.requireLong("carId"));
        condition.addProperty("bizType", r.requireLong("bizType"));
        condition.add("imgs", imgs.deepCopy());
        return condition;
    }

    /** The named table, filled from the seed's list of that name on first use. */
    /** The order's relay publish that is still listed (not cancelled), or null. */
    private static JsonObject relay(State state, long orderId) {
        for (JsonObject publish : state.table("relayPublishes")) {
            if (publish.get("orderId").getAsLong() == orderId && !publish.get("cancelled").getAsBoolean()) {
                return publish;
            }
        }
        return null;
    }

    private static JsonObject publish(State state, long publishId) {
        for (JsonObject publish : state.table("relayPublishes")) {
            if (publish.get("publishId").getAsLong() == publishId) {
                return publish;
            }
        }
        throw new Answers.Failure("202", "接力信息不存在");
    }

    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new Answers.Failure("400", "时间格式错误: " + time);
        }
    }

    /**
     * The home tip type of an order by its status: -2 day rent to prepay, 9 car to take, -4 booked
     * car to take, -3 booking fee to pay, 3 in use, 4 to pay; 0 for an order that needs no tip.
     */
    private static int tipType(JsonObject order) {
        switch (order.get("status").getAsInt()) {
            case 0:
                return order.has("shortRentType") && order.get("shortRentType").getAsInt() == 1 ? -2 : 9;
            case 10:
                return 9;
            case 11:
            case 12:
                return -4;
            case 14:
                return -3;
            case 1:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    static List<JsonObject> table(State state, Seed seed, String name) {
        List<JsonObject> rows = state.table(name);
        if (rows.isEmpty()) {
            for (JsonElement row : seed.list(name)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    static boolean mine(JsonObject order, JsonObject member) {
        return !order.has("memberId") || order.get("memberId").equals(member.get("memberId"));
    }

    static JsonObject order(State state, Seed seed, JsonObject member, long orderId) {
        for (JsonObject order : table(state, seed, "orders")) {
            if (order.get("orderId").getAsLong() == orderId && mine(order, member)) {
                return order;
            }
        }
        throw new Answers.Failure("202", "订单不存在");
    }

    /** Where and when the request relays the car: its address, point, return outlet and start time. */
    private static void place(JsonObject publish, ApiRequest r) {
        publish.addProperty("address", r.require("address"));
        publish.addProperty("latitude", Double.parseDouble(r.require("latitude")));
        publish.addProperty("longitude", Double.parseDouble(r.require("longitude")));
        publish.addProperty("parkinglot", r.fields.getAsJsonArray("parkinglotList").get(0).getAsLong());
        publish.addProperty("relayStartTime", r.require("relayStartTime"));
    }

    /** A relay published: its ids and the title it is shared under. */
    private static JsonObject published(JsonObject publish) {
        JsonObject answer = new JsonObject();
        answer.add("publishId", publish.get("publishId"));
        answer.add("shareId", publish.get("shareId"));
        answer.addProperty("title", "接力用车 " + publish.get("address").getAsString());
        return Answers.ok(answer);
    }
}
