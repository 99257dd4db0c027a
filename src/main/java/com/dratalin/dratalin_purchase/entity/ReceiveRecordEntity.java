/*
 * Holds one take-goods record: who took the goods (face and nickname), the goods and unit price,
 * the count taken, the time in seconds, and an amount whose meaning switches on take_type.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One take-goods (提取) record of stock goods.
 */
public class ReceiveRecordEntity {
    private String face;
    private String nickname;
    /**
     * Read money only together with take_type, compared as text; "1".equals(getTake_type()) means
     * money counts gold coins.
     */
    private String take_type;//0: money is the amount paid; 1: money is the gold coins got
    private String money;
    private String order_sn;
    /**
     * take_time holds seconds as text; parse it and multiply by 1000 for milliseconds, e.g. "5"
     * becomes 5000.
     */
    private String take_time;//秒
    private String goods_name;
    private String thumbnail;
    private String unit_price;
    /**
     * take_num is a primitive int that reads 0 when never set, while unit_price is text and must
     * be parsed before multiplying by it.
     */
    private int take_num;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTake_type() {
        return take_type;
    }

    public void setTake_type(String take_type) {
        this.take_type = take_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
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

    public int getTake_num() {
        return take_num;
    }

    public void setTake_num(int take_num) {
        this.take_num = take_num;
    }
}
