/*
 * A plain holder for one welfare item as listed to a member: its id, title, content, picture
 * address, end date and claim flag. Each field has a getter and setter.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * A welfare offered to members; isget is 1 once the member has claimed it.
 */
public class WelfareResponse implements Serializable {
    private int id;
    private String title;
    private String content;
    private String picurl;
    /**
     * enddate stays as the text it was given; nothing in this class parses it as a date.
     */
    private String enddate;
    /**
     * An int field defaults to 0, so an object whose isget was never set reads as not yet claimed.
     */
    private int isget;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }
}
