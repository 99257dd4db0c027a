/*
 * Holds one goods item's id, names, VIP pricing and market price as a plain bean whose accessors
 * only store and return fields.
 */
package com.dratalin.dratalin_purchase.entity;

public class ExtensionGoodsBean {
    /**
     * goods_id is a primitive int that is 0 on a new instance, whereas DealerGoodsEntity keeps
     * goods_id as a String.
     */
    private int goods_id;
    private Double vip_price = 0.0;
    private Double vip_vouchers = 0.0;
    private String small;
    private String name;
    /**
     * commission is text while the prices are Double, so using it in a calculation needs parsing
     * first, for example Double.parseDouble("1.5").
     */
    private String commission;
    private Double mktprice= 0.0;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public Double getVip_price() {
        return vip_price;
    }

    public void setVip_price(Double vip_price) {
        this.vip_price = vip_price;
    }

    public Double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(Double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public Double getMktprice() {
        return mktprice;
    }

    public void setMktprice(Double mktprice) {
        this.mktprice = mktprice;
    }

}
