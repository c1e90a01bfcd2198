/*
 * Carries the generic type List<UnitOrderBean> so Gson can rebuild cached unit order lists.
 */
package com.fendatix.changan.support;

import com.fendatix.changan.bean.UnitOrderBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UnitOrderListType extends TypeToken<List<UnitOrderBean>> {
}
