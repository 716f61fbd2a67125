/*
 * Serializable request body carrying an applyid and a doclist string; both stay null until set,
 * and nothing here checks or splits the doclist text.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class DataDbqzPhotoRequest implements Serializable {


    //申请唯一码
    private String applyid;

    //http地址
    private String doclist;

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getDoclist() {
        return doclist;
    }

    public void setDoclist(String doclist) {
        this.doclist = doclist;
    }
}
