/*
 * Gson type token for reading JSON as Map<String, Object>; the UploadCallback passed in is only
 * stored.
 */
package com.fendatix.changan.ui.activity.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MyAccidentDetailMapTypeToken extends TypeToken<Map<String, Object>> {
    final MyAccidentDetailActivity.UploadCallback request;

    MyAccidentDetailMapTypeToken(MyAccidentDetailActivity.UploadCallback request) {
        this.request = request;
    }
}
