/*
 * Broadcast receiver that turns geofence broadcasts into fragment callbacks. Only the one listed
 * action is handled, and its integer extra event picks the path: 1 calls onUserIn and 2 calls
 * onUserOut, each with the whole extras bundle.
 */
package com.fendatix.changan.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

class GeofenceReceiver extends BroadcastReceiver {
    final IntelligentTravelFragment fragment;

  GeofenceReceiver(IntelligentTravelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
            if ("com.location.apis.geofencedemo.broadcast".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                // Without extras there is no event to read; a missing event key reads as 0 and
                // matches neither branch.
                if (bundle == null)
                    return;
                Log.e("Receiver", bundle.getInt("event") + "");
                if (bundle.getInt("event") == 1) {
                    fragment.onUserIn(bundle);
                } else if (bundle.getInt("event") == 2) {
                    fragment.onUserOut( bundle);
                }
            }
        }

}
