/*
 * Groups the two results of a third-party login: a ticket holding an integer auth type and a token
 * string, and the UserData returned for that login. It only stores values, so nothing here
 * validates the token or ties it to the user data.
 */
package com.fendatix.changan.bean;

import com.fendatix.changan.user.UserData;

/**
 * 第三方登录返回结果
 */

public class ThirdAuthBean {

    /**
     * 票据
     */
    private Token ticket;
    /**
     * 登录返回对象
     */
    private UserData loginData;


    public UserData getLoginData() {
        return loginData;
    }

    public Token getTicket() {
        return ticket;
    }

    public void setLoginData(UserData loginData) {
        this.loginData = loginData;
    }

    public void setTicket(Token ticket) {
        this.ticket = ticket;
    }

    /**
     * Because it is static, a Token can be created and filled on its own, without an enclosing
     * ThirdAuthBean instance.
     */
    public static class Token {
        /**
         * 认证方式
         */
        private int auth_type;
        /**
         * token
         */
        private String uuid_token;


        public int getAuth_type() {
            return auth_type;
        }

        public String getUuid_token() {
            return uuid_token;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        public void setUuid_token(String uuid_token) {
            this.uuid_token = uuid_token;
        }

    }
}
