/*
 * Outcomes of a login flow: success, cancel or logout.
 */
package com.fendatix.changan.user;

/**
 * 登录结果
 */
public enum LoginResult {
    SUCCESS,
    CANCEL,
    LOGOUT
}
