package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One page of a paged list: the rows of the page and the total count of rows on the server.
 */
public class BaseListEntity<T> {
    private List<T> result;
    /**
     * Text, as the list screens show it as received.
     */
    private String totalCount;

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
