/*
 * Carries one goods item of a group purchase: ids, display text, four money amounts, stock and buy
 * limit, progress counts and the activity window. Money amounts are nullable Doubles and counts
 * are nullable Integers. Market price, deposit, stock, limit and times arrive as strings, so each
 * kind needs its own parsing and null handling before any arithmetic.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 集采商品: a goods item in a group purchase with its counts, prices and times.
 */
public class CollectionGoodsEntity {
    private String assemble_id;
    private String goods_id;
    private String sku_id;
    private String goods_name;
    private String thumbnail;
    /**
     * HTML text.
     */
    private String intro;
    /**
     * This is the ordinary price and pairs with vouchers, while vip_price and vip_vouchers form
     * the member pair. All four are Double objects, so unboxing a null one, as in price + 1,
     * throws NullPointerException.
     */
    private Double price;
    private Double vouchers;
    private Double vip_price;
    private Double vip_vouchers;
    /**
     * Kept as text, unlike price. Parse it first, for example Double.parseDouble("59.90") gives
     * 59.9, before comparing it with the Double prices, and guard against null or non-numeric
     * text.
     */
    private String mktprice;
    private String gift_deposit;
    /**
     * Remaining stock as text.
     */
    private String quantity;
    /**
     * This is text, like quantity. Null or empty text makes Integer.parseInt throw, so check it
     * before treating it as a limit.
     */
    private String limit_buy_num;
    /**
     * Target count of the group purchase.
     */
    private Integer assemble_count;
    private Integer visual_num;
    /**
     * Together with assemble_count this gives progress as a ratio: order_count 30 of
     * assemble_count 50 is 60%. Divide as doubles, because 30 / 50 in int arithmetic is 0;
     * unboxing either value when it is null throws.
     */
    private Integer order_count;
    /**
     * Epoch seconds as text.
     */
    private String start_time;
    /**
     * Epoch seconds as text.
     */
    private String end_time;
    /**
     * "1" once a start reminder is set.
     */
    private String isRemind;

    public String getAssemble_id() {
        return assemble_id;
    }

    public void setAssemble_id(String assemble_id) {
        this.assemble_id = assemble_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getVouchers() {
        return vouchers;
    }

    public void setVouchers(Double vouchers) {
        this.vouchers = vouchers;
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

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getLimit_buy_num() {
        return limit_buy_num;
    }

    public void setLimit_buy_num(String limit_buy_num) {
        this.limit_buy_num = limit_buy_num;
    }

    public Integer getAssemble_count() {
        return assemble_count;
    }

    public void setAssemble_count(Integer assemble_count) {
        this.assemble_count = assemble_count;
    }

    public Integer getVisual_num() {
        return visual_num;
    }

    public void setVisual_num(Integer visual_num) {
        this.visual_num = visual_num;
    }

    public Integer getOrder_count() {
        return order_count;
    }

    public void setOrder_count(Integer order_count) {
        this.order_count = order_count;
    }

    /**
     * Returns the raw text. If it holds epoch seconds as the field notes, Long.parseLong and then
     * multiplying by 1000 gives milliseconds for java.util.Date, so "1600000000" becomes
     * 1600000000000.
     */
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

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }
}
