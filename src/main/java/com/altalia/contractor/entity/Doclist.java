/*
 * Holds a pair of strings, docstyle and docurl, with plain accessors.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

public class Doclist implements Serializable {

    private String docstyle;
    private String docurl;

    public String getDocstyle() {
        return docstyle;
    }

    public void setDocstyle(String docstyle) {
        this.docstyle = docstyle;
    }

    public String getDocurl() {
        return docurl;
    }

    public void setDocurl(String docurl) {
        this.docurl = docurl;
    }
}
