/*
 * Bundles promotion content: a flash-sale detail, a list of activity entries and a full-refund
 * goods entry. Every field is a reference that stays null until set, and an empty promotionList
 * differs from a null one, so callers must check for both.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class PromotionEntity {

    private GoodsActivityDetailEntity flashSale;
    private List<GoodsActivityEntity> promotionList;

    private FullRefundGoodsEntity fullRefundGoods;

    private CollectionGoodsEntity assemble;

    public GoodsActivityDetailEntity getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(GoodsActivityDetailEntity flashSale) {
        this.flashSale = flashSale;
    }

    public List<GoodsActivityEntity> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<GoodsActivityEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public FullRefundGoodsEntity getFullRefundGoods() {
        return fullRefundGoods;
    }

    public void setFullRefundGoods(FullRefundGoodsEntity fullRefundGoods) {
        this.fullRefundGoods = fullRefundGoods;
    }
}
