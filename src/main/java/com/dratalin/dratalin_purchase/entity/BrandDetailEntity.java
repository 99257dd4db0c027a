/*
 * Wraps the brand record in a single brand field, so readers go through getBrand() first and must
 * handle it being null. BrandBean carries name, logo, cover_imgs, focus_count and the HTML brief,
 * all as strings.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 品牌详情: the brand record shown at the top of the brand page.
 */
public class BrandDetailEntity {
    private BrandBean brand;

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public static class BrandBean {
        private String name;
        private String logo;
        /**
         * This is one string despite the plural name, and any splitting into several images
         * happens outside this class.
         */
        private String cover_imgs;
        private String focus_count;
        /**
         * HTML text.
         */
        private String brief;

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

        public String getCover_imgs() {
            return cover_imgs;
        }

        public void setCover_imgs(String cover_imgs) {
            this.cover_imgs = cover_imgs;
        }

        public String getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(String focus_count) {
            this.focus_count = focus_count;
        }

        public String getBrief() {
            return brief;
        }

        /**
         * The HTML is stored raw, so showing it properly needs an HTML-aware view or parser, not
         * plain text.
         */
        public void setBrief(String brief) {
            this.brief = brief;
        }
    }
}
