package com.dratalin.dratalin_purchase.event;

/**
 * 更新购物车
 * Carries a message and a code; subscribers reload the cart whatever they hold.
 */
public class UpdateCartEvent {
    private final String msg;
    private final int code;

    public UpdateCartEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
