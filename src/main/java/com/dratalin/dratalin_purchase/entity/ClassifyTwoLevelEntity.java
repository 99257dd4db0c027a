/*
 * Holds a two-level category tree next to a flat brand list. The outer object carries second-level
 * ChildrenBeanX entries, and each of those carries third-level ChildrenBean cells; BrandsBean
 * entries sit beside the tree. All of these classes are mutable holders with plain getters and
 * setters. Lists are stored and returned by reference, so a caller that edits a returned list
 * edits the entity itself. Any field left unset reads as null, including both lists.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * 二级分类: the child categories of a top category and its brands. The beans are also built
 * by ObjConversionUtils from hot tags and factories so they share the same list.
 */
public class ClassifyTwoLevelEntity {
    /**
     * This is the second level of the tree: iterate it, then each entry's children, to reach the
     * cells. It is null when nothing was set, so guard before looping.
     */
    private List<ChildrenBeanX> children;
    /**
     * Brands hang off the top object, not off any ChildrenBeanX, so nothing in this model ties a
     * brand to one second-level entry.
     */
    private List<BrandsBean> brands;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    /**
     * A second-level category holding its third-level children.
     */
    public static class ChildrenBeanX {
        /**
         * Ids are strings at every level of the tree, so compare them with equals, not ==.
         */
        private String category_id;
        private String name;
        /**
         * These are the third-level cells of this entry. The list may be null or empty, and in
         * either case the entry has no cells to show.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * A third-level category cell.
         */
        public static class ChildrenBean {
            /**
             * How this id is read depends on the cell's localTag, so check localTag before
             * treating this as a category id.
             */
            private String category_id;
            private String name;
            private String image;
            /**
             * Comma-separated ids from the root, e.g. "0,12,34".
             */
            private String category_path;
            /**
             * Set by the app, not the server: "factory" marks a factory cell whose category_id is a
             * factory id.
             */
            private String localTag;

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

            public String getLocalTag() {
                return localTag;
            }

            public void setLocalTag(String localTag) {
                this.localTag = localTag;
            }
        }
    }

    /**
     * A brand shown beside the category tree. Its id is a String here, while FollowBrandEntity
     * holds brand_id as an int, so moving an id between the two needs parsing or formatting.
     */
    public static class BrandsBean {
        private String brandId;
        private String name;
        private String logo;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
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
