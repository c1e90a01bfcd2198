/*
 * Gson TypeToken subclass whose generic superclass records Map<String, Object>, so JSON can be
 * parsed into a map; the callback is only stored.
 */
package com.fendatix.changan.ui.activity.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ReportAccidentMapTypeToken extends TypeToken<Map<String, Object>> {
  final ReportAccidentActivity.UploadCallback holder;

  ReportAccidentMapTypeToken(ReportAccidentActivity.UploadCallback uploadC) {
    this.holder=uploadC;
  }
}
