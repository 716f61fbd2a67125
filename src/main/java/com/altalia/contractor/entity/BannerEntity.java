/*
 * Holds twelve String fields, the same set NewBean declares, each with a plain getter and setter.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable{

    /**
     * All fields are Strings, even id, readcount, sharecount and isshow, which look numeric or
     * flag-like. Callers that compare or sort them must convert the values themselves, since no
     * conversion happens here.
     */
    private String id;
    private String section;
    private String disclass;
    private String wxtitle;
    private String disstr;
    /**
     * picurl, wxurl and videourl are plain strings; nothing checks that they are well formed or
     * present.
     */
    private String picurl;
    private String wxurl;
    private String videourl;
    /**
     * create_date is kept as unparsed text.
     */
    private String create_date;
    private String readcount;
    private String sharecount;
    private String isshow;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDisclass() {
        return disclass;
    }

    public void setDisclass(String disclass) {
        this.disclass = disclass;
    }

    public String getWxtitle() {
        return wxtitle;
    }

    public void setWxtitle(String wxtitle) {
        this.wxtitle = wxtitle;
    }

    public String getDisstr() {
        return disstr;
    }

    public void setDisstr(String disstr) {
        this.disstr = disstr;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getWxurl() {
        return wxurl;
    }

    public void setWxurl(String wxurl) {
        this.wxurl = wxurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getReadcount() {
        return readcount;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    public String getSharecount() {
        return sharecount;
    }

    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
