/*
 * Holds one followed brand: a numeric id, name, logo, follower count as text, and its top goods as
 * GoodsDetailBean entries. The list is kept by reference and is null when unset.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * A brand the member follows, with its top goods.
 */
public class FollowBrandEntity {
    /**
     * This is a primitive int, so an unset id reads as 0 rather than null.
     * ClassifyTwoLevelEntity.BrandsBean holds its brand id as a String.
     */
    private int brand_id;
    private String name;
    private String logo;
    private String focus_count;
    private List<GoodsDetailBean> topGoods;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public List<GoodsDetailBean> getTopGoods() {
        return topGoods;
    }

    public void setTopGoods(List<GoodsDetailBean> topGoods) {
        this.topGoods = topGoods;
    }
}
