/*
 * Holds one order in the member's stock room: its numbers, its type and two status codes, the
 * goods with thumbnail and unit price, the quantities, and two deadlines. Every field has a plain
 * getter and setter with no check, so keeping the counts and codes consistent with each other is
 * up to whoever fills it.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One stock order of the member's stock room.
 */
public class StockRoomEntity {
    private String order_sn;
    private String stockup_sn;
    /**
     * This code and the one in status are strings, so compare them with equals rather than ==,
     * which only tests identity.
     */
    private String order_type;//0:分批发货 1:囤货
    private String order_status;
    private String status;//0:可提货 1/3:已过期 2:可兑换
    private String goods_name;
    private String thumbnail;
    private String unit_price;
    /**
     * Both quantities are primitive int, so an unset value reads as 0, not null, and cannot be
     * told apart from a real zero.
     */
    private int total_num;
    private int surplus_num;//未提取数量
    /**
     * Both deadlines are seconds held as text, so multiply the parsed value by 1000 for
     * java.util.Date; for example, 60 becomes 60000 ms.
     */
    private String end_date;//提取截止日期，秒
    private String overdue_date;//兑换截止日期，秒

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStockup_sn() {
        return stockup_sn;
    }

    public void setStockup_sn(String stockup_sn) {
        this.stockup_sn = stockup_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
