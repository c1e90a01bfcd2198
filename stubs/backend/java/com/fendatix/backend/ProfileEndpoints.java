package com.fendatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's own data: verification codes for changing the mobile (to the old mobile, the
 * emergency contact or the new mobile) and the mailbox, the change itself, name, emergency
 * contact, mailbox, head image, enterprise application, unbinding, approval projects and approval
 * lists, feedback, and deleting the account.
 */
public final class ProfileEndpoints implements Endpoints {

    /**
     * Where getValidationCode sends its code: type 2 to the member's mobile, 3 to the member's
     * emergency contact, any other (1 login, 4 new mobile) to the request's mobile.
     */
    static String codeTarget(ApiRequest r, State state) {
        String type = r.str("type");
        // 5: the deposit refund's code, to the member's own phone
        if ("2".equals(type) || "3".equals(type) || "5".equals(type)) {
            synchronized (state) {
                JsonObject member = state.member(r);
                String target = member.get("3".equals(type) ? "contact" : "mobile").getAsString();
                if (target.isEmpty()) {
                    throw new Answers.Failure("202", "未设置紧急联系人");
                }
                return target;
            }
        }
        return UserEndpoints.mobile(r);
    }

    static JsonObject auditList(State state, ApiRequest r, int orderType) {
        boolean waiting = r.requireLong("type") == 1;
        int page = (int) r.requireLong("page") + 1; // the list fragments count pages from 0
        JsonArray list = new JsonArray();
        synchronized (state) {
            JsonElement memberId = state.member(r).get("memberId");
            for (JsonObject order : state.table("auditOrders")) {
                boolean toAudit = memberId.equals(order.get("auditor")) && order.get("auditState").getAsInt() == 1;
                boolean shown = waiting ? toAudit
                        : !toAudit && (memberId.equals(order.get("auditor")) || memberId.equals(order.get("memberId")));
                if (shown && order.get("orderType").getAsInt() == orderType) {
                    list.add(order.deepCopy());
                }
            }
        }
        return Answers.page(list, page, 10);
    }

    @Override
    public void register(Router router, State state, Seed seed) {
        router.on("vertifyCode", r -> {
            String type = r.require("type");
            synchronized (state) {
                JsonObject member = state.member(r);
                state.useCode(member.get("3".equals(type) ? "contact" : "mobile").getAsString(), r.require("code"));
            }
            return Answers.ok(null);
        });
        router.on("carshare/member/updateMobile", r -> {
            String newMobile = r.require("newMobile");
            if (!newMobile.matches("1\\d{10}")) {
                throw new Answers.Failure("202", "手机号格式不正确");
            }
            synchronized (state) {
                JsonObject member = state.member(r);
                state.useCode(newMobile, r.require("code"));
                state.changeMobile(member, newMobile);
            }
            return Answers.ok(null);
        });
        router.on("carshare/email/sendEmailVerifyCode", r -> {
            synchronized (state) {
                String email = state.member(r).get("email").getAsString();
                if (email.isEmpty()) {
                    throw new Answers.Failure("202", "未绑定邮箱");
                }
                state.sendCode(email);
            }
            return Answers.ok(null);
        });
        router.on("carshare/email/verifyEmail", r -> {
            synchronized (state) {
                state.useCode(state.member(r).get("email").getAsString(), r.require("code"));
            }
            return Answers.ok(null);
        });
        router.on("carshare/email/bindEmail", r -> {
            String email = r.require("email");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new Answers.Failure("202", "邮箱格式不正确");
            }
            return set(state, r, "email", email);
        });
        router.on("carshare/member/updateUserName", r -> set(state, r, "csmUsernameApp", r.require("newName")));
        router.on("updateUserAvatar", r -> set(state, r, "headerImg", r.require("headerImage")));
        router.on("carshare/member/saveContacts", r -> {
            String mobile = r.require("contanctsMobile");
            synchronized (state) {
                JsonObject member = state.member(r);
                if (mobile.equals(member.get("mobile").getAsString())) {
                    throw new Answers.Failure("202", "紧急联系人不能是本人");
                }
                member.addProperty("person", r.require("contanctsName"));
                member.addProperty("contact", mobile);
            }
            return Answers.ok(null);
        });
        // One path, two uses: with a department it applies (the member named by its mobile, the
        // request has no token) to be the unit's user, else it deletes the account. A unit with
        // autoReview binds at once when the HR password is its own; others wait for approval.
        router.on("carshare/member/cancel/addmemberinfo", r -> {
            synchronized (state) {
                if (r.str("deptId") == null) {
                    state.remove(state.member(r));
                    return Answers.ok(null);
                }
                JsonObject member = state.memberByMobile(r.require("mobile"));
                if (member == null) {
                    throw new Answers.Failure("202", "用户不存在");
                }
                long deptId = r.requireLong("deptId");
                JsonObject unit = UnitEndpoints.unitOfDept(seed, deptId);
                boolean auto = unit.get("autoReview").getAsInt() == 1;
                if (auto && !unit.get("hrPasswd").getAsString().equals(r.str("hrPasswd"))) {
                    throw new Answers.Failure("202", "HR密码错误");
                }
                member.addProperty("unitAuditState", auto ? 2 : 1);
                member.add("unitName", unit.get("unitName"));
                for (JsonElement d : unit.getAsJsonArray("departmentList")) {
                    if (d.getAsJsonObject().get("deptId").getAsLong() == deptId) {
                        member.add("deptName", d.getAsJsonObject().get("deptName"));
                    }
                }
                JsonObject application = new JsonObject();
                application.add("memberId", member.get("memberId"));
                for (String key : new String[]{"deptId", "unitId", "memberNum", "empno", "mobile"}) {
                    application.addProperty(key, r.str(key));
                }
                state.table("unitApplications").add(application);
            }
            return Answers.ok(null);
        });
        router.on("carshare/official/relieveUnit", r -> {
            synchronized (state) {
                JsonObject member = state.member(r);
                if (member.get("unitAuditState").getAsInt() != 2) {
                    throw new Answers.Failure("202", "未绑定协议单位");
                }
                member.addProperty("unitAuditState", 0);
                member.addProperty("unitName", "");
                member.addProperty("deptName", "");
            }
            return Answers.ok(null);
        });
        // The approval projects of the member's bound unit (table "projects", rows keyed by unitName).
        router.on("carshare/project/list", r -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonObject member = state.member(r);
                if (member.get("unitAuditState").getAsInt() == 2) {
                    for (JsonObject project : state.table("projects")) {
                        if (project.get("unitName").equals(member.get("unitName"))) {
                            list.add(project.deepCopy());
                        }
                    }
                }
            }
            return Answers.list(list);
        });
        // Approval lists (table "auditOrders", orderType 1 unit, 2 project): type 1 the orders
        // waiting for the member's approval (auditState 1), type 2 the rest he audits or applied for.
        router.on("carshare/unit/order/auditlist", r -> auditList(state, r, 1));
        router.on("carshare/project/order/auditlist", r -> auditList(state, r, 2));
        router.on("putComplain", r -> {
            String content = r.require("context");
            synchronized (state) {
                JsonObject feedback = new JsonObject();
                feedback.addProperty("id", state.nextId());
                feedback.add("memberId", state.member(r).get("memberId"));
                feedback.addProperty("type", r.str("type"));
                feedback.addProperty("content", content);
                state.table("feedback").add(feedback);
            }
            return Answers.ok(null);
        });
    }

    private static JsonObject set(State state, ApiRequest r, String field, String value) {
        synchronized (state) {
            state.member(r).addProperty(field, value);
        }
        return Answers.ok(null);
    }
}
