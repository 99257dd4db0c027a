/*
 * Requests payment parameters for an order and passes the raw response text to
 * CashierDeskActivity.showData, showing a LoadingView while the call runs. Unlike the other
 * presenters, it enqueues a plain Retrofit Callback, so the call is not tied to the activity
 * lifecycle.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashierDeskPresenter extends XBasePresent<CashierDeskActivity> {
    public void getPayParms(String orderNo, String accessToken, int mode){
        LoadingView loadingView=new LoadingView(getV());

        JSONObject object=new JSONObject();
        // Body sent: pay_mode "normal", client_type "APP", payment_method_id = mode. orderNo and
        // accessToken go as separate arguments.
        object.put("pay_mode","normal");
        object.put("client_type","APP");
        object.put("payment_method_id",mode);

        loadingView.show();
        Api.getApiService().getPayParms(orderNo,accessToken,object)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Dismissed first in both callbacks, so the spinner closes whatever the
                        // outcome.
                        loadingView.dismiss();
                        // Only status 200 counts as success; any other status shows the error body
                        // text as a toast.
                        if (response.raw().code()==200){
                            // ResponseBody.string() reads the stream once and can throw
                            // IOException; in that case the trace is printed and showData is not
                            // called.
                            try {
                                getV().showData(response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                ToastUtils.show(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loadingView.dismiss();
                        ToastUtils.show(t.getMessage());
                    }
                });
    }
}
