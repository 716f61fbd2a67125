/*
 * Holds eight String fields with a plain getter and setter for each; no value is parsed or
 * checked.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

public class Rescuestyle implements Serializable {

    /**
     * id, docindex, maxlength and ismust are Strings even though their values may be numeric or
     * flag-like, so comparisons such as a length limit need the caller to convert them first.
     */
    private String id;
    private String rescuestyle;
    private String dockind;
    private String docindex;
    private String maxlength;
    private String ismust;
    /**
     * demourl and imageUrl are both plain strings; imageUrl alone uses camel case.
     */
    private String demourl;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRescuestyle() {
        return rescuestyle;
    }

    public void setRescuestyle(String rescuestyle) {
        this.rescuestyle = rescuestyle;
    }

    public String getDockind() {
        return dockind;
    }

    public void setDockind(String dockind) {
        this.dockind = dockind;
    }

    public String getDocindex() {
        return docindex;
    }

    public void setDocindex(String docindex) {
        this.docindex = docindex;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public String getIsmust() {
        return ismust;
    }

    public void setIsmust(String ismust) {
        this.ismust = ismust;
    }

    public String getDemourl() {
        return demourl;
    }

    public void setDemourl(String demourl) {
        this.demourl = demourl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
