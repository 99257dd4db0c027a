package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One page of the after-sale (return) list.
 */
public class ReturnListEntity<T> {
    private List<T> resultList;

    public List<T> getResultList() {
        return resultList;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }
}
