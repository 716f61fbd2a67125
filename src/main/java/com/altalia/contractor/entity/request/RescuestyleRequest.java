/*
 * Serializable request body with one int rescuestyle, which reads 0 if never set, unlike the
 * String rescuestyle in other requests.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 封装的项目
 */
public class RescuestyleRequest implements Serializable {


    //救助类型
    private int rescuestyle;

    public int getRescuestyle() {
        return rescuestyle;
    }

    public void setRescuestyle(int rescuestyle) {
        this.rescuestyle = rescuestyle;
    }
}
