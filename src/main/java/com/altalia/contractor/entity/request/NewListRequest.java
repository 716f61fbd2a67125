/*
 * Asks for one page of news. A field left unset stays 0, so callers should set both pageNum and
 * pageSize.
 */
package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 分页查询新闻
 */
public class NewListRequest implements Serializable {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
