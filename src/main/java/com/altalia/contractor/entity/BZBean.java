/*
 * Holds a group record with numeric id, creator and member count fields and text fields for name,
 * phone, introduction and two dates, each with a plain getter and setter.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

public class BZBean implements Serializable {

    /**
     * int fields read as 0 when never set, which cannot be told apart from a real 0; String fields
     * stay null.
     */
    private int id;
    private String groupname;
    private String grouptel;
    private int createuid;
    private String groupintruduction;
    /**
     * createdate and partindate are held as raw text, and no date conversion happens in this
     * class.
     */
    private String createdate;
    /**
     * isauth is an int rather than a boolean, so any value, not just 0 or 1, is kept as given.
     */
    private int isauth;
    private String partindate;
    private int count_user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGrouptel() {
        return grouptel;
    }

    public void setGrouptel(String grouptel) {
        this.grouptel = grouptel;
    }

    public int getCreateuid() {
        return createuid;
    }

    public void setCreateuid(int createuid) {
        this.createuid = createuid;
    }

    public String getGroupintruduction() {
        return groupintruduction;
    }

    public void setGroupintruduction(String groupintruduction) {
        this.groupintruduction = groupintruduction;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getPartindate() {
        return partindate;
    }

    public void setPartindate(String partindate) {
        this.partindate = partindate;
    }

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }
}
