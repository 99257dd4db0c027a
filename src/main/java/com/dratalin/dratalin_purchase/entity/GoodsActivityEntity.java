package com.dratalin.dratalin_purchase.entity;

/**
 * A promotion a goods item takes part in.
 */
public class GoodsActivityEntity {
    /**
     * For example "flash_sale", "full_refund" or "assemble".
     */
    private String promotion_type;

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }
}
