/*
 * Dialog that asks for an SMS verification code before a cash-out and hands the typed code to a
 * listener. The prompt shows the mobile number of the member held in XApplication's user info. The
 * get-code button requests a code through the API and starts a countdown only on success. Confirm
 * passes the trimmed input to BtnClickListener. Requesting a code casts the context to
 * ApplyCashOutActivity, so the dialog must be built with that activity.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.ApplyCashOutActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public class CashOutCodeDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private BtnClickListener mBtnClickListener;
    private EditText etInputCode;
    private TextView tvMobile, tvGetCode,tvSure;
    /**
     * Drives the countdown shown on the get-code button; it is started only after the code request
     * succeeds.
     */
    private CountDownButtonHelper countDownButtonHelper;


    public CashOutCodeDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

  
    private void setContentView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cash_out_code, null);
        tvMobile = mView.findViewById(R.id.tv_mobile);
        etInputCode = mView.findViewById(R.id.et_input_code);
        tvGetCode = mView.findViewById(R.id.tv_get_code);
        tvSure = mView.findViewById(R.id.tv_sure);
        countDownButtonHelper = new CountDownButtonHelper(mContext,tvGetCode,"获取验证码",60,1);
        MemberEntity memberEntity =  XApplication.getxAppication().getUserInfo().getMember();
        // With no member, the prompt keeps the layout's default text.
        if (memberEntity!=null){
            tvMobile.setText("点击获取验证码，会向您绑定的手机号 “"+memberEntity.getMobile()+"”发送验证码");
        }
        mView.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        tvGetCode.setOnClickListener(v -> {
            getVerificationCode();
        });
        tvSure.setOnClickListener(v -> {
                // Confirm does nothing while no listener is set. With a listener, an empty code
                // shows a toast and keeps the dialog open, and only a non-empty code closes it.
                if (mBtnClickListener != null) {
                    if (!TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                        mBtnClickListener.btnClick(etInputCode.getText().toString().trim());
                        dismiss();
                    }else {
                        ToastUtils.show("请输入验证码");
                    }

                }

        });

        // Full screen width, measured in the constructor before this method runs.
        contentView(mView, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void show() {
        // A failure in super.show is printed instead of thrown.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {

    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    private void getVerificationCode() {
        // The request is bound to the activity's lifecycle through RxLifecycle. The cast throws
        // ClassCastException for any context that is not ApplyCashOutActivity.
        HttpClient.getInstance().getObservable(Api.getApiService().getVerificationCode())
                .compose(((ApplyCashOutActivity) mContext).bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mContext) {
                    @Override
                    protected void onSuccess(Void data) {
                        countDownButtonHelper.start();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        // On failure the server message is toasted and no countdown starts, so the
                        // button can be tapped again.
                        ToastUtils.show(msg);
                    }
                });

    }

    public interface BtnClickListener {
        /**
         * Receives the trimmed, non-empty code.
         */
        void btnClick(String code);
    }

}
