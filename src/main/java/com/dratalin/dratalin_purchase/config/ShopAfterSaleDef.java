/*
 * Maps each after-sale refund_status text to its Chinese label with one switch on the string.
 */
package com.dratalin.dratalin_purchase.config;

/**
 * Display names of the refund_status values of a shop's after-sale orders.
 */
public class ShopAfterSaleDef {

    /**
     * An unknown or missing status reads "待审核".
     */
    public static String getView(String status) {
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (status == null) {
            return "待审核";
        }
        switch (status) {
            case "pass_refund":
                return "申请已通过，待退款";
            case "pass_return":
                return "申请已通过，等待退货";
            case "refuse":
                return "审核拒绝";
            case "send_back":
                return "已退货，等待收货";
            case "part_check":
                return "部分验检入库";
            case "check_refund":
                return "已收货，等待退款";
            case "refunding":
                return "退款中";
            case "completed":
                return "退款已完成";
            case "cancel":
                return "取消售后";
            // For example, "apply", the status a request has while it waits for the leader, has no
            // case of its own and lands here as "待审核".
            default:
                return "待审核";
        }
    }
}
