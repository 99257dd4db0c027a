package com.dratalin.dratalin_purchase.event;

/**
 * 更新库存
 */

public class UpdateSaleStockEvent  {

}
