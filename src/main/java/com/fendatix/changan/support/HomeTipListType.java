/*
 * Carries the generic type List<HomeTipBean> so Gson can rebuild home tip lists.
 */
package com.fendatix.changan.support;

import com.fendatix.changan.bean.HomeTipBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HomeTipListType extends TypeToken<List<HomeTipBean>> {
}
