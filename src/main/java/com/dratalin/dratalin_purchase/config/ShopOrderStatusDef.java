package com.dratalin.dratalin_purchase.config;

/**
 * Display names of the server's order_status values (NEW, CONFIRM, PAID_OFF, SHIPPED, ...).
 */
public class ShopOrderStatusDef {

    /**
     * The buyer's view of an order status; an unknown status gives "".
     */
    public static String getCommonOrderView(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "NEW":
                return "新订单";
            case "INTODB_ERROR":
                return "入库失败";
            case "CONFIRM":
                return "待付款";
            case "PAID_OFF":
                return "待发货";
            case "SHIPPED":
                return "待收货";
            case "ROG":
                return "已收货";
            case "COMPLETE":
                return "已完成";
            case "CANCELLED":
                return "已取消";
            case "AFTER_SERVICE":
                return "售后中";
            case "CLOSED":
                return "已关闭";
            default:
                return "";
        }
    }

    /**
     * The shop's view of its customers' orders: the buyer's names, except that a shipped order
     * reads "已发货".
     */
    public static String getView(String status) {
        return "SHIPPED".equals(status) ? "已发货" : getCommonOrderView(status);
    }
}
