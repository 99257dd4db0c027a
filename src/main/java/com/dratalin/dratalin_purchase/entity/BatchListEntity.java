/*
 * Carries one batch-delivery record and its per-batch entries side by side: OrderBatchBean holds
 * identifiers, counters and a status, and each BatchListBean pairs a batch_no with an order_sn and
 * a ship_date. Nothing in code links the two; no count or index is checked between them, so
 * callers must not assume batchList has total_batch entries. Both nested classes are static, so
 * each can be created without an outer instance.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class BatchListEntity {

    /**
     * Both fields are null until set; getBatchList returns the stored list itself, so changes made
     * through it alter this object.
     */
    private OrderBatchBean orderBatch;
    private List<BatchListBean> batchList;

    public OrderBatchBean getOrderBatch() {
        return orderBatch;
    }

    public void setOrderBatch(OrderBatchBean orderBatch) {
        this.orderBatch = orderBatch;
    }

    public List<BatchListBean> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<BatchListBean> batchList) {
        this.batchList = batchList;
    }

    /**
     * Static nested, so it can be created on its own without a BatchListEntity; every int field
     * reads 0 until set.
     */
    public static class OrderBatchBean {

        private int id;
        private int batch_deliver_id;
        private int member_id;
        private String batch_sn;
        private String trade_sn;
        private String pre_order_sn;
        /**
         * schedule and ship_addr_id are typed Object, so they accept any value including null, and
         * readers must check the runtime type before casting.
         */
        private Object schedule;
        /**
         * next_date is kept as text; nothing here parses or checks its format, and the same holds
         * for ship_date in BatchListBean.
         */
        private String next_date;
        /**
         * total_batch, cur_batch and shiped_batch are independent ints; no setter keeps them in
         * order, so cur_batch can, for example, be set above total_batch.
         */
        private int total_batch;
        private int cur_batch;
        private Object ship_addr_id;
        private int status;
        private int shiped_batch;
        private int batch_type;
        private int batch_value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBatch_deliver_id() {
            return batch_deliver_id;
        }

        public void setBatch_deliver_id(int batch_deliver_id) {
            this.batch_deliver_id = batch_deliver_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getBatch_sn() {
            return batch_sn;
        }

        public void setBatch_sn(String batch_sn) {
            this.batch_sn = batch_sn;
        }

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public String getPre_order_sn() {
            return pre_order_sn;
        }

        public void setPre_order_sn(String pre_order_sn) {
            this.pre_order_sn = pre_order_sn;
        }

        public Object getSchedule() {
            return schedule;
        }

        public void setSchedule(Object schedule) {
            this.schedule = schedule;
        }

        public String getNext_date() {
            return next_date;
        }

        public void setNext_date(String next_date) {
            this.next_date = next_date;
        }

        public int getTotal_batch() {
            return total_batch;
        }

        public void setTotal_batch(int total_batch) {
            this.total_batch = total_batch;
        }

        public int getCur_batch() {
            return cur_batch;
        }

        public void setCur_batch(int cur_batch) {
            this.cur_batch = cur_batch;
        }

        public Object getShip_addr_id() {
            return ship_addr_id;
        }

        public void setShip_addr_id(Object ship_addr_id) {
            this.ship_addr_id = ship_addr_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getShiped_batch() {
            return shiped_batch;
        }

        public void setShiped_batch(int shiped_batch) {
            this.shiped_batch = shiped_batch;
        }

        public int getBatch_type() {
            return batch_type;
        }

        public void setBatch_type(int batch_type) {
            this.batch_type = batch_type;
        }

        public int getBatch_value() {
            return batch_value;
        }

        public void setBatch_value(int batch_value) {
            this.batch_value = batch_value;
        }
    }

    /**
     * One entry of batchList; batch_no is an int that reads 0 until set, and the two Strings stay
     * null.
     */
    public static class BatchListBean {

        private int batch_no;
        private String order_sn;
        private String ship_date;

        public int getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(int batch_no) {
            this.batch_no = batch_no;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getShip_date() {
            return ship_date;
        }

        public void setShip_date(String ship_date) {
            this.ship_date = ship_date;
        }
    }
}
