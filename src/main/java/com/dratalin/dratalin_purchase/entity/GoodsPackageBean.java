/*
 * Holds one gift package: its id and a list of goods, each with an id, name, image and a redeem
 * count kept as text. The outer bean and every GoodsBean are written out together as one object
 * graph, so each class in that graph must stay serializable.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品包: a gift package and its goods. Passed to PkgGoodsListActivity as the "list" extra,
 * so it and GoodsBean stay Serializable.
 */
public class GoodsPackageBean implements Serializable {
    private String pkgId;
    /**
     * Declared as List, which is not Serializable itself. Serialization only succeeds when the
     * actual list instance is serializable, as ArrayList is.
     */
    private List<GoodsBean> goods;

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * removing a field changes it, and data serialized before the change can no longer be read
     * back.
     */
    public static class GoodsBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String redeem_num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getRedeem_num() {
            return redeem_num;
        }

        public void setRedeem_num(String redeem_num) {
            this.redeem_num = redeem_num;
        }
    }
}
