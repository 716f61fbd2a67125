/*
 * Holds one place from the place search: its name, address, city and district, the lat and lan
 * numbers, and a select flag. Each field has a plain getter and setter, and the class is
 * Serializable so it can be passed between screens.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * A place found by the place search; select marks the one chosen in the list.
 */
public class SelectAddress implements Serializable {
    private String name;
    private String address;
    private String city;
    private String district;
    private double lat;
    private double lan;
    /**
     * This is a Java boolean, so every new object starts with select false and nothing is marked
     * until setSelect(true) is called.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
