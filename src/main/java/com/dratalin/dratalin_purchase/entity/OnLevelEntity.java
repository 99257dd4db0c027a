package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One first-level category (also used for the VIP tabs and the material tabs). The app builds
 * a name-only entry for the "全部" tab.
 */
public class OnLevelEntity {
    private String category_id;
    private String name;
    private String category_path;
    private String banner;
    private List<BannerInfoBean> list;//该分类的广告

    public OnLevelEntity() {
    }

    public OnLevelEntity(String name) {
        this.name = name;
    }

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

    public String getCategory_path() {
        return category_path;
    }

    public void setCategory_path(String category_path) {
        this.category_path = category_path;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<BannerInfoBean> getList() {
        return list;
    }

    public void setList(List<BannerInfoBean> list) {
        this.list = list;
    }

    /**
     * A banner of the category: atturl is the image, app_type/app_param tell what a tap opens.
     */
    public static class BannerInfoBean {
        private String atturl;
        private String app_type;
        private String app_param;

        public String getAtturl() {
            return atturl;
        }

        public void setAtturl(String atturl) {
            this.atturl = atturl;
        }

        public String getApp_type() {
            return app_type;
        }

        public void setApp_type(String app_type) {
            this.app_type = app_type;
        }

        public String getApp_param() {
            return app_param;
        }

        public void setApp_param(String app_param) {
            this.app_param = app_param;
        }
    }
}
