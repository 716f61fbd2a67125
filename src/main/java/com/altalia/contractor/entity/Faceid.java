/*
 * Holds ten String fields with capitalized names, each with a getter and setter; no value is
 * parsed or checked.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

public class Faceid implements Serializable {

    /**
     * Field names start with a capital letter, so the setters below can assign without this.,
     * because the parameters differ in case, as in name versus Name.
     */
    private String AdvancedInfo;
    private String Name;
    private String Sex;
    private String Nation;
    /**
     * Birth and ValidDate stay as text; no date handling is done here.
     */
    private String Birth;
    private String Address;
    private String IdNum;
    private String Authority;
    private String ValidDate;
    private String RequestId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getBirth() {
        return Birth;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIdNum() {
        return IdNum;
    }

    public void setIdNum(String idNum) {
        IdNum = idNum;
    }

    public String getAuthority() {
        return Authority;
    }

    public void setAuthority(String authority) {
        Authority = authority;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    /**
     * The AdvancedInfo and RequestId accessors come after the others, but they behave like the
     * rest: direct reads and writes.
     */
    public String getAdvancedInfo() {
        return AdvancedInfo;
    }

    public void setAdvancedInfo(String advancedInfo) {
        AdvancedInfo = advancedInfo;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
