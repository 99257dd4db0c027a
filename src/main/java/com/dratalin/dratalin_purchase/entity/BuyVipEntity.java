package com.dratalin.dratalin_purchase.entity;

/**
 * A VIP plan on sale: its type, label, price and the vouchers that go with it.
 */
public class BuyVipEntity {
    /**
     * For example "ONE_YEAR".
     */
    private String buyType;
    private String desc;
    private Double price;
    /**
     * Most vouchers that may be used when buying this plan.
     */
    private Double voucherMaxDeduct;
    /**
     * Vouchers given with the plan.
     */
    private Double voucherGift;

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getVoucherMaxDeduct() {
        return voucherMaxDeduct;
    }

    public void setVoucherMaxDeduct(Double voucherMaxDeduct) {
        this.voucherMaxDeduct = voucherMaxDeduct;
    }

    public Double getVoucherGift() {
        return voucherGift;
    }

    public void setVoucherGift(Double voucherGift) {
        this.voucherGift = voucherGift;
    }
}
