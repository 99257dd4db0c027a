/*
 * Collects a username, password and optional invite code for a phone number already supplied by
 * the caller, and submits them as a registration request. The constructor inflates the form and
 * wires the password visibility checkbox. setData then provides the phone and ticket, and show
 * binds them. Tapping confirm validates the inputs, posts a JSON body through the API service with
 * a loading view shown, and on success closes the dialog and hands the returned member to the
 * optional listener.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.androidutils.widget.LoadingView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.MyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public class RegisterDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Read once in the constructor to set the dialog width.
     */
    private final DisplayMetrics dm;
    private TextView tvPhone, tvCancle, tvOk;
    private EditText etUsername, etPassword, etInviteCode;
    private CheckBox cbxView;
    /**
     * The phone and ticket are set by setData and sent unchanged in the request; the phone is also
     * shown read-only.
     */
    String phone;
    private String ticket;
    private LoadingView loadingView;

    public RegisterDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        // Shown while the request runs and dismissed in both callbacks, so a failed call does not
        // leave it on screen.
        loadingView=new LoadingView(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_register, null);
        tvPhone = view.findViewById(R.id.tv_phone);
        etUsername = view.findViewById(R.id.et_username);
        etPassword = view.findViewById(R.id.et_password);
        cbxView = view.findViewById(R.id.cbx_view);
        etInviteCode = view.findViewById(R.id.et_invite_code);
        tvCancle = view.findViewById(R.id.tv_cancle);
        tvOk = view.findViewById(R.id.tv_ok);

        // Unchecked shows the password as plain text and checked masks it.
        cbxView.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.getText().toString().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().toString().length());
            }
        });


        // The dialog is 90% of the screen width, for example 972 px on a 1080 px display.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView(view, layoutParams);
    }

    public void setData(String phone, String ticket) {
        this.phone = phone;
        this.ticket = ticket;
    }

    @Override
    public void show() {
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        tvPhone.setText(phone);
        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    /**
     * Optional: when it is null, a successful registration just closes the dialog.
     */
    private SureBtnListener sureBtnListener;

    public void setSureBtnListener(SureBtnListener listener) {
        sureBtnListener = listener;
    }

    public interface SureBtnListener {
        void sureBtnListen(MemberEntity data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Validation failure shows its own toast and sends nothing.
        if (!checkView()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Username, password and invite code are trimmed, so an invite code of only spaces is sent
        // as an empty string. The license field is always sent as agree.
        jsonObject.put("password", etPassword.getText().toString().trim());
        jsonObject.put("license", "agree");
        jsonObject.put("username", etUsername.getText().toString().trim());
        jsonObject.put("mobile", phone);
        jsonObject.put("referrerCode", etInviteCode.getText().toString().trim());
        jsonObject.put("ticket", ticket);
        loadingView.show();
        Api.getApiService().registerMobile(jsonObject).enqueue(new MyCallBack<MemberEntity>(mContext) {
            @Override
            public void onSuccess(MemberEntity data) {
                loadingView.dismiss();
                // The dialog closes before the listener runs, so the listener gets the member
                // after the form is gone.
                RegisterDialog.this.dismiss();
                if(sureBtnListener!=null){
                    sureBtnListener.sureBtnListen(data);
                }
            }

            @Override
            public void onFail(String msg, int code) {
                loadingView.dismiss();
                // A null message becomes an empty toast, so the user still sees a toast.
                ToastUtils.show(msg == null ? "" : msg);
            }
        });
    }

    /**
     * Checks only that username and password are non-blank after trimming, stopping at the first
     * empty one; the invite code is never required.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
            ToastUtils.show("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.show("请输入密码");
            return false;
        }

        return true;
    }

}
