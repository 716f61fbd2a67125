package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * The envelope of every server reply. code 200 (or 1, or status 1) is success; code -1 means the
 * session has ended. Most replies carry their payload in data, a few in resultData.
 */
public class BaseResponse<T> implements Serializable {
    /**
     * Success is code 200 or 1, or status 1. code -1 means the session has ended.
     */
    private int code;
    private int status;
    private String msg;
    private T data;
    /**
     * Has the same type T as data, so each caller reads whichever one its endpoint fills.
     */
    private T resultData;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getResultData() {
        return resultData;
    }
}
