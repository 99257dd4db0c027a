/*
 * Holds one received dispatch list with its totals and the lines it contains, as plain mutable
 * state. The totals order_num, goods_num, order_price and totalCommission are all text, so any sum
 * or comparison needs parsing first. The nested ListDetailsBean rows are reached through
 * getListDetails, which returns the list that was set, or null if none was.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * A dispatch list the station receives, with the goods in it.
 */
public class GroupMyReceiptEntity {
    private String list_id;
    private String list_sn;
    private String order_num;
    /**
     * goods_num is a String here, while GroupGoodsEntity keeps its goods_num as an int, so the
     * values are not interchangeable without conversion.
     */
    private String goods_num;
    private String order_price;
    private String totalCommission;
    /**
     * Empty until the leader confirms receipt.
     */
    private String leader_checke_time;
    /**
     * listDetails may be null or empty; iterating a null list throws NullPointerException, so a
     * loop over it needs a null check first.
     */
    private List<ListDetailsBean> listDetails;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getList_sn() {
        return list_sn;
    }

    public void setList_sn(String list_sn) {
        this.list_sn = list_sn;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getLeader_checke_time() {
        return leader_checke_time;
    }

    public void setLeader_checke_time(String leader_checke_time) {
        this.leader_checke_time = leader_checke_time;
    }

    public List<ListDetailsBean> getListDetails() {
        return listDetails;
    }

    public void setListDetails(List<ListDetailsBean> listDetails) {
        this.listDetails = listDetails;
    }

    /**
     * One line of a dispatch list. It is a static nested class, so it can be created on its own
     * without an outer GroupMyReceiptEntity instance.
     */
    public static class ListDetailsBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        /**
         * goods_num is the dispatched count as text; when an empty checked_num takes goods_num, a
         * line with goods_num "12" reports 12 received.
         */
        private String goods_num;
        /**
         * Count actually received; the app fills it with goods_num when empty.
         */
        private String checked_num;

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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getChecked_num() {
            return checked_num;
        }

        public void setChecked_num(String checked_num) {
            this.checked_num = checked_num;
        }
    }
}
