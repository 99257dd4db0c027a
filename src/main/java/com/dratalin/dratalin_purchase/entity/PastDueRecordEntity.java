/*
 * Holds one expired stock record as plain fields: the goods as name, picture and unit price, four
 * int counts, two times in seconds and a status code. Nothing is computed here, and the counts are
 * stored as given.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One expired stock record.
 */
public class PastDueRecordEntity {
    private String order_sn;
    private String goods_name;
    private String thumbnail;
    /**
     * unit_price is text while the counts are int, so a product of price and count needs the price
     * parsed first.
     */
    private String unit_price;
    /**
     * The counts are primitive int, so a count absent from the data reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int total_num;
    private int my_take_num;
    private int share_num;
    private int surplus_num;
    /**
     * end_date and overdue_date are seconds as text; parse and multiply by 1000 for milliseconds,
     * e.g. "60" becomes 60000.
     */
    private String end_date;//秒
    private String overdue_date;//秒
    /**
     * status is text, so compare it with "3".equals(getStatus()) rather than ==, which compares
     * references.
     */
    private String status;//2:已失效等待期 3:已失效

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getMy_take_num() {
        return my_take_num;
    }

    public void setMy_take_num(int my_take_num) {
        this.my_take_num = my_take_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getOverdue_date() {
        return overdue_date;
    }

    public void setOverdue_date(String overdue_date) {
        this.overdue_date = overdue_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
