package com.dratalin.dratalin_purchase.entity;

/**
 * One VIP price level of the share-to-earn page and the vouchers it gives.
 */
public class ShareVipPriceEntity {
    private String desc;
    private String voucherGift;//赠送现金券个数

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVoucherGift() {
        return voucherGift;
    }

    public void setVoucherGift(String voucherGift) {
        this.voucherGift = voucherGift;
    }
}
