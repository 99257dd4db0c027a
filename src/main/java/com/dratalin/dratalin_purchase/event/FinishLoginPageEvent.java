package com.dratalin.dratalin_purchase.event;

/**
 * 发送消息，关闭登录页面
 */
public class FinishLoginPageEvent {
}
