/*
 * Collects the name, id number, address and image address for an identity check. It has setters
 * only and no getters, so it is meant to be filled in and sent on, not read back.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 身份证核验：证件上的姓名、号码、住址和正面照片的地址
 */
public class FaceidRequest implements Serializable {
    private String Name;
    private String IdNum;
    private String Address;
    private String ImageUrl;

    public void setName(String name) {
        this.Name = name;
    }

    public void setIdNum(String idNum) {
        this.IdNum = idNum;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }
}
