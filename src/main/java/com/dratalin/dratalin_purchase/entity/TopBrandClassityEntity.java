package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One brand group of the classify page. It is built by the app: type is the group key of the
 * brand-level response and topBrand the brands parsed from that key's value.
 */
public class TopBrandClassityEntity {
    private String type;
    private List<TopBrandBean> topBrand;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TopBrandBean> getTopBrand() {
        return topBrand;
    }

    public void setTopBrand(List<TopBrandBean> topBrand) {
        this.topBrand = topBrand;
    }

    /**
     * One brand cell of a group.
     */
    public static class TopBrandBean {
        private int brand_id;
        private String name;
        private String logo;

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
    }
}
