/*
 * Carries the phone number that an SMS code is to be sent to.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 请求短信验证码
 */
public class SmsCodeRequest implements Serializable {
    private String telno;

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }
}
