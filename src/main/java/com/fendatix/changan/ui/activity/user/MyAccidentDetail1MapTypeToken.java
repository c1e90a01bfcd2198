/*
 * Gson type token for reading JSON as Map<String, Object>; the UploadCallback passed in is only
 * stored.
 */
package com.fendatix.changan.ui.activity.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MyAccidentDetail1MapTypeToken extends TypeToken<Map<String, Object>> {
    final MyAccidentDetailActivity1.UploadCallback request;

    MyAccidentDetail1MapTypeToken(MyAccidentDetailActivity1.UploadCallback request) {
        this.request = request;
    }
}
