package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.adapter.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class BannerItemClickListener implements OnItemClickListener {
    final ActiveForUserCenterActivity activity;

    BannerItemClickListener(ActiveForUserCenterActivity activeForUserCenterActivity) {
        this.activity = activeForUserCenterActivity;
    }

    public void onItemClick(View view, int viewType, int position) {
        // Adapter index is one less than the click position, so a click at position 1 reads item
        // 0.
        int index = position - 1;

        if (!TextUtils.isEmpty(this.activity.adapter.getItem(index).getLinkUrl())) {
            if (this.activity.adapter.getItem(index).getLinkUrl().startsWith("http://") || this.activity.adapter.getItem(index).getLinkUrl().startsWith("https://")) {
                // Opens the shared web screen with the item's title, URL and share data. The empty
                // string argument is passed as shown.
                this.activity.startActivity(BaseWebActivity.newShareIntent(this.activity, this.activity.adapter.getItem(index).getTitle(), this.activity.adapter.getItem(index).getLinkUrl(), "", this.activity.adapter.getItem(index).getShare()));
                return;
            }

            // a non-web link is a JSON object naming the activity class to open
            try {
                JSONObject linkObject = new JSONObject(this.activity.adapter.getItem(index).getLinkUrl());
                // getString throws JSONException when the "android" key is missing, and the outer
                // catch prints it, so a link without that key just does nothing.
                if (!TextUtils.isEmpty(linkObject.getString("android"))) {
                    String className = linkObject.getString("android");
                    try {
                        // Class.forName needs a fully qualified class name. An unknown name only
                        // prints the stack trace, and no screen opens.
                        Intent intent = new Intent(this.activity.getRxContext(), Class.forName(className));
                        this.activity.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
