/*
 * Holds one configurable data item as a serializable bean: a key, its display text and default
 * value, plus two int flags for auditing and whether the item is required. It only stores and
 * returns what is set, and toString prints all five fields on one line.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * 封装的项目
 */
public class Resucekey implements Serializable {


    //数据字段
    private String infokey;

    //数据字段描述
    private String infodisstr;

    //数据字段默认值
    private String infovalue;

    //是否启用审核
    private int  isuseauditing;

    //是否必填
    private int  ismust;

    public String getInfokey() {
        return infokey;
    }

    public void setInfokey(String infokey) {
        this.infokey = infokey;
    }

    public String getInfodisstr() {
        return infodisstr;
    }

    public void setInfodisstr(String infodisstr) {
        this.infodisstr = infodisstr;
    }


    public String getInfovalue() {
        return infovalue;
    }

    public void setInfovalue(String infovalue) {
        this.infovalue = infovalue;
    }

    /**
     * Both flags are raw ints with no range check, so a flag that was never set reads as 0.
     */
    public int getIsuseauditing() {
        return isuseauditing;
    }

    public void setIsuseauditing(int isuseauditing) {
        this.isuseauditing = isuseauditing;
    }

    public int getIsmust() {
        return ismust;
    }

    public void setIsmust(int ismust) {
        this.ismust = ismust;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes and the int flags are not, so a null key prints as
        // infokey='null'.
        return "Resucekey{" +
                "infokey='" + infokey + '\'' +
                ", infodisstr='" + infodisstr + '\'' +
                ", infovalue='" + infovalue + '\'' +
                ", isuseauditing=" + isuseauditing +
                ", ismust=" + ismust +
                '}';
    }
}
