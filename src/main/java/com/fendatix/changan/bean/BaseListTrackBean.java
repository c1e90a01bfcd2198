package com.fendatix.changan.bean;

import java.util.List;

/**
 * An answer of the self-driving backend carrying the tracks of vehicles.
 */
public class BaseListTrackBean<T> extends BaseResult<List<T>> {
}
