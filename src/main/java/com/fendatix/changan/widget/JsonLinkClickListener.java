/*
 * Click listener that starts the activity class named by className, using the slide show's
 * context.
 */
package com.fendatix.changan.widget;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * Click on a banner whose link is JSON: its "android" key names the screen class to open. An
 * unknown class name opens nothing. The rest of the link object is not read.
 */
class JsonLinkClickListener implements View.OnClickListener {

    final SlideShowView slideShow;
    final String className;

    JsonLinkClickListener(SlideShowView slideShow, String className, JSONObject link) {
        this.slideShow = slideShow;
        this.className = className;
    }

    @Override
    public void onClick(View v) {
        try {
            // Class.forName loads the class by its fully qualified name; if it can't be found, the
            // exception is printed and nothing opens.
            slideShow.mContext.startActivity(new Intent(slideShow.mContext, Class.forName(className)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
