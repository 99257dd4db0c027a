/*
 * Binds LoginActivity's views into its fields and sends clicks on seven views to its single
 * onViewClicked method, and unbind undoes both. The constructor looks up each view by id in a root
 * view, and ButterKnife's Utils throws if a required id is missing or has the wrong type. It also
 * keeps its own reference to every clickable view so that unbind can detach the listeners later.
 * It must be built after the activity's layout exists, and unbind may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set for the whole life of the binding and nulled by unbind; a null value is how unbind
     * detects that it was already called.
     */
    private LoginActivity target;

    /**
     * These seven fields each hold one view that got a click listener, so unbind can still reach
     * them after the target's fields are cleared; iv_left is held only here because the target has
     * no field for it.
     */
    private View view7f09041d;
    private View view7f090450;
    private View view7f090451;
    private View view7f09012c;
    private View view7f0903a7;
    private View view7f09018c;
    private View view7f090153;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window through the decor view, so setContentView must already have
        // run or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassWord'", EditText.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
        // For clickable views the view is found once untyped and then cast, so one lookup serves
        // both the field and the listener; the description strings appear only in the exception
        // text when a lookup fails.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f09041d = view;
        // ButterKnife's debouncing listener drops further clicks until its posted reset runs;
        // every listener here calls the same onViewClicked, which must tell the views apart by the
        // p0 it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_mode, "field 'tvLoginMode' and method 'onViewClicked'");
        target.tvLoginMode = Utils.castView(view, R.id.tv_login_mode, "field 'tvLoginMode'", TextView.class);
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.passwordLaout = Utils.findRequiredViewAsType(source, R.id.ll_password_layout, "field 'passwordLaout'", LinearLayout.class);
        target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_layout, "field 'mobileLayout'", LinearLayout.class);
        target.cbxView = Utils.findRequiredViewAsType(source, R.id.cbx_view, "field 'cbxView'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view7f0903a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
        target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for clicks only, with no field on the target, which is why its description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently passing, so the owner must call it exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the target before clearing its fields, so it holds no reference to
        // the activity even if a later step throws.
        this.target = null;

        target.tvTitle = null;
        target.etAccount = null;
        target.etImgCode = null;
        target.etPassWord = null;
        target.etVcode = null;
        target.tvGetCode = null;
        target.tvLogin = null;
        target.tvLoginMode = null;
        target.passwordLaout = null;
        target.mobileLayout = null;
        target.cbxView = null;
        target.ivCode = null;
        target.tvAgreement = null;
        target.ivWxLogin = null;

        // Removing the listeners matters because each anonymous listener captures target, and
        // views that outlive the activity would otherwise keep it reachable.
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f090450.setOnClickListener(null);
        view7f090450 = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f0903a7.setOnClickListener(null);
        view7f0903a7 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
