/*
 * Carries a phone number and the SMS code received on it, for signing in.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 短信验证码登录
 */
public class SmsLoginRequest implements Serializable {
    private String telno;
    private String code;

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
