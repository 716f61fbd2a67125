/*
 * Asks for the welfare list of the member with the given int wid.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 查询会员可领取的福利
 */
public class WelfareListRequest implements Serializable {
    private int wid;

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }
}
