/*
 * Groups three parts of one batched order: a source order summary, the batch schedule and a
 * receiving address. The outer class only holds references to these parts; it neither builds nor
 * checks them, so any part may be null until set. Both nested bean types are static, so each can
 * be created on its own through a no-argument constructor without an enclosing instance, which
 * lets reflection-based mappers fill them directly.
 */
package com.dratalin.dratalin_purchase.entity;

public class OrderBatchOrderEntity {

    /**
     * Setters store the given reference itself, so later changes made through the caller's object
     * also show up through this holder.
     */
    private SourceOrderBean sourceOrder;
    private OrderBatchBean orderBatch;
    private ReceivingAddressEntity address;

    public SourceOrderBean getSourceOrder() {
        return sourceOrder;
    }

    public void setSourceOrder(SourceOrderBean sourceOrder) {
        this.sourceOrder = sourceOrder;
    }

    public OrderBatchBean getOrderBatch() {
        return orderBatch;
    }

    public void setOrderBatch(OrderBatchBean orderBatch) {
        this.orderBatch = orderBatch;
    }

    public ReceivingAddressEntity getAddress() {
        return address;
    }

    public void setAddress(ReceivingAddressEntity address) {
        this.address = address;
    }

    /**
     * Summary of the order a batch came from; all four values, both times included, are kept as
     * strings in whatever format the data arrived in.
     */
    public static class SourceOrderBean {

        private String sn;
        private String create_time;
        private String payment_time;
        private String goods_name;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

    /**
     * Schedule state for one batched delivery, stored entirely as strings. Counters must be parsed
     * before arithmetic: with total_batch "3" and shiped_batch "1", total minus shipped gives 2
     * only after Integer.parseInt on each, while "3" + "1" would concatenate to "31".
     */
    public static class OrderBatchBean {

        private String id;
        private String batch_deliver_id;
        private String member_id;
        private String batch_sn;
        private String trade_sn;
        private String pre_order_sn;
        /**
         * next_date is text as well; comparing two dates as strings orders them correctly only if
         * both use the same fixed-width format.
         */
        private String next_date;
        private String total_batch;
        /**
         * String comparison misleads for these counts: "10".compareTo("9") is negative, so a
         * cur_batch of "10" would look smaller than "9".
         */
        private String cur_batch;
        private String status;
        private String shiped_batch;
        private String batch_type;
        private String batch_value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBatch_deliver_id() {
            return batch_deliver_id;
        }

        public void setBatch_deliver_id(String batch_deliver_id) {
            this.batch_deliver_id = batch_deliver_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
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

        public String getNext_date() {
            return next_date;
        }

        public void setNext_date(String next_date) {
            this.next_date = next_date;
        }

        public String getTotal_batch() {
            return total_batch;
        }

        public void setTotal_batch(String total_batch) {
            this.total_batch = total_batch;
        }

        public String getCur_batch() {
            return cur_batch;
        }

        public void setCur_batch(String cur_batch) {
            this.cur_batch = cur_batch;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShiped_batch() {
            return shiped_batch;
        }

        public void setShiped_batch(String shiped_batch) {
            this.shiped_batch = shiped_batch;
        }

        public String getBatch_type() {
            return batch_type;
        }

        public void setBatch_type(String batch_type) {
            this.batch_type = batch_type;
        }

        public String getBatch_value() {
            return batch_value;
        }

        public void setBatch_value(String batch_value) {
            this.batch_value = batch_value;
        }
    }
}
