/*
 * Turns Retrofit callbacks for BaseModle-wrapped responses into onSuccess or onFail, so HTTP
 * errors, server result codes and network failures all reach subclasses through one onFail path.
 */
package com.dratalin.dratalin_purchase.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drabeto.rxmvp.net.NetError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallBack<T> implements Callback<BaseModle<T>> {

    protected final Context mContext;
    /**
     * -1 marks transport failures, which keeps them apart from the HTTP status codes and server
     * result codes that are also passed to onFail.
     */
    protected final int defaultFailCode = -1;

    public MyCallBack(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void onResponse(Call<BaseModle<T>> call, Response<BaseModle<T>> response) {
        // Example: HTTP 200 with result 1 and data calls onSuccess; result 0 calls onFail(message,
        // 0); HTTP 500 calls onFail(NetError message, 500). Result 1 with null data also counts as
        // a failure.
        if (response.raw().code() == 200) {
            if (response.body().getResult() == 1) {
                T t = response.body().getData();
                if (t != null) {
                    onSuccess(response.body().getData());
                } else {
                    onFail(response.body().getMessage(), response.body().getResult());
                }
            } else {
                onFail(response.body().getMessage(), response.body().getResult());
            }

        } else {
            NetError error = NetError.buildError(response);
            onFail(error.getErrorMessage(), response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<BaseModle<T>> call, Throwable t) {
        NetError error = NetError.buildError(t);
        onFail(error.getErrorMessage(), defaultFailCode);
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String errMsg, int code);
}
