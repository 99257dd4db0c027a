/*
 * Groups a list of recommended GoodsDetailBean items with one EasyUseDetailBean named discover.
 * The getters return the stored references as set, and either one is null until its setter runs.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class EasyUseDetailEntity {
    private List<GoodsDetailBean> recommendGoodsList;
    private EasyUseDetailBean  discover;

    public List<GoodsDetailBean> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(List<GoodsDetailBean> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public EasyUseDetailBean getDiscover() {
        return discover;
    }

    public void setDiscover(EasyUseDetailBean discover) {
        this.discover = discover;
    }
}
