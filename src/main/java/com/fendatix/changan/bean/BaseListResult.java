package com.fendatix.changan.bean;

/**
 * An answer of the self-driving backend whose data is a list; read like any BaseResult.
 */
public class BaseListResult<T> extends BaseResult<T> {
}
