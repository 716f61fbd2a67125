/*
 * The body of a membership payment order: the worker's wid as an int and a phone number.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 会员缴费下单
 */
public class GetPayInfoRequest implements Serializable {
    private int wid;
    private String telno;

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }
}
