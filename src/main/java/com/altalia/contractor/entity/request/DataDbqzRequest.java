/*
 * Serializable request body with the applicant phone number, wid, rescuestyle and valuelist, all
 * held as Strings and passed through without parsing or validation.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class DataDbqzRequest implements Serializable {

    //申请的手机号码
    private String applytelno;

    /**
     * A String here, while GetWelfareRequest keeps wid as an int.
     */
    private String wid;

    //rescuestyle
    private String rescuestyle;

    //valuelist
    private String valuelist;

    public String getApplytelno() {
        return applytelno;
    }

    public void setApplytelno(String applytelno) {
        this.applytelno = applytelno;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getRescuestyle() {
        return rescuestyle;
    }

    public void setRescuestyle(String rescuestyle) {
        this.rescuestyle = rescuestyle;
    }

    /**
     * valuelist is one String, and any list structure inside it is not interpreted here.
     */
    public String getValuelist() {
        return valuelist;
    }

    public void setValuelist(String valuelist) {
        this.valuelist = valuelist;
    }

    @Override
    public String toString() {
        // Quotes every field, so an unset one prints as 'null', e.g. wid='null'.
        return "DataDbqzRequest{" +
                "applytelno='" + applytelno + '\'' +
                ", wid='" + wid + '\'' +
                ", rescuestyle='" + rescuestyle + '\'' +
                ", valuelist='" + valuelist + '\'' +
                '}';
    }
}
