/*
 * A plain holder for the signed-in user. SpUtils.putUserInfo stores it whole as JSON and
 * getUserInfo reads it back. ConstDefine.userInfo holds it while someone is signed in, and
 * Tab05Fragment treats null there as signed out.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * 登录的用户。id is the account id, wid the worker id; isactive "1" marks a paid member.
 */
public class UserInfo implements Serializable {
    private int id;
    /**
     * wid is kept as a String here, while GetPayInfoRequest and WelfareListRequest take an int
     * wid, so a caller has to convert it.
     */
    private String wid;
    private String wname;
    private String telno;
    /**
     * isactive is text, so test it with "1".equals(...); comparing it as a number is not possible.
     */
    private String isactive;
    private int proportion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWname() {
        return wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }
}
