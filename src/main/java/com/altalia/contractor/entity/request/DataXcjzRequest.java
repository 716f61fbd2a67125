/*
 * Serializable request body like DataDbqzRequest, but it carries a doclist string in place of
 * valuelist; it has only getters and setters and no toString.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */

public class DataXcjzRequest implements Serializable {


    //申请的手机号码

    private String applytelno;

    private String wid;

    //rescuestyle
    private String rescuestyle;

    /**
     * Held as a single String that is never split or checked here, and null until setDoclist is
     * called.
     */
    private String doclist;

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

    public String getDoclist() {
        return doclist;
    }

    public void setDoclist(String doclist) {
        this.doclist = doclist;
    }
}
