/*
 * Holds a flat set of amount and flag values as a mutable bean with no behaviour of its own. Each
 * getter returns its field exactly as stored, and each setter overwrites it with no validation,
 * rounding or recalculation. No field is derived from another, so payment_price, total_price and
 * any parts they might be summed from only agree if whoever fills the bean sets them consistently.
 * Values are stored in three kinds (primitive double, String and Object), and that choice decides
 * what an unset field reads as and what a caller must do before any arithmetic.
 */
package com.dratalin.dratalin_purchase.entity;

public class CartPriceEntity {

    /**
     * Primitive double fields like this one read as 0.0 until set, so an unset amount can't be
     * told apart from a real zero.
     */
    private double original_price;
    private double goods_price;
    /**
     * Declared as Object, so any value, or null, is accepted and handed back unchanged; callers
     * must check its runtime type before casting it to a number.
     */
    private Object deposit_gold;
    private double deposit;
    /**
     * This and the other String fields start as null and hold amounts or flags as text. Arithmetic
     * or comparison needs parsing by the caller, which fails on null or non-numeric text.
     */
    private String taxation;
    private String deductible_taxation;
    private String taxation_vouchers;
    private String exchange_point;
    /**
     * Flag-like fields such as this one are plain text, not boolean, so their meaning depends on
     * the exact strings that writers and readers use; nothing here restricts them.
     */
    private String is_deductible_freight;
    private String is_free_freight;
    private String freight_vouchers;
    private String goods_vouchers;
    private String vouchers_price;
    private String deductible_freight;
    private double discount_price;
    private double total_price;
    private double payment_price;

    /**
     * 商品优惠券抵扣金额
     */
    private double voucher_economical;
    /**
     * vip用户抵价金额
     */
    private double vip_economical;
    /**
     * 运费
     */
    private double freight_price;

    /**
     * Accessor pairs follow the JavaBeans naming pattern, so bean introspection sees properties
     * under the underscore names; for example, getOriginal_price yields original_price.
     */
    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getVoucher_economical() {
        return voucher_economical;
    }

    public void setVoucher_economical(double voucher_economical) {
        this.voucher_economical = voucher_economical;
    }

    public double getVip_economical() {
        return vip_economical;
    }

    public void setVip_economical(double vip_economical) {
        this.vip_economical = vip_economical;
    }

    public double getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(double freight_price) {
        this.freight_price = freight_price;
    }

    public String getGoods_vouchers() {
        return goods_vouchers;
    }

    public void setGoods_vouchers(String goods_vouchers) {
        this.goods_vouchers = goods_vouchers;
    }

    public String getFreight_vouchers() {
        return freight_vouchers;
    }

    public void setFreight_vouchers(String freight_vouchers) {
        this.freight_vouchers = freight_vouchers;
    }

    public String getVouchers_price() {
        return vouchers_price;
    }

    public void setVouchers_price(String vouchers_price) {
        this.vouchers_price = vouchers_price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getPayment_price() {
        return payment_price;
    }

    public void setPayment_price(double payment_price) {
        this.payment_price = payment_price;
    }

    public String getIs_free_freight() {
        return is_free_freight;
    }

    public void setIs_free_freight(String is_free_freight) {
        this.is_free_freight = is_free_freight;
    }

    public String getIs_deductible_freight() {
        return is_deductible_freight;
    }

    public void setIs_deductible_freight(String is_deductible_freight) {
        this.is_deductible_freight = is_deductible_freight;
    }

    public String getDeductible_freight() {
        return deductible_freight;
    }

    public void setDeductible_freight(String deductible_freight) {
        this.deductible_freight = deductible_freight;
    }

    public String getExchange_point() {
        return exchange_point;
    }

    public void setExchange_point(String exchange_point) {
        this.exchange_point = exchange_point;
    }

    public String getTaxation() {
        return taxation;
    }

    public void setTaxation(String taxation) {
        this.taxation = taxation;
    }

    public String getDeductible_taxation() {
        return deductible_taxation;
    }

    public void setDeductible_taxation(String deductible_taxation) {
        this.deductible_taxation = deductible_taxation;
    }

    public String getTaxation_vouchers() {
        return taxation_vouchers;
    }

    public void setTaxation_vouchers(String taxation_vouchers) {
        this.taxation_vouchers = taxation_vouchers;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public Object getDeposit_gold() {
        return deposit_gold;
    }

    public void setDeposit_gold(Object deposit_gold) {
        this.deposit_gold = deposit_gold;
    }

}
