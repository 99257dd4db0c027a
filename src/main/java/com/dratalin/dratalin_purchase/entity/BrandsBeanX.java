/*
 * Pairs a name with a list of ClassifyTwoLevelEntity.BrandsBean entries and holds data only.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class BrandsBeanX {
    /**
     * name : 里斯
     */

    private String name;
    private List<ClassifyTwoLevelEntity.BrandsBean> childrenBrands;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ClassifyTwoLevelEntity.BrandsBean> getChildrenBrands() {
        return childrenBrands;
    }

    public void setChildrenBrands(List<ClassifyTwoLevelEntity.BrandsBean> childrenBrands) {
        this.childrenBrands = childrenBrands;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through getChildrenBrands.
     */
    public BrandsBeanX(String name, List<ClassifyTwoLevelEntity.BrandsBean> childrenBrands) {
        this.name = name;
        this.childrenBrands = childrenBrands;
    }

    public BrandsBeanX() {
    }
}
