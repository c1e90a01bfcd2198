/*
 * Gson TypeToken subclass whose generic superclass records Map<String, Object>, for parsing JSON
 * into a map.
 */
package com.fendatix.changan.ui.activity.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DriveCardMapTypeToken extends TypeToken<Map<String, Object>> {
  final IdentifyDriveCardDetailActivity.UploadCallback holder;

  DriveCardMapTypeToken(IdentifyDriveCardDetailActivity.UploadCallback callback) {
    this.holder=callback;
  }
}
