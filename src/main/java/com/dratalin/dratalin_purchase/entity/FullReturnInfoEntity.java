/*
 * Holds the id and title of one refund activity. Both are Strings, so compare the id with equals;
 * an unset field reads as null.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * The current full-refund (满返) activity.
 */
public class FullReturnInfoEntity {

    private String full_refund_id;
    private String title;

    public String getFull_refund_id() {
        return full_refund_id;
    }

    public void setFull_refund_id(String full_refund_id) {
        this.full_refund_id = full_refund_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
