/*
 * Handles JPush broadcasts in two ways. For a custom message, it reads the extra JSON to open a
 * travel-status screen or post an event. It then parses the message body into a TestDrivingMsgBean
 * event and, when the body has a method key, rebroadcasts it for location listeners. For an opened
 * notification, it routes by the extra's flag to a message list, an approval detail screen or the
 * home screen; when the app is not alive, it starts the launch screen instead. addNewTaskFlag
 * prepares each intent that is started directly.
 */
package com.fendatix.changan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.TestBean;
import com.fendatix.changan.bean.TestDrivingMsgBean;
import com.fendatix.changan.event.Placeholder;
import com.fendatix.changan.event.TestDrivingHolder;
import com.fendatix.changan.support.ImagePickerIntents;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentCIPTravelStatusActivity;
import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.java.GsonHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MessageReceiver extends BroadcastReceiver {

    /**
     * Overwrites any flags already on the intent with NEW_TASK and CLEAR_TOP. NEW_TASK is required
     * because activities are started from the receiver's Context rather than from an Activity.
     * Callers ignore the returned reference, which is the same intent.
     */
    private Intent addNewTaskFlag(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Log.e("Msg message", message + "-->" + message);
        // Custom messages run two independent try blocks, so a missing or malformed extra only
        // skips the first block and the body is still parsed.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String messageBody = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject object = new JSONObject(extra);
                // get throws JSONException when flag is absent; that lands in the catch below and
                // does not stop the body handling.
                if (object.get("flag").toString().equals("intelligentDrive-message")) {
                    String data = object.get("data").toString();
                    // Strips every backslash from data before Gson reads it, so {\"type\":2}
                    // becomes {"type":2}; backslashes inside string values are removed too.
                    String unescapedData = data.replaceAll("\\\\", "");
                    TestBean bean = GsonHolder.get().fromJson(unescapedData, TestBean.class);
                    // Type 2 opens the travel-status screen with the type as the string "2" and
                    // the bean's id; any other type only posts a Placeholder event.
                    if (bean.getType() == 2) {
                        Intent iCIPStatus = IntelligentCIPTravelStatusActivity.newIntent(String.valueOf(bean.getType()), bean.getId());
                        addNewTaskFlag(iCIPStatus);
                        context.startActivity(iCIPStatus);
                    } else {
                        EventBusHelper.post(new Placeholder());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("MR", "message---->" + messageBody);
            try {
                // If the body is not a JSON object, this throws and the whole block is skipped: no
                // TestDrivingHolder is posted and no location broadcast is sent.
                JSONObject jsonObject = new JSONObject(messageBody);
                Log.e("MR", "jsonObject---->" + jsonObject.toString());
                try {
                    // Any Gson failure posts a TestDrivingHolder with a null bean, so subscribers
                    // get an event for every body that parsed as a JSON object and must handle
                    // null.
                    TestDrivingMsgBean bean = GsonHolder.get().fromJson(messageBody,
                            new TestDrivingMsgType(this).getType());
                    Log.e("MR", "bean--->" + bean.toString());
                    EventBusHelper.post(new TestDrivingHolder(bean));
                } catch (Exception e) {
                    EventBusHelper.post(new TestDrivingHolder(null));
                    Log.e("MR", "bean--->" + e);
                }
                //定位
                if (!TextUtils.isEmpty(messageBody)) {
                    // Only bodies with a method key are forwarded, unchanged, as a driverlocation
                    // broadcast under the drivermessage extra.
                    if (jsonObject.has("method")) {
                        Intent locationIntent = new Intent("driverlocation");
                        locationIntent.putExtra("drivermessage", messageBody); //将要发送的消息内容放进Intent中，
                        context.sendBroadcast(locationIntent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // While the app is alive, the extra's flag picks the screen; an empty extra object
                // or an unknown flag falls back to HomeActivity.
                if (ImagePickerIntents.isAppAlive(context, packageInfo.packageName)) {
                    JSONObject object = new JSONObject(extra);
                    if (object.length() > 0) {
                        String flag = object.get("flag").toString();
                        // The four message flags map to MessageTypeActivity types 1 to 4 (order,
                        // promotion, violation, system), each with 1 as the second argument.
                        if (flag.equals("order-other-msg")) {//1说明是订单的消息类型
                            Intent msgTypeIntent = MessageTypeActivity.newIntent(1, 1);
                            addNewTaskFlag(msgTypeIntent);
                            context.startActivity(msgTypeIntent);
                        } else if (flag.equals("activity-message")) {//2是优惠活动的消息类型
                            Intent msgTypeIntent = MessageTypeActivity.newIntent(2, 1);
                            addNewTaskFlag(msgTypeIntent);
                            context.startActivity(msgTypeIntent);
                        } else if (flag.equals("violat-message")) {//3说明是违章信息类型
                            Intent msgTypeIntent = MessageTypeActivity.newIntent(3, 1);
                            addNewTaskFlag(msgTypeIntent);
                            context.startActivity(msgTypeIntent);
                        } else if (flag.equals("sys-message")) {//4说明是系统通知类型
                            Intent msgTypeIntent = MessageTypeActivity.newIntent(4, 1);
                            addNewTaskFlag(msgTypeIntent);
                            context.startActivity(msgTypeIntent);
                        } else if (flag.equals("order-audit")) {//审批流订单类型，跳转到订单审批详情

                            //审批流推送
                            //审批流订单 data	{"orderType":1,"unitOrderId":917} 或者(机构订单id)  {projectOrderId : 1}
                            String jsonStr = object.get("data").toString();
                            // data is a JSON string of its own, carrying orderType and either
                            // unitOrderId or projectOrderId.
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            Integer orderType = null;
                            String unitOrderId = null;
                            String projectOrderId = null;
                            // orderType is optional; when it is missing it stays null and
                            // AppConstants.modeOne is used in its place.
                            try {
                                orderType = Integer.parseInt(jsonObj.get("orderType").toString());
                            } catch (JSONException e) {
                            }
                            // unitOrderId is tried first, and projectOrderId is read only when
                            // unitOrderId is absent. If both are absent, the JSONException escapes
                            // to the outer catch and no screen opens.
                            try {
                                Object unitOrderIdValue = jsonObj.get("unitOrderId");
                                unitOrderId = unitOrderIdValue != null ? unitOrderIdValue.toString() : null;
                            } catch (JSONException e) {
                                Object projectOrderIdValue = jsonObj.get("projectOrderId");
                                projectOrderId = projectOrderIdValue != null ? projectOrderIdValue.toString() : null;
                            }

                            // The last createIntent argument marks the kind of id: 1 for a unit
                            // order, 2 for a project order. For example,
                            // {"orderType":1,"unitOrderId":917} gives createIntent(917, false, 1,
                            // 1), and {"projectOrderId":1} gives createIntent(1, false,
                            // AppConstants.modeOne, 2).
                            if (!TextUtils.isEmpty(unitOrderId)) {
                                Intent approvalIntent = OrderApprovalDetailActivity.createIntent(Long.valueOf(unitOrderId), false, orderType != null ? (int) orderType : AppConstants.modeOne, 1);
                                addNewTaskFlag(approvalIntent);
                                context.startActivity(approvalIntent);
                            } else if (!TextUtils.isEmpty(projectOrderId)) {
                                Intent approvalIntent = OrderApprovalDetailActivity.createIntent(Long.valueOf(projectOrderId), false, orderType != null ? (int) orderType : AppConstants.modeOne, 2);
                                addNewTaskFlag(approvalIntent);
                                context.startActivity(approvalIntent);
                            }

                        } else {
                            Intent mainIntent = HomeActivity.createIntent();
                            addNewTaskFlag(mainIntent);
                            context.startActivity(mainIntent);
                        }
                    } else {
                        Intent mainIntent = HomeActivity.createIntent();
                        addNewTaskFlag(mainIntent);
                        context.startActivity(mainIntent);
                    }
                } else {
                    // When the app is not alive, only an empty extra object starts the launch
                    // intent; a non-empty one starts nothing.
                    JSONObject object = new JSONObject(extra);
                    if (object.length() > 0) {
                        String url = object.toString();
                    } else {
                        context.startActivity(launchIntent);
                    }
                }
            }  catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
