package com.drabeto.rxmvp.net;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * Observer of a Retrofit answer: HTTP 200 goes to onSuc with the body, anything else (another
 * status or a network error) goes to onFail with a readable message. onLoadCance drops the request.
 */
public abstract class RxBaseCallBack<T> implements Observer<Response<T>>, LoadCancelListener {

    /**
     * The screen that made the request, for the callbacks' own use.
     */
    protected final Context mContext;
    private Disposable disposable;

    public RxBaseCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.code() == 200) {
            onSuc(response.body());
        } else {
            // For non-200 answers the code is the HTTP status.
            onFail(NetError.buildError(response).getErrorMessage(), response.code());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(NetError.buildError(e).getErrorMessage(), -1);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onLoadCance() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public abstract void onSuc(T data);

    public abstract void onFail(String error, int code);
}
