/*
 * Receives broadcasts carrying the driver's position as JSON in the "drivermessage" extra and
 * moves the cab marker on OrderCabOnwayActivity. Malformed JSON or non-numeric coordinates are
 * logged and that update is skipped.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCabOnwayDriverLocationReceiver extends BroadcastReceiver {
    final OrderCabOnwayActivity activity;

    OrderCabOnwayDriverLocationReceiver(OrderCabOnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject object = new JSONObject(intent.getStringExtra("drivermessage"));
            String theLng = object.getString("longitude");
            String theLat = object.getString("latitude");
            //司机位置广播
            activity.moveCabMarker(Double.parseDouble(theLat), Double.parseDouble(theLng));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
