/*
 * Holds one after-sale request as a nested RefundBean refund record with the list of returned
 * goods beside it. Every leaf value is a String, and each setter stores its argument with no
 * checks, so nulls, empty strings and malformed numbers reach the screens that read them
 * unchanged. Neither class declares a serialVersionUID, so Java derives one from each class's
 * shape, and adding, removing or retyping a field changes that id for any copy serialized before
 * the change.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 售后详情: the refund record and the goods returned with it. It is passed whole to
 * AfterSaleSpeedActivity as the "entity" extra, so it and its parts must stay Serializable.
 */
public class AfterSaleDetailEntity implements Serializable {
    /**
     * This field is null until setRefund is called and nothing creates a default, so code that
     * reads getRefund() and then a field of it must check for null first.
     */
    private RefundBean refund;
    /**
     * This field is kept by reference: setGoodsList stores the caller's list and getGoodsList
     * returns that same list, so edits made through either reference change what this entity
     * holds.
     */
    private List<RefundGoodsEntity> goodsList;

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public List<RefundGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<RefundGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One refund request. Times arrive as numeric text and are parsed by the screens.
     */
    public static class RefundBean implements Serializable {
        private String sn;
        /**
         * Kept as text, so leading zeros or letters survive where a numeric type would drop or
         * reject them.
         */
        private String order_sn;
        /**
         * send_back, check_refund, part_check, completed, pass_refund, pass_return, refuse,
         * refunding or cancel.
         */
        private String refund_status;
        /**
         * "return_money" is a refund without returning goods; anything else is return and refund.
         */
        private String refuse_type;
        private String refund_reason;
        /**
         * This field and the next two money values stay text, so any sum or comparison needs a
         * parse first, and a null or empty value fails to parse as a Double or BigDecimal.
         */
        private String refund_price;
        private String refund_vouchers;
        private String refund_deposit_gold;
        private String seller_remark;
        /**
         * This field and the four times below may be null until set, and no setter checks its
         * input, so a null reaches the screens' time parsing unchanged.
         */
        private String create_time;
        private String audit_time;
        private String sendback_time;
        private String receive_return_time;
        private String return_payment_time;
        /**
         * The return_* fields are plain text stored without validation, and an empty string passed
         * to a setter stays empty rather than becoming null.
         */
        private String return_contacts;
        private String return_tel;
        private String return_address;
        private String return_loginame;
        private String return_shipno;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getRefund_status() {
            return refund_status;
        }

        /**
         * Any text is accepted here; ShopAfterSaleDef.getView labels the nine known values and
         * shows anything else, for example "apply" or null, as "待审核", so a misspelled status shows
         * as pending instead of failing.
         */
        public void setRefund_status(String refund_status) {
            this.refund_status = refund_status;
        }

        public String getRefuse_type() {
            return refuse_type;
        }

        public void setRefuse_type(String refuse_type) {
            this.refuse_type = refuse_type;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(String refund_price) {
            this.refund_price = refund_price;
        }

        public String getRefund_vouchers() {
            return refund_vouchers;
        }

        public void setRefund_vouchers(String refund_vouchers) {
            this.refund_vouchers = refund_vouchers;
        }

        public String getRefund_deposit_gold() {
            return refund_deposit_gold;
        }

        public void setRefund_deposit_gold(String refund_deposit_gold) {
            this.refund_deposit_gold = refund_deposit_gold;
        }

        public String getSeller_remark() {
            return seller_remark;
        }

        public void setSeller_remark(String seller_remark) {
            this.seller_remark = seller_remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public String getSendback_time() {
            return sendback_time;
        }

        public void setSendback_time(String sendback_time) {
            this.sendback_time = sendback_time;
        }

        public String getReceive_return_time() {
            return receive_return_time;
        }

        public void setReceive_return_time(String receive_return_time) {
            this.receive_return_time = receive_return_time;
        }

        public String getReturn_payment_time() {
            return return_payment_time;
        }

        public void setReturn_payment_time(String return_payment_time) {
            this.return_payment_time = return_payment_time;
        }

        public String getReturn_contacts() {
            return return_contacts;
        }

        public void setReturn_contacts(String return_contacts) {
            this.return_contacts = return_contacts;
        }

        public String getReturn_tel() {
            return return_tel;
        }

        public void setReturn_tel(String return_tel) {
            this.return_tel = return_tel;
        }

        public String getReturn_address() {
            return return_address;
        }

        public void setReturn_address(String return_address) {
            this.return_address = return_address;
        }

        public String getReturn_loginame() {
            return return_loginame;
        }

        public void setReturn_loginame(String return_loginame) {
            this.return_loginame = return_loginame;
        }

        public String getReturn_shipno() {
            return return_shipno;
        }

        public void setReturn_shipno(String return_shipno) {
            this.return_shipno = return_shipno;
        }
    }
}
