package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of invoices and of a relay order's ticket: the kinds of orders that can be
 * invoiced, the member's orders not invoiced yet (seed {@code invoiceOrders}, by {@code groupType}),
 * an invoice's content settings, making an invoice of chosen orders, its detail and its orders;
 * uploading a ticket (fee and photos) and its review state.
 */
public final class InvoiceEndpoints implements Endpoints {

    private static final int INVOICE_ISSUED = 2;
    private static final int TICKET_IN_REVIEW = 0;

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("carshare/member/invoice/getGroup", r -> {
            state.member(r);
            return Answers.ok(seed.object("invoiceGroups"));
        });
        router.on("carshare/member/invoice/getRecods", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject byModel = new JsonObject();
                for (JsonObject order : openOrders(state, seed, member, r.require("groupType"))) {
                    String model = order.get("modelName").getAsString();
                    if (!byModel.has(model)) {
                        JsonObject group = new JsonObject();
                        group.addProperty("modelName", model);
                        group.add("recordList", new JsonArray());
                        byModel.add(model, group);
                    }
                    byModel.getAsJsonObject(model).getAsJsonArray("recordList").add(order);
                }
                JsonArray groups = new JsonArray();
                for (String model : byModel.keySet()) {
                    groups.add(byModel.get(model));
                }
                return Answers.list(groups);
            }
        });
        router.on("carshare/member/invoice/getRecord", r -> {
            synchronized (state) {
                JsonArray orders = new JsonArray();
                for (JsonObject order : openOrders(state, seed, state.member(r), r.require("groupType"))) {
                    orders.add(order);
                }
                JsonObject data = new JsonObject();
                data.add("recordList", orders);
                return Answers.ok(data);
            }
        });
        router.on("carshare/member/invoice/getConfig", r -> {
            state.member(r);
            JsonObject config = seed.object("invoiceConfigs").getAsJsonObject(r.require("configType"));
            if (config == null) {
                throw new Answers.Failure("1", "不支持的开票类型");
            }
            return Answers.ok(config);
        });
        router.on("carshare/member/invoice/commit", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                String header = r.require("invoiceHeader");
                JsonElement records = r.fields.get("records");
                if (records == null || !records.isJsonArray() || records.getAsJsonArray().size() == 0) {
                    throw new Answers.Failure("1", "请选择开票订单");
                }
                JsonArray invoiced = new JsonArray();
                double amount = 0;
                for (JsonElement chosen : records.getAsJsonArray()) {
                    JsonObject order = orderOf(state, seed, member, chosen.getAsJsonObject().get("recordId").getAsLong());
                    if (order == null || order.has("invoiceId")) {
                        throw new Answers.Failure("1", "订单不可开票");
                    }
                    invoiced.add(order);
                    amount += order.get("invoiceAmount").getAsDouble();
                }
                long invoiceId = state.nextId();
                for (JsonElement order : invoiced) {
                    order.getAsJsonObject().addProperty("invoiceId", invoiceId);
                }
                JsonObject invoice = new JsonObject();
                invoice.addProperty("invoiceId", invoiceId);
                invoice.add("memberId", member.get("memberId"));
                invoice.addProperty("invoiceHeader", header);
                invoice.add("groupType", invoiced.get(0).getAsJsonObject().get("groupType"));
                invoice.addProperty("taxpayerNo", r.str("taxpaperNo"));
                invoice.addProperty("invoiceAddress", r.str("address"));
                invoice.addProperty("bankAccount", r.str("bankAccount"));
                invoice.addProperty("remarks", r.str("remarks"));
                r.require("invoiceType");
                invoice.addProperty("invoiceContent", seed.object("invoiceConfigs").getAsJsonObject(invoiced.get(0)
                        .getAsJsonObject().get("groupType").getAsString()).get("invoiceContent").getAsString());
                invoice.addProperty("invoiceAmount", amount);
                invoice.addProperty("applyTime", now());
                invoice.addProperty("invoiceTime", now());
                invoice.addProperty("invoiceStatus", INVOICE_ISSUED);
                invoice.addProperty("invoiceStatusTxt", "已开票");
                invoice.addProperty("invoiceImageURL", "/invoice/" + invoiceId + ".pdf");
                state.table("invoices").add(invoice);
                JsonObject data = new JsonObject();
                data.addProperty("invoiceId", invoiceId);
                return Answers.ok(data);
            }
        });
        router.on("carshare/member/invoice/detail", r -> {
            synchronized (state) {
                return r.onThisHost(Answers.ok(invoiceOf(state, state.member(r), r.requireLong("invoiceId")).deepCopy()));
            }
        });
        router.on("carshare/member/invoice/content", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                long invoiceId = invoiceOf(state, member, r.requireLong("invoiceId")).get("invoiceId").getAsLong();
                JsonArray orders = new JsonArray();
                for (JsonObject order : state.table("invoiceOrders")) {
                    if (order.get("memberId").equals(member.get("memberId"))
                            && order.has("invoiceId") && order.get("invoiceId").getAsLong() == invoiceId) {
                        orders.add(order.deepCopy());
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("modelName", "开票订单");
                group.add("recordList", orders);
                JsonArray groups = new JsonArray();
                groups.add(group);
                return Answers.list(groups);
            }
        });
        router.on("carshare/member/invoice/history", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                // type 1: invoices still to be issued; 2: those issued
                boolean issued = r.requireLong("type") == 2;
                JsonArray history = new JsonArray();
                for (JsonObject invoice : state.table("invoices")) {
                    if (invoice.get("memberId").equals(member.get("memberId"))
                            && (invoice.get("invoiceStatus").getAsInt() == INVOICE_ISSUED) == issued) {
                        JsonObject row = new JsonObject();
                        row.add("invoiceId", invoice.get("invoiceId"));
                        row.add("invoiceTime", invoice.get("applyTime"));
                        row.add("invoiceAmount", invoice.get("invoiceAmount"));
                        row.add("invoiceStatus", invoice.get("invoiceStatus"));
                        row.add("groupType", invoice.get("groupType"));
                        history.add(row);
                    }
                }
                return Answers.list(history);
            }
        });
        router.on("invoice/*", r -> {
            long invoiceId = Long.parseLong(r.path.replaceAll("\\D", ""));
            synchronized (state) {
                for (JsonObject invoice : state.table("invoices")) {
                    if (invoice.get("invoiceId").getAsLong() == invoiceId) {
                        return pdf(invoice);
                    }
                }
            }
            throw new Answers.Failure("1", "发票不存在");
        });
        router.on("relay/upload-ticket", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                JsonObject ticket = new JsonObject();
                ticket.add("memberId", member.get("memberId"));
                ticket.addProperty("orderId", r.require("orderId"));
                ticket.addProperty("fee", r.require("fee"));
                ticket.addProperty("imgUrl", r.require("imgUrl"));
                ticket.addProperty("remark", r.str("remark"));
                ticket.addProperty("auditStatus", TICKET_IN_REVIEW);
                state.table("tickets").add(ticket);
                return Answers.ok(null);
            }
        });
        router.on("relay/getRelayBillInfoByOrderId", r -> {
            synchronized (state) {
                String orderId = r.require("orderId");
                JsonObject ticket = null;
                for (JsonObject t : state.table("tickets")) {
                    if (t.get("orderId").getAsString().equals(orderId)) {
                        ticket = t;
                    }
                }
                return Answers.ok(ticket == null ? null : ticket.deepCopy());
            }
        });
    }

    /** Copies of the member's orders of a kind that no invoice holds yet. */
    private static List<JsonObject> openOrders(State state, Seed seed, JsonObject member, String groupType) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject order : ordersOf(state, seed, member)) {
            if (!order.has("invoiceId") && order.get("groupType").getAsString().equals(groupType)) {
                open.add(order.deepCopy());
            }
        }
        return open;
    }

    /** The member's orders, started from the seed's on first use. */
    private static List<JsonObject> ordersOf(State state, Seed seed, JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.table("invoiceOrders")) {
            if (order.get("memberId").equals(member.get("memberId"))) {
                orders.add(order);
            }
        }
        if (orders.isEmpty()) {
            for (JsonElement seeded : seed.list("invoiceOrders")) {
                JsonObject order = seeded.getAsJsonObject();
                order.addProperty("recordId", state.nextId());
                order.add("memberId", member.get("memberId"));
                state.table("invoiceOrders").add(order);
                orders.add(order);
            }
        }
        return orders;
    }

    private static JsonObject orderOf(State state, Seed seed, JsonObject member, long recordId) {
        for (JsonObject order : ordersOf(state, seed, member)) {
            if (order.get("recordId").getAsLong() == recordId) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject invoiceOf(State state, JsonObject member, long invoiceId) {
        for (JsonObject invoice : state.table("invoices")) {
            if (invoice.get("memberId").equals(member.get("memberId"))
                    && invoice.get("invoiceId").getAsLong() == invoiceId) {
                return invoice;
            }
        }
        throw new Answers.Failure("1", "发票不存在");
    }

    /** The electronic invoice: a one-page PDF whose document info names the invoice. */
    private static byte[] pdf(JsonObject invoice) {
        String text = "%PDF-1.4\n"
                + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Title (invoice " + invoice.get("invoiceId").getAsLong() + ") /Subject (amount "
                + invoice.get("invoiceAmount").getAsDouble() + ") >> endobj\n"
                + "trailer << /Root 1 0 R /Info 4 0 R >>\n%%EOF\n";
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
