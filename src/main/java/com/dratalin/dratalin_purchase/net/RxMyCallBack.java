/*
 * Unwraps BaseModle responses for Rx subscribers. Result 1 reaches onSuccess; anything else
 * reaches onFail, which by default shows the message as a toast.
 */
package com.dratalin.dratalin_purchase.net;

import android.content.Context;

import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public abstract class RxMyCallBack<T> extends RxBaseCallBack<BaseModle<T>> {
    public RxMyCallBack(Context context) {
        super(context);
    }

    @Override
    public void onSuc(BaseModle<T> data) {
        // Unlike MyCallBack, result 1 calls onSuccess even when data is null, which suits
        // RxMyCallBack<Void> callers.
        if (data.getResult() == 1) {
            onSuccess(data.getData());
        } else {
            onFail(data.getMessage(), data.getResult());
        }
    }

    @Override
    public void onFail(String error, int code) {
        ToastUtils.show(error);
    }

    protected abstract void onSuccess(T data);
}
