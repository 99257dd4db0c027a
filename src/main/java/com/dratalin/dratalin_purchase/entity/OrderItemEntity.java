/*
 * Holds one order of the buyer's list as plain fields, together with its goods lines and logistics
 * steps. It implements Serializable and its nested beans do too, so the whole object can go
 * through Java serialization. The list objects stored in it must also be serializable kinds such
 * as ArrayList, or writing fails with NotSerializableException.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the buyer's order list. It is passed whole as the "entity" extra to the comment
 * screen, so it and everything it holds are Serializable.
 */
public class OrderItemEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or renaming members changes it, and data serialized with the earlier shape then
     * fails to read with InvalidClassException.
     */
    private String sn;
    private String order_status;
    private String order_status_text;
    private String order_source;//REDEEM:礼券兑换
    private String comment_status;
    /**
     * batch_sn may be null as well as empty when not set, so a test for a normal order has to
     * accept both.
     */
    private String batch_sn;//分批发货单号，空为普通订单
    private String warehouse_name;
    private String seller_name;
    /**
     * order_amount and gift_deposit are text and must be parsed before any arithmetic.
     */
    private String order_amount;
    private String gift_deposit;
    private List<ProductListBean> productList;
    /**
     * The newest step is processList.get(processList.size() - 1), so with 3 steps it is index 2.
     * On an empty list that call throws IndexOutOfBoundsException, and a null list has no steps at
     * all.
     */
    private List<ProcessListBean> processList;//物流进度，最后一条为最新

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public String getBatch_sn() {
        return batch_sn;
    }

    public void setBatch_sn(String batch_sn) {
        this.batch_sn = batch_sn;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    /**
     * One logistics step.
     */
    public static class ProcessListBean implements Serializable {
        /**
         * msg and time are both text, and time is kept exactly as given, with no parsing here.
         */
        private String msg;
        private String time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
