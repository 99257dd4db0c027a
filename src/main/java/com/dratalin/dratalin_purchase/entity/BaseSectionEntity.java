/*
 * Adds a describe text and an isMore flag to the library section entity; header rows set both,
 * while item rows leave them at null and false.
 */
package com.dratalin.dratalin_purchase.entity;

import com.drabeto.androidutils.recyclerviewhelper.entity.SectionEntity;

public class BaseSectionEntity<T> extends SectionEntity<T> {
    private boolean isMore;
    private String describe;

    public BaseSectionEntity(boolean isHeader, String header, String describe, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
        this.describe = describe;
    }

    /**
     * Only passes the item to the superclass; isMore stays false and describe stays null.
     */
    public BaseSectionEntity(T t) {
        super(t);

    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
