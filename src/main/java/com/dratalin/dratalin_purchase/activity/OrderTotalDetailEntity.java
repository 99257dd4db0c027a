/*
 * Holds a single OrderDetailEntity through a plain getter and setter, with no logic or checks of
 * its own.
 */
package com.dratalin.dratalin_purchase.activity;

import com.dratalin.dratalin_purchase.entity.OrderDetailEntity;

public class OrderTotalDetailEntity {

    private OrderDetailEntity orderDetail;

    public OrderDetailEntity getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailEntity orderDetail) {
        this.orderDetail = orderDetail;
    }
}
