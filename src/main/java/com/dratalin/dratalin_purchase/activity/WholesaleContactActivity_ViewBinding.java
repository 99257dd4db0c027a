/*
 * Connects WholesaleContactActivity's annotated fields and click method to views looked up by id.
 * The constructor finds each required view under the source view, casts it into the matching
 * target field, and routes five clickable views to target.onViewClicked through debouncing
 * listeners. It keeps those five views so unbind can detach their listeners after clearing every
 * target field. Binding must run before the activity reads its view fields, and unbind may run
 * only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.dratalin.dratalin_purchase.R;

public class WholesaleContactActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private WholesaleContactActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View ivLeftView;
    private View tvServiceTelView;
    private View ivTelLebelView;
    private View ivUserCodeView;
    private View llAgreementView;

    @UiThread
    public WholesaleContactActivity_ViewBinding(WholesaleContactActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholesaleContactActivity_ViewBinding(final WholesaleContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message includes this
        // description of the field and method.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still pending, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_tel, "field 'tvServiceTel' and method 'onViewClicked'");
        target.tvServiceTel = Utils.castView(view, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
        tvServiceTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tel_lebel, "field 'ivTelLebel' and method 'onViewClicked'");
        target.ivTelLebel = Utils.castView(view, R.id.iv_tel_lebel, "field 'ivTelLebel'", ImageView.class);
        ivTelLebelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_code, "field 'ivUserCode' and method 'onViewClicked'");
        target.ivUserCode = Utils.castView(view, R.id.iv_user_code, "field 'ivUserCode'", ImageView.class);
        ivUserCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // This view has a click handler but no field in the activity, so only the listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
        llAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the guard above.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvServiceTel = null;
        target.ivUserLogo = null;
        target.tvUserName = null;
        target.tvUserTel = null;
        target.ivTelLebel = null;
        target.ivUserCode = null;
        target.recyclerView = null;

        // Detaches each listener so the removed views no longer hold the anonymous classes that
        // capture the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvServiceTelView.setOnClickListener(null);
        tvServiceTelView = null;
        ivTelLebelView.setOnClickListener(null);
        ivTelLebelView = null;
        ivUserCodeView.setOnClickListener(null);
        ivUserCodeView = null;
        llAgreementView.setOnClickListener(null);
        llAgreementView = null;
    }
}
