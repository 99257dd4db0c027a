/*
 * Wraps one BaseListEntity of OrderItemEntity items; the field stays null until setOrderList is
 * called.
 */
package com.dratalin.dratalin_purchase.entity;

public class EvaluateModel {
    private BaseListEntity<OrderItemEntity> orderList;

    public BaseListEntity<OrderItemEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(BaseListEntity<OrderItemEntity> orderList) {
        this.orderList = orderList;
    }
}
