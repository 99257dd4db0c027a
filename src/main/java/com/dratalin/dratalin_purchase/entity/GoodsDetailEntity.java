/*
 * Groups a main GoodsDetailBean with its related data: a gallery list, a paged comment wrapper, a
 * promotion list, a single promotion object, a list of further GoodsDetailBean records and a
 * consult model. Each field starts null and is only read or replaced through its own getter and
 * setter, which store and return references without copying or checks.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * Unlike GoodsDetailBean, this class does not implement Serializable.
 */
public class GoodsDetailEntity {
    /**
     * Nothing here creates it, so getGoods returns null until setGoods runs.
     */
    private GoodsDetailBean goods;
    private List<DetailBannerBean> galleryList;
    private BaseListEntity<CommentEntity> commentPage;
    private List<GoodsActivityEntity> promotion;
    private PromotionEntity promotionEntity;
    /**
     * Holds more objects of the same GoodsDetailBean type as goods, so each entry carries the full
     * field set; the list starts null rather than empty.
     */
    private List<GoodsDetailBean> specsGoodsList;
    private ConsultModel consultPage;

    public GoodsDetailBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsDetailBean goods) {
        this.goods = goods;
    }

    public List<DetailBannerBean> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(List<DetailBannerBean> galleryList) {
        this.galleryList = galleryList;
    }

    public BaseListEntity<CommentEntity> getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(BaseListEntity<CommentEntity> commentPage) {
        this.commentPage = commentPage;
    }

    public List<GoodsActivityEntity> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<GoodsActivityEntity> promotion) {
        this.promotion = promotion;
    }

    public PromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public void setPromotionEntity(PromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public List<GoodsDetailBean> getSpecsGoodsList() {
        return specsGoodsList;
    }

    public void setSpecsGoodsList(List<GoodsDetailBean> specsGoodsList) {
        this.specsGoodsList = specsGoodsList;
    }

    public ConsultModel getConsultPage() {
        return consultPage;
    }

    public void setConsultPage(ConsultModel consultPage) {
        this.consultPage = consultPage;
    }
}
