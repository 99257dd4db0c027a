/*
 * Wraps one page of followed brands in brandList. The field stays null until it is set, so check
 * it before reading the page.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 关注品牌: one page of followed brands.
 */
public class FollowBrandListEntity {
    private BaseListEntity<FollowBrandEntity> brandList;

    public BaseListEntity<FollowBrandEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(BaseListEntity<FollowBrandEntity> brandList) {
        this.brandList = brandList;
    }
}
