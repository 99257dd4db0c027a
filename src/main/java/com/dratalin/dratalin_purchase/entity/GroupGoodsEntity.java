/*
 * Holds one goods record for a group leader's goods list as plain mutable state. Each private
 * field has a getter and setter that read or replace it with no checks or conversion, so prices,
 * commission and times stay text while the two counts are ints.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A goods item in the group leader's goods management.
 */
public class GroupGoodsEntity {
    private String gb_id;
    private String goods_name;
    private String thumbnail;
    /**
     * price and commission are kept as text, so callers must parse them before any arithmetic; an
     * unset value reads null, not "0".
     */
    private String price;
    private String commission;
    /**
     * goods_num and buy_num are primitive ints, so an unset count reads 0 and never null, while
     * every String field here reads null until set.
     */
    private int goods_num;
    private int buy_num;
    /**
     * Epoch seconds as text.
     */
    private String start_time;
    /**
     * Epoch seconds as text.
     */
    private String end_time;
    /**
     * Empty while the leader has not listed the goods.
     */
    private String join_time;

    public String getGb_id() {
        return gb_id;
    }

    public void setGb_id(String gb_id) {
        this.gb_id = gb_id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getJoin_time() {
        return join_time;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }
}
