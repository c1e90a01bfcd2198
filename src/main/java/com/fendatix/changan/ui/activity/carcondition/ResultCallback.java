/*
 * Declares a one-method callback that receives a file path as a String.
 */
package com.fendatix.changan.ui.activity.carcondition;

public interface ResultCallback {
  void onResult(String filePath);
}
