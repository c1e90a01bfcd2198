package com.fendatix.changan.bean;

/**
 * An access token of the partner's service.
 */
public class HuaFuForGetAccessTokenBean {
}
