/*
 * Subclassing TypeToken captures Map<String, Object> as a runtime type, so Gson can parse JSON
 * objects into string-keyed maps.
 */
package com.fendatix.changan.ui.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SubmitReportMapTypeToken extends TypeToken<Map<String, Object>> {
  private final SubmitMyReportActivity.ImageUploadListener submitCallback;

  SubmitReportMapTypeToken(SubmitMyReportActivity.ImageUploadListener submitCallback) {
    this.submitCallback = submitCallback;
  }
}
