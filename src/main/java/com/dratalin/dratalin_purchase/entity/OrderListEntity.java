/*
 * Wraps one page of the buyer's orders as a BaseListEntity of OrderItemEntity, in a single field
 * with no logic.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * The buyer's order list page.
 */
public class OrderListEntity {
    private BaseListEntity<OrderItemEntity> orderList;

    public BaseListEntity<OrderItemEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(BaseListEntity<OrderItemEntity> orderList) {
        this.orderList = orderList;
    }
}
