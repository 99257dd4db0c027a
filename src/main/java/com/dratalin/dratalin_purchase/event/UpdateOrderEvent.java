package com.dratalin.dratalin_purchase.event;

/**
 * 更新订单页面
 */

public class UpdateOrderEvent {

}
