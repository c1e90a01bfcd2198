package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.adapter.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ActiveBannerItemClickListener implements OnItemClickListener {
    private final ActiveCenterActivity activity;

    ActiveBannerItemClickListener(ActiveCenterActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        if (TextUtils.isEmpty(activity.adapter.getItem(position).getLinkUrl())) return;

        if (!activity.adapter.getItem(position).getLinkUrl().
                startsWith("http://") && !activity.adapter.getItem(position).getLinkUrl().startsWith("https://")) {
            //检测jsonObject
            try {
                JSONObject linkJson = new JSONObject(activity.adapter.getItem(position).getLinkUrl());
                // getString throws JSONException when the "android" key is absent, so the outer
                // catch logs it and nothing is launched.
                if (TextUtils.isEmpty(linkJson.getString("android"))) return;
                String className = linkJson.getString("android");

                try {
                    // The value must be a fully qualified class name. An unknown name is only
                    // logged.
                    Class clazz = Class.forName(className);
                    Intent intent = new Intent(activity.getRxContext(), clazz);
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The web page gets the item's title, its link, an empty third argument and the item's
            // share data.
            activity.startActivity(BaseWebActivity.newShareIntent(activity,
                    activity.adapter.getItem(position).getTitle(),
                    activity.adapter.getItem(position).getLinkUrl(), "",
                    activity.adapter.getItem(position).getShare()));
        }
    }
}
