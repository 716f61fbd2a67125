/*
 * Holds a date string, a total kept as text, a raw Gson JsonArray of entries and a local expanded
 * flag.
 */
package com.altalia.contractor.entity;

import com.google.gson.JsonArray;

import java.io.Serializable;

public class PurseBean implements Serializable {
    private String date;
    private String totalmoney;
    /**
     * Entries stay as an untyped JsonArray, and callers read each element's fields themselves.
     */
    private JsonArray list;
    /**
     * Starts false; only setExpand changes it.
     */
    private boolean isExpand = false;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public JsonArray getList() {
        return list;
    }

    public void setList(JsonArray list) {
        this.list = list;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
