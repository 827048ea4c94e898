/*
 * Paging counters of a list answer, with getters only; each int reads 0 until the parsed answer
 * fills it.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian;

/**
 * Paging info of a list answer.
 */
public class Page {

    private int pageNo;
    private int pageSize;
    private int totalSize;
    private int pageCount;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getPageCount() {
        return pageCount;
    }
}
