/*
 * Gathers a new worker's submitted form as a serializable bean of twenty-one String fields: the
 * front and back sfz image URLs, sfzid and sfzenddate, name, gender, nation, politic, phone,
 * address, city, disc, census, enterprise name, job and flag fields, the signature URL, and the
 * openid and unionid values. Every field, including flag-like ones such as ismigrant, isstable and
 * iseightgroup, is stored as the String it was given, with no parsing, defaults or checks, so an
 * unset field is null. toString prints every field in declaration order.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class SubnewworkerRequest implements Serializable {


    //个人的详细地址
    private String address;

    //个人反面身份证图片地址
    private String  backsfzurl;

    /**
     * A plain String like every field here; no format or allowed values are enforced.
     */
    private String census;

    //城市地区
    private String  city;

    /**
     * Set independently of city, and nothing keeps the two consistent.
     */
    private String  disc;

    //enterprisename
    private String   enterprisename;

    //frontsfzurl
    private String   frontsfzurl;

    //gender
    private String   gender;

    //8组织成员
    private String iseightgroup;

    //是否是流动人口
    private String ismigrant;

    //是否是稳定的工作
    private String isstable;

    //工作的状态
    private String jobstatus;

    //民族
    private String nation;

    /**
     * openid and unionid are only stored and printed; nothing in this class reads or compares
     * them.
     */
    private String openid;

    private String unionid;

    /**
     * Free text; this class accepts any value.
     */
    private String politic;


    //身份证到期的截至日期
    private String sfzenddate;

    //身份证的证件号
    private String  sfzid;

    //签名的url
    private String   signurl;

    //手机号码
    private String    telno;

    //工人的姓名
    private String    wname;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBacksfzurl() {
        return backsfzurl;
    }

    public void setBacksfzurl(String backsfzurl) {
        this.backsfzurl = backsfzurl;
    }

    public String getCensus() {
        return census;
    }

    public void setCensus(String census) {
        this.census = census;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public String getFrontsfzurl() {
        return frontsfzurl;
    }

    public void setFrontsfzurl(String frontsfzurl) {
        this.frontsfzurl = frontsfzurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Flag-like fields such as this one come back as the String that was set, so compare them as
     * text, not as booleans; an unset one returns null.
     */
    public String getIseightgroup() {
        return iseightgroup;
    }

    public void setIseightgroup(String iseightgroup) {
        this.iseightgroup = iseightgroup;
    }

    public String getIsmigrant() {
        return ismigrant;
    }

    public void setIsmigrant(String ismigrant) {
        this.ismigrant = ismigrant;
    }

    public String getIsstable() {
        return isstable;
    }

    public void setIsstable(String isstable) {
        this.isstable = isstable;
    }

    public String getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getPolitic() {
        return politic;
    }

    public void setPolitic(String politic) {
        this.politic = politic;
    }

    /**
     * Returned exactly as set; because it is a String, expiry or date-order checks need the caller
     * to parse it first.
     */
    public String getSfzenddate() {
        return sfzenddate;
    }

    public void setSfzenddate(String sfzenddate) {
        this.sfzenddate = sfzenddate;
    }

    public String getSfzid() {
        return sfzid;
    }

    public void setSfzid(String sfzid) {
        this.sfzid = sfzid;
    }

    public String getSignurl() {
        return signurl;
    }

    public void setSignurl(String signurl) {
        this.signurl = signurl;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged.
     */
    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getWname() {
        return wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    @Override
    public String toString() {
        // Joins all twenty-one fields in declaration order with each value quoted, so an unset
        // field shows as 'null', e.g. telno='null'.
        return "SubnewworkerRequest{" +
                "address='" + address + '\'' +
                ", backsfzurl='" + backsfzurl + '\'' +
                ", census='" + census + '\'' +
                ", city='" + city + '\'' +
                ", disc='" + disc + '\'' +
                ", enterprisename='" + enterprisename + '\'' +
                ", frontsfzurl='" + frontsfzurl + '\'' +
                ", gender='" + gender + '\'' +
                ", iseightgroup='" + iseightgroup + '\'' +
                ", ismigrant='" + ismigrant + '\'' +
                ", isstable='" + isstable + '\'' +
                ", jobstatus='" + jobstatus + '\'' +
                ", nation='" + nation + '\'' +
                ", openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", politic='" + politic + '\'' +
                ", sfzenddate='" + sfzenddate + '\'' +
                ", sfzid='" + sfzid + '\'' +
                ", signurl='" + signurl + '\'' +
                ", telno='" + telno + '\'' +
                ", wname='" + wname + '\'' +
                '}';
    }
}
