/*
 * Serializable request body holding a single sfzid string, null until setSfzid is called.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class IsRepeatRequest implements Serializable {

    private String sfzid;

    public String getSfzid() {
        return sfzid;
    }

    public void setSfzid(String sfzid) {
        this.sfzid = sfzid;
    }
}
