package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * Test drives: brands and models (from the seed's brands, carTypes and prices, with the
 * test-drive details of seed testDrive), 4S stores nearest first, reviews, drive types and fees;
 * orders (table testDriveOrders: book, list, detail, cancel, start, review); the member's
 * test-drive account (member fields tdDeposit, tdFreezed, tdUnion, tdRefunding) with its freeze
 * records (table testDriveDeposits); and payments: a payment is asked for (UnionPay tn, Alipay
 * order, WeChat order; table testDrivePayments) and settles only when a pay result names it.
 * The store's own steps (confirming a deep drive, taking the car back) are not requests of the
 * app: tests make them by changing an order's status.
 */
public final class TestDriveEndpoints implements Endpoints {
    static final String ORDERS = "testDriveOrders";
    static final String DEPOSITS = "testDriveDeposits";
    static final String PAYMENTS = "testDrivePayments";
    static final String REVIEWS = "testDriveReviews";
    private static final Pattern TN = Pattern.compile("tn=([\\w-]+)");
    private static final Pattern TRADE_NO = Pattern.compile("\"out_trade_no\":\"([\\w-]+)\"");

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("testdrive/brands.ashx", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement element : seed.list("brands")) {
                brands.add(brand(element.getAsJsonObject()));
            }
            return r.onThisHost(Answers.list(brands));
        });
        router.on("testdrive/models.ashx", r -> {
            long brandId = r.requireLong("brand");
            JsonArray groups = new JsonArray();
            for (JsonElement element : seed.list("carTypes")) {
                JsonObject type = element.getAsJsonObject();
                if (type.get("brandId").getAsLong() != brandId) {
                    continue;
                }
                JsonObject model = model(seed, type.get("modelId").getAsLong());
                String series = model.get("series").getAsString();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("name").getAsString().equals(series)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("name", series);
                    group.add("models", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("models").add(model);
            }
            return r.onThisHost(Answers.list(groups));
        });
        router.on("testdrive/modeldetail.ashx", r -> {
            JsonObject model = model(seed, r.requireLong("model"));
            model.add("reviews", reviewTags(seed, model.get("id").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("detail", model);
            return r.onThisHost(Answers.ok(data));
        });
        router.on("testdrive/storedistance.ashx", r -> {
            JsonObject model = model(seed, r.requireLong("model"));
            double lat = number(r.str("lat"));
            double lon = number(r.str("lon"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement id : model.getAsJsonArray("stores")) {
                JsonObject store = find(td(seed, "stores"), "id", id.getAsLong());
                double km = kilometres(lat, lon, store.get("lat").getAsDouble(), store.get("lon").getAsDouble());
                store.addProperty("distance", String.format(Locale.ROOT, "%.1f", km));
                stores.add(store);
            }
            stores.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            String limit = r.str("limit");
            JsonArray list = new JsonArray();
            for (JsonObject store : stores) {
                if (limit == null || list.size() < Integer.parseInt(limit)) {
                    list.add(store);
                }
            }
            return r.onThisHost(Answers.list(list));
        });
        router.on("testdrive/reviewtags.ashx", r -> Answers.list(reviewTags(seed, r.requireLong("model"))));
        router.on("testdrive/reviews.ashx", r -> {
            long modelId = r.requireLong("model");
            long tag = r.str("reviewsTag") == null ? 0 : r.requireLong("reviewsTag");
            JsonArray reviews = new JsonArray();
            for (JsonElement element : td(seed, "reviews")) {
                JsonObject review = element.getAsJsonObject();
                if (review.get("model").getAsLong() == modelId
                        && (tag == 0 || contains(review.getAsJsonArray("tags"), tag))) {
                    reviews.add(review);
                }
            }
            int page = r.str("page") == null ? 0 : (int) r.requireLong("page");
            return r.onThisHost(Answers.page(reviews, page + 1, 10));
        });
        router.on("testdrive/getDriveTypes.ashx", r -> {
            JsonObject model = model(seed, r.requireLong("model"));
            long storeId = r.requireLong("store");
            JsonObject data = new JsonObject();
            data.addProperty("istdrive", contains(model.getAsJsonArray("stores"), storeId) ? 1 : 0);
            data.addProperty("isddrive", contains(model.getAsJsonArray("deepStores"), storeId) ? 1 : 0);
            return Answers.ok(data);
        });
        router.on("testdrive/order/getPriceCost.ashx", r -> {
            JsonObject model = model(seed, r.requireLong("model"));
            if (!contains(model.getAsJsonArray("deepStores"), r.requireLong("store"))) {
                throw new Answers.Failure("404", "该门店不提供深度试驾");
            }
            return Answers.ok(model.get("deepPrice"));
        });
        router.on("testdrive/order/getOrderPrice.ashx", r -> {
            JsonObject price = new JsonObject();
            if (r.str("orderId") != null) {
                JsonObject order;
                synchronized (state) {
                    order = order(state, state.member(r), r.requireLong("orderId"));
                }
                price.add("payRent", order.get("payRent"));
                price.add("payDeductible", order.get("payPremium"));
                price.add("payTimeou", order.get("payTimeout"));
                price.add("payDeposit", order.get("deposit"));
                price.addProperty("payTotal", due(order));
                return Answers.ok(price);
            }
            JsonObject model = model(seed, r.requireLong("model"));
            JsonObject fees = model.getAsJsonObject("deepPrice");
            int days = days(r.require("startTime"), r.require("endTime"));
            double rent = fees.get("dayPrice").getAsDouble() * days;
            double deductible = fees.get("deductible").getAsDouble();
            price.addProperty("payRent", rent);
            price.addProperty("payDeductible", deductible);
            price.add("payDeposit", fees.get("deposit"));
            price.addProperty("payTimeou", 0);
            price.addProperty("payTotal", rent + ("true".equals(r.str("premium")) ? deductible : 0));
            return Answers.ok(price);
        });
        router.on("testdrive/order/saveorder.ashx", r -> {
            JsonObject model = model(seed, r.requireLong("model"));
            long storeId = r.requireLong("store");
            int driveType = (int) r.requireLong("drive_type");
            int days = (int) r.requireLong("bespeak_day");
            String time = r.require("bespeak_time");
            boolean premium = "true".equals(r.str("premium"));
            if (!contains(model.getAsJsonArray(driveType == 1 ? "deepStores" : "stores"), storeId)) {
                throw new Answers.Failure("404", "该车型在该4S店暂不能预约");
            }
            synchronized (state) {
                JsonObject member = state.member(r);
                for (JsonObject order : mine(state, member)) {
                    int status = order.get("status").getAsInt();
                    if (status == 4) {
                        throw new Answers.Failure("111", "您当前有订单未支付");
                    }
                    if (driveType == 1 && order.get("drivetype").getAsInt() == 1 && (status == 0 || status == 1)) {
                        throw new Answers.Failure("109", "当前您已有深度试驾订单");
                    }
                }
                if (driveType == 1 && account(member).get("tdRefunding").getAsBoolean()) {
                    throw new Answers.Failure("110", "您当前正在申请退款");
                }
                JsonObject store = find(td(seed, "stores"), "id", storeId);
                JsonObject fees = model.getAsJsonObject("deepPrice");
                JsonObject order = new JsonObject();
                order.addProperty("id", state.nextId());
                order.add("memberId", member.get("memberId"));
                order.add("modelId", model.get("id"));
                order.addProperty("storeId", storeId);
                order.addProperty("status", 0);
                order.addProperty("statusname", "已预约");
                order.addProperty("drivetype", driveType);
                order.addProperty("drivetypename", driveType == 1 ? "深度试驾" : "体验试驾");
                order.addProperty("bespeaktime", time);
                order.addProperty("bespeakday", days);
                order.add("brandname", model.get("brandname"));
                order.add("modelname", model.get("name"));
                order.add("modelimage", model.get("thumbnail"));
                order.add("storename", store.get("name"));
                order.add("storeaddress", store.get("address"));
                order.add("storetel", store.get("telphone"));
                order.addProperty("storelat", store.get("lat").getAsDouble());
                order.addProperty("storelon", store.get("lon").getAsDouble());
                double rent = driveType == 1 ? fees.get("dayPrice").getAsDouble() * days : 0;
                double premiumFee = driveType == 1 && premium ? fees.get("deductible").getAsDouble() : 0;
                order.addProperty("deposit", driveType == 1 ? fees.get("deposit").getAsDouble() : 0);
                order.addProperty("depositIsPay", false);
                order.addProperty("payRent", rent);
                order.addProperty("payPremium", premiumFee);
                order.addProperty("payTimeout", 0);
                order.addProperty("payTotal", rent + premiumFee);
                order.addProperty("isreview", 0);
                order.addProperty("isdrive", false);
                state.table(ORDERS).add(order);
                JsonObject data = new JsonObject();
                data.add("id", order.get("id"));
                return Answers.ok(data);
            }
        });
        router.on("testdrive/order/getOrderList.ashx", r -> {
            int driveType = (int) r.requireLong("driveType");
            int page = r.str("page") == null ? 0 : (int) r.requireLong("page");
            JsonArray list = new JsonArray();
            synchronized (state) {
                List<JsonObject> orders = mine(state, state.member(r));
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).get("drivetype").getAsInt() == driveType) {
                        list.add(orders.get(i).deepCopy());
                    }
                }
            }
            return r.onThisHost(Answers.page(list, page + 1, 10));
        });
        router.on("testdrive/order/getOrderDetail.ashx", r -> {
            synchronized (state) {
                return r.onThisHost(Answers.ok(order(state, state.member(r), r.requireLong("id")).deepCopy()));
            }
        });
        router.on("testdrive/cancel.ashx", r -> {
            synchronized (state) {
                JsonObject order = order(state, state.member(r), r.requireLong("order"));
                if (order.get("status").getAsInt() != 0) {
                    throw new Answers.Failure("300", "订单当前状态不能取消");
                }
                order.addProperty("status", 3);
                order.addProperty("statusname", "已取消");
            }
            return Answers.ok(null);
        });
        router.on("testdrive/begindrive.ashx", r -> {
            synchronized (state) {
                JsonObject order = order(state, state.member(r), r.requireLong("order"));
                boolean ready = order.get("status").getAsInt() == 1
                        && (order.get("drivetype").getAsInt() == 0 || order.get("depositIsPay").getAsBoolean());
                if (!ready) {
                    throw new Answers.Failure("300", "订单当前状态不能发送启动指令");
                }
                order.addProperty("isdrive", true);
                order.addProperty("begintime", now());
                JsonObject data = new JsonObject();
                data.addProperty("opId", state.nextId());
                return Answers.ok(data);
            }
        });
        router.on("testdrive/order/getOrderOperSta.ashx", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("opResult", 1);
            data.addProperty("failReason", "");
            data.addProperty("opId", r.requireLong("opId"));
            return Answers.ok(data);
        });
        router.on("testdrive/myreviews.ashx", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = order(state, member, r.requireLong("order"));
                JsonObject saved = null;
                for (JsonObject review : state.table(REVIEWS)) {
                    if (review.get("order").equals(order.get("id"))) {
                        saved = review;
                    }
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("havreview", saved != null);
                JsonArray tags = new JsonArray();
                for (JsonElement tag : td(seed, "reviewTags")) {
                    if (saved == null || saved.getAsJsonArray("tags").contains(tag.getAsJsonObject().get("id"))) {
                        tags.add(tag);
                    }
                }
                comment.add("tags", tags);
                if (saved != null) {
                    comment.add("level", saved.get("level"));
                    comment.add("content", saved.get("content"));
                }
                return Answers.ok(comment);
            }
        });
        router.on("testdrive/savereview.ashx", r -> {
            synchronized (state) {
                JsonObject order = order(state, state.member(r), r.requireLong("order"));
                if (order.get("status").getAsInt() != 2 || order.get("isreview").getAsInt() != 0) {
                    throw new Answers.Failure("300", "该订单不能评价");
                }
                JsonObject review = new JsonObject();
                review.add("order", order.get("id"));
                review.addProperty("level", r.requireLong("level"));
                review.addProperty("content", r.str("content"));
                JsonArray tags = new JsonArray();
                for (String tag : r.require("tags").split(",")) {
                    tags.add(Long.parseLong(tag.trim()));
                }
                review.add("tags", tags);
                state.table(REVIEWS).add(review);
                order.addProperty("isreview", 1);
            }
            return Answers.ok(null);
        });
        router.on("testdrive/account/getUserAccount.ashx", r -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject account = account(state.member(r));
                JsonObject deposit = new JsonObject();
                deposit.add("deposit_able", account.get("tdDeposit"));
                deposit.add("deposit_freezed", account.get("tdFreezed"));
                deposit.add("isRefunding", account.get("tdRefunding"));
                JsonObject unionpay = new JsonObject();
                unionpay.add("unionpay_acount", account.get("tdUnion"));
                data.add("deposit", deposit);
                data.add("unionpay", unionpay);
            }
            return Answers.ok(data);
        });
        router.on("testdrive/account/getDepositList.ashx", r -> records(state, r, 1));
        router.on("testdrive/account/getUnionpayList.ashx", r -> records(state, r, 2));
        router.on("testdrive/account/freezeDeposit.ashx", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = depositDue(order(state, member, r.requireLong("id")));
                JsonObject account = account(member);
                double amount = order.get("deposit").getAsDouble();
                if (account.get("tdDeposit").getAsDouble() < amount) {
                    throw new Answers.Failure("300", "押金账户余额不足，请先充值");
                }
                account.addProperty("tdDeposit", account.get("tdDeposit").getAsDouble() - amount);
                account.addProperty("tdFreezed", account.get("tdFreezed").getAsDouble() + amount);
                depositPaid(state, member, order, 1);
            }
            return Answers.ok(null);
        });
        router.on("testdrive/account/prepay.ashx", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = depositDue(order(state, member, r.requireLong("id")));
                return Answers.ok(tn(payment(state, member, 4, order.get("id").getAsLong(), order.get("deposit").getAsDouble())));
            }
        });
        router.on("testdrive/account/applyRefund.ashx", r -> {
            synchronized (state) {
                JsonObject account = account(state.member(r));
                if (account.get("tdFreezed").getAsDouble() > 0) {
                    throw new Answers.Failure("300", "您当前仍有金额被冻结，暂不能申请退款");
                }
                if (account.get("tdDeposit").getAsDouble() <= 0) {
                    throw new Answers.Failure("300", "押金账户没有可退金额");
                }
                account.addProperty("tdRefunding", true);
            }
            return Answers.ok(null);
        });
        router.on("testdrive/pay/getUnionpay.ashx", r -> {
            synchronized (state) {
                return Answers.ok(tn(asked(state, r)));
            }
        });
        router.on("testdrive/pay/getAliPay.ashx", r -> {
            JsonObject payment;
            synchronized (state) {
                payment = asked(state, r);
            }
            String biz = "{\"out_trade_no\":\"" + payment.get("tradeNo").getAsString()
                    + "\",\"total_amount\":\"" + payment.get("amount").getAsString() + "\"}";
            JsonObject data = new JsonObject();
            // The order string carries a fixed app_id and no sign or sign_type, so Alipay itself
            // would refuse it, since Alipay's app-payment order strings must be signed by the
            // merchant's server; here nothing reaches Alipay, and the payment settles only when
            // callbackPayment names this out_trade_no.
            data.addProperty("urlData", "app_id=stand-in&method=alipay.trade.app.pay&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8));
            return Answers.ok(data);
        });
        router.on("testdrive/pay/getWeChatPay.ashx", r -> {
            JsonObject payment;
            synchronized (state) {
                payment = asked(state, r);
            }
            JsonObject pay = new JsonObject();
            pay.add("csaId", payment.get("id"));
            // appid, partnerid and sign are fixed placeholders, and prepayid is this backend's own
            // trade number rather than one from WeChat Pay's unified order, so the WeChat SDK
            // would reject the payment; WeChat Pay needs a real prepay id and a signature over
            // these fields made with the merchant key, while here the payment settles only through
            // callbackByWeChat with this csaId.
            pay.addProperty("appid", "stand-in");
            pay.addProperty("partnerid", "stand-in");
            pay.add("prepayid", payment.get("tradeNo"));
            pay.add("noncestr", payment.get("tradeNo"));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("packageStr", "Sign=WXPay");
            pay.addProperty("sign", "stand-in");
            JsonObject data = new JsonObject();
            data.add("map", pay);
            return Answers.ok(data);
        });
        router.on("testdrive/pay/verify.ashx", r -> settle(state, r, TN.matcher(r.require("results"))));
        router.on("testdrive/pay/callbackPayment.ashx", r -> settle(state, r, TRADE_NO.matcher(r.require("resultInfo"))));
        router.on("testdrive/pay/callbackByWeChat.ashx", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                if (!"true".equals(r.str("isSuccess"))) {
                    throw new Answers.Failure("300", "支付未完成");
                }
                JsonObject payment = find(state.table(PAYMENTS), "id", r.requireLong("csaId"));
                return paid(state, member, payment);
            }
        });
        router.on("testdrive/pay/orderPay.ashx", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject order = order(state, member, r.requireLong("id"));
                if (order.get("status").getAsInt() != 4) {
                    throw new Answers.Failure("300", "订单当前无需支付");
                }
                double amount = due(order);
                if (member.get("canUseMoney").getAsDouble() < amount) {
                    throw new Answers.Failure("300", "账户余额不足");
                }
                member.addProperty("canUseMoney", member.get("canUseMoney").getAsDouble() - amount);
                orderPaid(order);
            }
            return Answers.ok(null);
        });
    }

    /** A brand of the seed in the shape of CarBrandsBean. */
    private static JsonObject brand(JsonObject seedBrand) {
        JsonObject brand = new JsonObject();
        brand.add("id", seedBrand.get("ctbId"));
        brand.add("name", seedBrand.get("ctbName"));
        brand.add("image", seedBrand.get("ctbIcon"));
        return brand;
    }

    /**
     * A model in the shape of TestDriveCarModelBean: the car type of the seed with its brand and
     * day price, joined with its test-drive details (stores, deep-drive fees, series). Power type
     * 0 is electric, 1 fuel.
     */
    private static JsonObject model(Seed seed, long modelId) {
        JsonObject type = find(seed.list("carTypes"), "modelId", modelId);
        JsonObject details = find(td(seed, "models"), "modelId", modelId);
        if (type == null || details == null) {
            throw new Answers.Failure("404", "车型不存在");
        }
        JsonObject brand = find(seed.list("brands"), "ctbId", type.get("brandId").getAsLong());
        JsonObject price = find(seed.list("prices"), "modelId", modelId);
        JsonObject model = details.deepCopy();
        model.remove("modelId");
        model.addProperty("id", modelId);
        model.add("name", type.get("modelName"));
        model.add("brandname", brand.get("ctbName"));
        model.addProperty("thumbnail", "/img/model-" + modelId + ".png");
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("image", "/img/model-" + modelId + ".png");
        images.add(image);
        model.add("images", images);
        boolean electric = type.get("powerType").getAsInt() == 2;
        model.addProperty("powertype", electric ? 0 : 1);
        model.addProperty("powertypename", electric ? "纯电动" : "燃油");
        model.add("seating", type.get("seats"));
        model.addProperty("batterylife", type.get("endurance").getAsInt() + "km");
        model.addProperty("price", price == null ? "" : price.get("dayPrice").getAsString());
        model.addProperty("istdrive", details.getAsJsonArray("stores").size() > 0 ? 1 : 0);
        model.addProperty("isddrive", details.getAsJsonArray("deepStores").size() > 0 ? 1 : 0);
        return model;
    }

    /** The review tags as TestCarEvaluateReviewsBean: each with the model's count of reviews naming it. */
    private static JsonArray reviewTags(Seed seed, long modelId) {
        JsonArray tags = new JsonArray();
        for (JsonElement element : td(seed, "reviewTags")) {
            JsonObject tag = element.getAsJsonObject();
            int count = 0;
            for (JsonElement review : td(seed, "reviews")) {
                JsonObject r = review.getAsJsonObject();
                if (r.get("model").getAsLong() == modelId && r.getAsJsonArray("tags").contains(tag.get("id"))) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject bean = new JsonObject();
                bean.add("id", tag.get("id"));
                bean.addProperty("nameAndCount", tag.get("name").getAsString() + "(" + count + ")");
                tags.add(bean);
            }
        }
        return tags;
    }

    /** The member's test-drive account fields, each zero (not refunding) until first set. */
    static JsonObject account(JsonObject member) {
        for (String amount : new String[] {"tdDeposit", "tdFreezed", "tdUnion"}) {
            if (!member.has(amount)) {
                member.addProperty(amount, 0.0);
            }
        }
        if (!member.has("tdRefunding")) {
            member.addProperty("tdRefunding", false);
        }
        return member;
    }

    /** The member's orders, oldest first. */
    private static List<JsonObject> mine(State state, JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.table(ORDERS)) {
            if (order.get("memberId").equals(member.get("memberId"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * The member's open orders (booked, confirmed, car back and unpaid) or the others (done,
     * cancelled), newest first, as rows of the order lists (OrderBean, type 2, subType the drive type).
     */
    static JsonArray rows(State state, JsonObject member, boolean open) {
        JsonArray list = new JsonArray();
        List<JsonObject> orders = mine(state, member);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            int status = order.get("status").getAsInt();
            if (open == (status != 2 && status != 3)) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("id"));
                row.addProperty("type", 2);
                row.addProperty("typeText", "试驾");
                row.add("subType", order.get("drivetype"));
                row.addProperty("status", status);
                row.add("statusText", order.get("statusname"));
                row.add("carNo", order.has("carplnumber") ? order.get("carplnumber") : order.get("modelname"));
                row.add("takeTime", order.get("bespeaktime"));
                row.add("takeParkinglot", order.get("storename"));
                row.add("retParkinglot", order.get("storename"));
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject order(State state, JsonObject member, long id) {
        for (JsonObject order : mine(state, member)) {
            if (order.get("id").getAsLong() == id) {
                return order;
            }
        }
        throw new Answers.Failure("404", "订单不存在");
    }

    /** A deep drive the store confirmed (status 1) whose deposit is not paid yet. */
    private static JsonObject depositDue(JsonObject order) {
        if (order.get("status").getAsInt() != 1 || order.get("depositIsPay").getAsBoolean()) {
            throw new Answers.Failure("300", "订单当前无需支付押金");
        }
        return order;
    }

    /** Rent, premium and overtime fee of an order. */
    private static double due(JsonObject order) {
        return order.get("payRent").getAsDouble() + order.get("payPremium").getAsDouble()
                + order.get("payTimeout").getAsDouble();
    }

    /** Marks the deposit paid and records its freeze: kind 1 from the cash account, 2 a UnionPay pre-authorization. */
    private static void depositPaid(State state, JsonObject member, JsonObject order, int kind) {
        order.addProperty("depositIsPay", true);
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId());
        record.add("memberId", member.get("memberId"));
        record.addProperty("kind", kind);
        record.add("orderId", order.get("id"));
        record.add("freezeMoney", order.get("deposit"));
        record.addProperty("deductMoney", 0);
        record.addProperty("freezeTime", System.currentTimeMillis());
        record.addProperty("thawTime", System.currentTimeMillis() + 15L * 24 * 3600 * 1000);
        record.addProperty("freezeTypeStr", kind == 1 ? "押金账户冻结" : "银联预授权");
        record.addProperty("remark", "");
        record.addProperty("status", 1);
        state.table(DEPOSITS).add(record);
    }

    private static void orderPaid(JsonObject order) {
        order.addProperty("status", 2);
        order.addProperty("statusname", "已完成");
        order.addProperty("payTotal", due(order));
    }

    /** The member's freeze records of one kind, newest first, all in one page. */
    private static JsonObject records(State state, ApiRequest r, int kind) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            JsonObject member = state.member(r);
            List<JsonObject> records = state.table(DEPOSITS);
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i);
                if (record.get("memberId").equals(member.get("memberId")) && record.get("kind").getAsInt() == kind) {
                    list.add(record.deepCopy());
                }
            }
        }
        return Answers.list(list);
    }

    /**
     * A payment the app asks for: type 2 recharges the deposit account by {@code amount}; type 1
     * and 3 pay what an order owes (status 4).
     */
    private static JsonObject asked(State state, ApiRequest r) {
        JsonObject member = state.member(r);
        int type = (int) r.requireLong("type");
        long orderId = r.requireLong("id");
        double amount;
        if (type == 2) {
            amount = number(r.require("amount"));
            if (amount <= 0) {
                throw new Answers.Failure("300", "充值金额须大于0");
            }
        } else {
            JsonObject order = order(state, member, orderId);
            if (order.get("status").getAsInt() != 4) {
                throw new Answers.Failure("300", "订单当前无需支付");
            }
            amount = due(order);
        }
        return payment(state, member, type, orderId, amount);
    }

    private static JsonObject payment(State state, JsonObject member, int type, long orderId, double amount) {
        JsonObject payment = new JsonObject();
        long id = state.nextId();
        payment.addProperty("id", id);
        payment.addProperty("tradeNo", "TD" + id);
        payment.add("memberId", member.get("memberId"));
        payment.addProperty("type", type);
        payment.addProperty("orderId", orderId);
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        state.table(PAYMENTS).add(payment);
        return payment;
    }

    private static JsonObject tn(JsonObject payment) {
        JsonObject data = new JsonObject();
        data.add("tn", payment.get("tradeNo"));
        return data;
    }

    /** Settles the payment whose trade number the pay result names. */
    private static JsonObject settle(State state, ApiRequest r, Matcher tradeNo) {
        synchronized (state) {
            JsonObject member = state.member(r);
            if (!tradeNo.find()) {
                throw new Answers.Failure("300", "支付结果无效");
            }
            JsonObject payment = null;
            for (JsonObject p : state.table(PAYMENTS)) {
                if (p.get("tradeNo").getAsString().equals(tradeNo.group(1))) {
                    payment = p;
                }
            }
            return paid(state, member, payment);
        }
    }

    private static JsonObject paid(State state, JsonObject member, JsonObject payment) {
        if (payment == null || !payment.get("memberId").equals(member.get("memberId"))) {
            throw new Answers.Failure("404", "支付单不存在");
        }
        if (payment.get("paid").getAsBoolean()) {
            throw new Answers.Failure("300", "该支付单已支付");
        }
        payment.addProperty("paid", true);
        double amount = payment.get("amount").getAsDouble();
        JsonObject account = account(member);
        switch (payment.get("type").getAsInt()) {
            case 2:
                account.addProperty("tdDeposit", account.get("tdDeposit").getAsDouble() + amount);
                break;
            case 4:
                account.addProperty("tdUnion", account.get("tdUnion").getAsDouble() + amount);
                depositPaid(state, member, order(state, member, payment.get("orderId").getAsLong()), 2);
                break;
            default:
                orderPaid(order(state, member, payment.get("orderId").getAsLong()));
                break;
        }
        return Answers.ok(null);
    }

    /** A list of the seed's testDrive entry. */
    private static JsonArray td(Seed seed, String key) {
        return seed.object("testDrive").getAsJsonArray(key);
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement element : ids) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, long id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Answers.Failure("400", "参数错误: " + text);
        }
    }

    /** Whole days from start to end ("yyyy-MM-dd HH:mm:ss"), a started day counting whole, at least one. */
    private static int days(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        try {
            long millis = format.parse(end).getTime() - format.parse(start).getTime();
            return (int) Math.max(1, (millis + 24L * 3600 * 1000 - 1) / (24L * 3600 * 1000));
        } catch (ParseException e) {
            throw new Answers.Failure("400", "时间格式错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
    }

    /** Great-circle distance in kilometres. */
    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
