/*
 * Holds eight text fields of a person's identity record, with a getter and setter for each and a
 * toString that prints them all; there is no validation or parsing.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * Every field is a String, including sfzenddate, so no date parsing happens here and any format
 * comes through as given.
 */
public class AuthenticationInfo implements Serializable {
    private String wname;
    private String gender;
    private String nation;
    private String sfzid;
    private String address;
    /**
     * frontsfzurl and backsfzurl store two separate image addresses as plain strings, with nothing
     * checked.
     */
    private String frontsfzurl;
    private String backsfzurl;
    private String sfzenddate;

    public String getWname() {
        return wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSfzid() {
        return sfzid;
    }

    public void setSfzid(String sfzid) {
        this.sfzid = sfzid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrontsfzurl() {
        return frontsfzurl;
    }

    public void setFrontsfzurl(String frontsfzurl) {
        this.frontsfzurl = frontsfzurl;
    }

    public String getBacksfzurl() {
        return backsfzurl;
    }

    public void setBacksfzurl(String backsfzurl) {
        this.backsfzurl = backsfzurl;
    }

    public String getSfzenddate() {
        return sfzenddate;
    }

    public void setSfzenddate(String sfzenddate) {
        this.sfzenddate = sfzenddate;
    }

    /**
     * Prints all eight fields, including sfzid and address; unset fields appear as the word null.
     */
    @Override
    public String toString() {
        return "AuthenticationInfo{" +
                "wname='" + wname + '\'' +
                ", gender='" + gender + '\'' +
                ", nation='" + nation + '\'' +
                ", sfzid='" + sfzid + '\'' +
                ", address='" + address + '\'' +
                ", frontsfzurl='" + frontsfzurl + '\'' +
                ", backsfzurl='" + backsfzurl + '\'' +
                ", sfzenddate='" + sfzenddate + '\'' +
                '}';
    }
}
