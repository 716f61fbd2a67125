/*
 * Serializable request body with int wid and wfid and a signature picture URL string.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class GetWelfareRequest implements Serializable {

    //个人的唯一码
    private int wid;

    //福利id
    private int wfid;

    //签名的url
    private String  signpicurl;

    /**
     * Because they are ints, wid and wfid read as 0 rather than null when never set.
     */
    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public int getWfid() {
        return wfid;
    }

    public void setWfid(int wfid) {
        this.wfid = wfid;
    }

    public String getSignpicurl() {
        return signpicurl;
    }

    public void setSignpicurl(String signpicurl) {
        this.signpicurl = signpicurl;
    }
}
