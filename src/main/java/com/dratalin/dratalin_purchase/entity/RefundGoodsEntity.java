/*
 * Holds one goods line of an after-sale request: name, picture, price as text and the count
 * returned. Its fields are Strings and an int, so it serializes along with whatever holds it.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * One goods line of an after-sale request. Held by the Serializable AfterSaleDetailEntity, so it
 * is Serializable too.
 */
public class RefundGoodsEntity implements Serializable {
    private String goods_name;
    private String goods_image;
    private String price;
    /**
     * return_num reads 0 when never set, and price must be parsed before multiplying by it.
     */
    private int return_num;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getReturn_num() {
        return return_num;
    }

    public void setReturn_num(int return_num) {
        this.return_num = return_num;
    }
}
