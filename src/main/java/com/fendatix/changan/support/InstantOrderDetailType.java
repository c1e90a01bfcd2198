/*
 * Hands Gson the InstantOrderDetailBean type when parsing the cached order detail.
 */
package com.fendatix.changan.support;

import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.google.gson.reflect.TypeToken;

final class InstantOrderDetailType extends TypeToken<InstantOrderDetailBean> {
}
