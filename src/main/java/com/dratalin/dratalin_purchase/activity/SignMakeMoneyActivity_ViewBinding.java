/*
 * Wires SignMakeMoneyActivity to its layout: it looks up each bound view under a root view, casts
 * it into the matching field, and hooks the five clickable views to onViewClicked. unbind reverses
 * both by clearing the fields and the click listeners, and it may be called only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class SignMakeMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private SignMakeMoneyActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners.
     */
    private View view7f090153;
    private View view7f0904ab;
    private View view7f090476;
    private View view7f0904d1;
    private View view7f0901f1;

    @UiThread
    public SignMakeMoneyActivity_ViewBinding(SignMakeMoneyActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignMakeMoneyActivity_ViewBinding(final SignMakeMoneyActivity target, View source) {
        this.target = target;

        View view;
        // tv_retract is both a bound field and a click target, so it is looked up once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.tv_retract, "field 'tvRetract' and method 'onViewClicked'");
        target.tvRetract = Utils.castView(view, R.id.tv_retract, "field 'tvRetract'", TextView.class);
        view7f0904ab = view;
        // The debouncing listener drops clicks that follow each other in quick succession, which
        // keeps a fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each lookup fails with an exception if the id is absent from the layout or the view has
        // another type.
        target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycer_view, "field 'recyclerView'", RecyclerView.class);
        target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
        target.tvContinueDays = Utils.findRequiredViewAsType(source, R.id.tv_continue_days, "field 'tvContinueDays'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvSignGiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_sign_give_coupon, "field 'tvSignGiveCoupon'", TextView.class);
        target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tvGiveMoney'", TextView.class);
        target.tvTotalCoupon = Utils.findRequiredViewAsType(source, R.id.tv_total_coupon, "field 'tvTotalCoupon'", TextView.class);
        // Views bound only for clicks are kept in these fields, not on the activity.
        view7f090153 = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f090153.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f090476 = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
        view7f090476.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f0904d1 = Utils.findRequiredView(source, R.id.tv_sign_detail, "method 'onViewClicked'");
        view7f0904d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f0901f1 = Utils.findRequiredView(source, R.id.ll_sign_layout, "method 'onViewClicked'");
        view7f0901f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SignMakeMoneyActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRetract = null;
        target.signLayout = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvSignStatus = null;
        target.tvContinueDays = null;
        target.tvBalance = null;
        target.tvSignGiveCoupon = null;
        target.tvGiveMoney = null;
        target.tvTotalCoupon = null;

        // Removing the listeners drops each view's reference to the activity held through the
        // click callbacks.
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
        view7f0901f1.setOnClickListener(null);
        view7f0901f1 = null;
    }
}
