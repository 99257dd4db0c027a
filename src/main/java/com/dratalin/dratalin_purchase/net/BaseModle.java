package com.dratalin.dratalin_purchase.net;

/**
 * The server's answer envelope: result 1 means success, message explains a failure, data is the
 * payload.
 */
public class BaseModle<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
