/*
 * Holds one goods line as plain fields with no logic: its quantity, prices, vouchers, flags and
 * promotions. Prices and voucher amounts are boxed Double, while commission, gift coins and the
 * limit are text, and the flags mix int and text. The class and its nested SingleListBean are
 * Serializable, so a line can be passed through Java serialization together with its promotion
 * list.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One goods line of a cart, order, after-sale or saving record. It is passed whole as the
 * "entity" extra to the evaluation screen and carried inside OrderItemEntity, so it and its
 * nested bean are Serializable.
 */
public class ProductListBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing
     * fields or methods changes it, and data serialized before the change then fails to read with
     * InvalidClassException.
     */
    private String goods_id;
    private String product_id;//sku id
    private String name;
    private String goods_image;
    /**
     * num is a primitive int, so it reads 0 when never set.
     */
    private int num;
    /**
     * Every Double amount may be null, and unboxing a null one, as in getPrice() * getNum(),
     * throws NullPointerException. Double sums also carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double price;
    private Double vouchers;
    private Double vip_price;
    private Double vip_vouchers;
    private Double vip_economical;
    private Double canuse_vouchers;//单件可用现金券
    private Double original_price;
    /**
     * commission, gift_deposit and limit_count are text and need parsing before comparison, e.g.
     * Integer.parseInt(limit_count) against num.
     */
    private String commission;
    private String gift_deposit;//赠送金币
    private String limit_count;//限购数量
    /**
     * invalid_flag, vip_flag, overseas_goods and tax_goods are text flags, tested as
     * "1".equals(...), which is false for null.
     */
    private String invalid_flag;//1:失效
    /**
     * is_check is an int, unlike the text flags, so it is tested as is_check == 1 and reads 0 when
     * never set.
     */
    private int is_check;//1:选中
    private String vip_flag;//1:vip专享
    private String overseas_goods;//1:直邮
    private String tax_goods;//1:保税
    /**
     * refund_period and total_amount are both text and must be parsed before any arithmetic with
     * them.
     */
    private String refund_period;//全返活动分期月数
    private String total_amount;//全返金币总数
    /**
     * single_list is null when never set, so guard it before iterating.
     */
    private List<SingleListBean> single_list;//参加的单品活动

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public Double getVip_economical() {
        return vip_economical;
    }

    public void setVip_economical(Double vip_economical) {
        this.vip_economical = vip_economical;
    }

    public Double getCanuse_vouchers() {
        return canuse_vouchers;
    }

    public void setCanuse_vouchers(Double canuse_vouchers) {
        this.canuse_vouchers = canuse_vouchers;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public String getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(String limit_count) {
        this.limit_count = limit_count;
    }

    public String getInvalid_flag() {
        return invalid_flag;
    }

    public void setInvalid_flag(String invalid_flag) {
        this.invalid_flag = invalid_flag;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public String getOverseas_goods() {
        return overseas_goods;
    }

    public void setOverseas_goods(String overseas_goods) {
        this.overseas_goods = overseas_goods;
    }

    public String getTax_goods() {
        return tax_goods;
    }

    public void setTax_goods(String tax_goods) {
        this.tax_goods = tax_goods;
    }

    public String getRefund_period() {
        return refund_period;
    }

    public void setRefund_period(String refund_period) {
        this.refund_period = refund_period;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<SingleListBean> getSingle_list() {
        return single_list;
    }

    public void setSingle_list(List<SingleListBean> single_list) {
        this.single_list = single_list;
    }

    /**
     * A single-goods promotion the line takes part in.
     */
    public static class SingleListBean implements Serializable {
        /**
         * SingleListBean is a static nested class, so it holds no reference to an outer
         * ProductListBean and serializes on its own. promotion_type is plain text, so values
         * outside the listed ones are kept as given.
         */
        private String promotion_type;//flash_sale, groupbuy, minus, half_price, exchange

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }
    }
}
