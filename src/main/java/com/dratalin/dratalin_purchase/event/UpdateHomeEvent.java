package com.dratalin.dratalin_purchase.event;

/**
 * 更新首页数据
 */

public class UpdateHomeEvent {

}
