/*
 * Groups the classify page's hot tags into two lists, category tags and brand tags. Each list
 * holds a static nested bean with text ids, names and an image or logo, whose getters and setters
 * store and return the given values without checks.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * Hot tags of the classify page ("特别推荐"): hot category tags and hot brand tags.
 */
public class HotClassityEntity {
    /**
     * Either list may be null when not set, so a screen showing both sections has to check each
     * one separately.
     */
    private List<TagCatesBean> tagCates;
    private List<TagBrandsBean> tagBrands;

    public List<TagCatesBean> getTagCates() {
        return tagCates;
    }

    public void setTagCates(List<TagCatesBean> tagCates) {
        this.tagCates = tagCates;
    }

    public List<TagBrandsBean> getTagBrands() {
        return tagBrands;
    }

    public void setTagBrands(List<TagBrandsBean> tagBrands) {
        this.tagBrands = tagBrands;
    }

    /**
     * One hot category tag.
     */
    public static class TagCatesBean {
        /**
         * category_id and category_path are kept as text; category_path is stored whole, so any
         * splitting of it into parts is left to callers.
         */
        private String category_id;
        private String name;
        private String image;
        private String category_path;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCategory_path() {
            return category_path;
        }

        public void setCategory_path(String category_path) {
            this.category_path = category_path;
        }
    }

    /**
     * One hot brand tag.
     */
    public static class TagBrandsBean {
        /**
         * brand_id is a String, so lookups by brand compare text ids, where "07" and "7" differ.
         */
        private String brand_id;
        private String brand_name;
        private String logo;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
