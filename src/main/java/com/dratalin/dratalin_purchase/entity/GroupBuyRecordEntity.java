/*
 * Holds one purchase record: buyer avatar and name, an int quantity that reads 0 when unset, and
 * the time as text.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A recent purchase of a group buy goods item.
 */
public class GroupBuyRecordEntity {
    private String img;
    private String name;
    private int num;
    /**
     * Date-time text.
     */
    private String time;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the text unparsed. Sorting records by time needs parsing, because text order need
     * not match time order.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
