/*
 * Holds a date string, a total sumworkpay kept as text, a raw Gson JsonArray of entries and a
 * local expanded flag.
 */
package com.altalia.contractor.entity;

import com.google.gson.JsonArray;

import java.io.Serializable;

public class ProjectOrderBean implements Serializable {
    private String date;
    private String sumworkpay;
    /**
     * list is kept as an unparsed JsonArray, so readers take out each element's fields themselves.
     */
    private JsonArray list;
    /**
     * isExpand starts false and changes only through setExpand.
     */
    private boolean isExpand = false;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSumworkpay() {
        return sumworkpay;
    }

    public void setSumworkpay(String sumworkpay) {
        this.sumworkpay = sumworkpay;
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
