/*
 * Carries one goods row of a community group buy: ids, name and image, member and ordinary prices,
 * stock and sold counts, a per-buyer limit, sale and pickup times, buyer records and a cart count.
 * The types are mixed: price is text while the member pair is Double, and the counts are split
 * between nullable Integer and primitive int. giveNum is not tied to any other field, so it reads
 * 0 until setGiveNum runs.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * 专团 goods row of a community group buy, with the members who bought it.
 */
public class GroupBuyListEntity {
    private String goods_id;
    private String gb_id;
    private String goods_name;
    private String img_url;
    private Double vip_price;
    private Double vip_vouchers;
    /**
     * The ordinary price is kept as text while vip_price is a Double, so showing the saving needs
     * parsing: "25" parsed minus 20.0 gives 5.0.
     */
    private String price;
    private Integer goods_num;
    /**
     * Unlike limit_num, goods_num and buy_num are Integer objects and may be null. Check both
     * before arithmetic between them, because unboxing null throws NullPointerException.
     */
    private Integer buy_num;
    /**
     * This is a primitive int, so a missing limit reads as 0. Decide whether 0 means no limit or
     * no purchase before comparing it with a buyer's count.
     */
    private int limit_num;
    private String startTime;
    private String endTime;
    private String pickupTime;
    /**
     * These are the buyers to show for this row. The list is stored by reference and is null when
     * unset.
     */
    private List<RecordsBean> records;
    /**
     * Count of this goods in the cart. Set by the app from a separate request.
     */
    private int giveNum;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(Integer goods_num) {
        this.goods_num = goods_num;
    }

    public Integer getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(Integer buy_num) {
        this.buy_num = buy_num;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getGiveNum() {
        return giveNum;
    }

    /**
     * This is the only writer of the cart count. Setting it leaves goods_num and buy_num
     * unchanged.
     */
    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    /**
     * A buyer shown by avatar and name.
     */
    public static class RecordsBean {
        private String img;
        private String name;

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
    }
}
