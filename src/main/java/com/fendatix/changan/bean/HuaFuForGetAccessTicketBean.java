package com.fendatix.changan.bean;

/**
 * An api ticket of the partner's service.
 */
public class HuaFuForGetAccessTicketBean {
}
