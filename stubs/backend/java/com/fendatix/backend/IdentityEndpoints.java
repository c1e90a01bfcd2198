package com.fendatix.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Identity: the photo upload (one multipart file each, kept in the table "uploads"), the driving
 * licence OCR of two uploaded photos and the query of its result, the confirmation of that result,
 * and the licence/ID details the member submits ({@code authIdAndDriver}). The licence is kept on
 * the member: driverImage, driverImageVice, driver* fields and vdrive (2 under review, 1 verified).
 * An ID card scan runs under an order signed for the member ({@code assist/ocr/sign}, table
 * "ocrOrders"); its details come back with that order and the card's two uploaded photos and are
 * kept on the member: certifyNum, name, certifyImage, certifyImgPositive and vreal 2; a card
 * stands for one member only (table "certifiedCards").
 * {@code getDriverInfo} tells which step the member's checks are at: code 1005 no ID card, 1 the
 * ID card under review, 3001 no licence photos, else 0 with the licence as read for confirming.
 */
public final class IdentityEndpoints implements Endpoints {

    /** The upload of the given URL, or a failure when the app names a photo never uploaded. */
    private static JsonObject upload(State state, String url) {
        for (JsonObject upload : state.table("uploads")) {
            if (upload.get("url").getAsString().equals(url)) {
                return upload;
            }
        }
        throw new Answers.Failure("202", "图片未上传");
    }

    /** The member whose licence photos went through the OCR, else a failure. */
    private static JsonObject recognized(State state, ApiRequest r) {
        JsonObject member = state.member(r);
        if (!member.has("driverImage")) {
            throw new Answers.Failure("202", "请先上传驾驶证");
        }
        return member;
    }

    /** A successful answer that sends the member to the check step {@code code}. */
    private static JsonObject step(String code, String text) {
        JsonObject answer = Answers.ok(null);
        answer.addProperty("code", code);
        answer.addProperty("text", text);
        return answer;
    }

    @Override
    public void register(Router router, State state, Seed seed) {
        // the upload's answer is read whole as UploadResult {success, url, message}
        router.on("commonUpload.do", r -> {
            JsonObject result = new JsonObject();
            if (r.files.size() != 1) {
                result.addProperty("success", false);
                result.addProperty("message", "缺少文件");
                return result;
            }
            synchronized (state) {
                long id = state.nextId();
                JsonObject upload = new JsonObject();
                upload.addProperty("id", id);
                upload.addProperty("name", r.files.get(0));
                upload.add("url", r.onThisHost(new JsonPrimitive("/img/upload-" + id + "-" + r.files.get(0))));
                upload.addProperty("app", r.str("app"));
                state.table("uploads").add(upload);
                result.addProperty("success", true);
                result.add("url", upload.get("url"));
            }
            return result;
        });
        // the stand-in reads the photos at once, so no seconds are left before the result query
        router.on("carshare/member/driverlicense/ocr", r -> {
            String front = r.require("driverImage");
            String back = r.require("driverImageback");
            synchronized (state) {
                JsonObject member = state.member(r);
                upload(state, front);
                upload(state, back);
                member.addProperty("driverImage", front);
                member.addProperty("driverImageVice", back);
                member.addProperty("vdrive", 2);
            }
            JsonObject data = new JsonObject();
            data.addProperty("time", 0);
            return Answers.ok(data);
        });
        router.on("carshare/member/ocr/resultquery", r -> {
            synchronized (state) {
                JsonObject member = recognized(state, r);
                JsonObject data = new JsonObject();
                for (String key : new String[]{"driverImage", "driverImageVice", "driverName", "driverNum",
                        "driverType", "driverStartDate", "driverEndDate", "vdrive"}) {
                    if (member.has(key)) {
                        data.add(key, member.get(key));
                    }
                }
                return Answers.ok(data);
            }
        });
        router.on("assist/ocr/sign", r -> {
            String nonce = r.require("nonceStr");
            String userId = r.require("userId");
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "OCR" + state.nextId());
                order.add("memberId", state.member(r).get("memberId"));
                state.table("ocrOrders").add(order);
                data.add("orderNo", order.get("orderNo"));
                data.addProperty("sign", Integer.toHexString((nonce + userId + order.get("orderNo").getAsString()).hashCode()));
            }
            return Answers.ok(data);
        });
        router.on("carshare/member/getDriverInfo", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                int vreal = member.get("vreal").getAsInt();
                if (vreal != 1 && vreal != 2) {
                    return step("1005", "请先进行身份证认证");
                }
                if (vreal == 2) {
                    return step("1", "身份证审核中");
                }
                if (!member.has("driverImage")) {
                    return step("3001", "请先进行驾驶证认证");
                }
                return Answers.ok(r.onThisHost(member.deepCopy()));
            }
        });
        router.on("carshare/member/confirmDriverLisence", r -> {
            synchronized (state) {
                JsonObject member = recognized(state, r);
                if (member.get("driverNum").getAsString().isEmpty()) {
                    throw new Answers.Failure("202", "驾驶证信息不完整");
                }
                member.addProperty("vdrive", 1);
                return Answers.ok(null);
            }
        });
        router.on("carshare/member/authIdAndDriver", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                for (String key : new String[]{"Num", "Type", "Name", "StartDate", "EndDate"}) {
                    String value = r.str("aDriver" + key);
                    if (value != null) {
                        member.addProperty("driver" + key, value);
                        member.addProperty("vdrive", 2);
                    }
                }
                String certifyNum = r.str("aCertifyNum");
                if (certifyNum != null) {
                    String orderNo = r.require("orderNo");
                    if (state.table("ocrOrders").stream().noneMatch(o -> o.get("orderNo").getAsString().equals(orderNo)
                            && o.get("memberId").equals(member.get("memberId")))) {
                        throw new Answers.Failure("202", "识别流水号无效");
                    }
                    for (JsonObject card : state.table("certifiedCards")) {
                        if (card.get("certifyNum").getAsString().equals(certifyNum) && !card.get("memberId").equals(member.get("memberId"))) {
                            throw new Answers.Failure("202", "该身份证已被其他账号认证");
                        }
                    }
                    String name = r.require("aRealName");
                    String front = r.require("certifyImg");
                    String back = r.require("certifyImgPositive");
                    upload(state, front);
                    upload(state, back);
                    JsonObject certified = new JsonObject();
                    certified.addProperty("certifyNum", certifyNum);
                    certified.add("memberId", member.get("memberId"));
                    state.table("certifiedCards").add(certified);
                    member.addProperty("certifyImage", front);
                    member.addProperty("certifyImgPositive", back);
                    member.addProperty("certifyNum", certifyNum);
                    member.addProperty("name", name);
                    member.addProperty("vreal", 2);
                }
                return Answers.ok(r.onThisHost(member.deepCopy()));
            }
        });
    }
}
