/*
 * Holds one goods item shown for a refund activity: id, name, thumbnail and price, with no logic
 * beyond plain accessors.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A goods item of a full-refund (满返) activity.
 */
public class FullReturnGoodsEntity {

    private String goods_id;
    private String goods_name;
    private String thumbnail;
    /**
     * A Double object, so it may be null. Check for null before formatting or doing arithmetic,
     * because unboxing null throws NullPointerException.
     */
    private Double price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
