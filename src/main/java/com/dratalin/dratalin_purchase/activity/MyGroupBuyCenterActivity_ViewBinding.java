/*
 * Connects MyGroupBuyCenterActivity to its layout. The constructor looks up each view the activity
 * uses, stores it in the activity's fields, and gives each clickable view a listener that forwards
 * to onViewClicked. The nine clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind clears the activity's view fields and these listeners, and
 * may run only once per binding.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class MyGroupBuyCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that to detect a second call.
     */
    private MyGroupBuyCenterActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f090313;
    private View view7f090153;
    private View view7f09016b;
    private View view7f090431;
    private View view7f09019f;
    private View view7f0901b5;
    private View view7f0901c6;
    private View view7f090208;
    private View view7f0901de;

    @UiThread
    public MyGroupBuyCenterActivity_ViewBinding(MyGroupBuyCenterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupBuyCenterActivity_ViewBinding(final MyGroupBuyCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the id is missing or the
        // view has another type, so a layout change shows up at bind time instead of as a later
        // null.
        target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTotalAcount = Utils.findRequiredViewAsType(source, R.id.tv_total_acount, "field 'tvTotalAcount'", TextView.class);
        target.tvWaitSettlement = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", TextView.class);
        // stv_commission is both a field and a click target, so it is found once, cast to
        // SuperTextView, and also given a listener.
        view = Utils.findRequiredView(source, R.id.stv_commission, "field 'stvCommission' and method 'onViewClicked'");
        target.stvCommission = Utils.castView(view, R.id.stv_commission, "field 'stvCommission'", SuperTextView.class);
        view7f090313 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tv_grouping, "field 'tvGrouping'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvProCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_count, "field 'tvProCount'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvCommissionPirce = Utils.findRequiredViewAsType(source, R.id.tv_commission_price, "field 'tvCommissionPirce'", TextView.class);
        // The remaining click targets have no field in the activity; only the listener and the
        // kept reference are set.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_commission, "method 'onViewClicked'");
        view7f090431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_already_layout, "method 'onViewClicked'");
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'onViewClicked'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_manage, "method 'onViewClicked'");
        view7f0901c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_order, "method 'onViewClicked'");
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pickup, "method 'onViewClicked'");
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is read and cleared before anything else, so a repeated call throws
     * IllegalStateException instead of touching the views twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyGroupBuyCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view references so they no longer point into the discarded layout.
        target.tvTtile = null;
        target.ivLogo = null;
        target.tvMobile = null;
        target.tvGroupName = null;
        target.tvAddress = null;
        target.tvTotalAcount = null;
        target.tvWaitSettlement = null;
        target.stvCommission = null;
        target.tvAlready = null;
        target.tvWait = null;
        target.tvGrouping = null;
        target.recyclerView = null;
        target.tvTime = null;
        target.tvOrderCount = null;
        target.tvProCount = null;
        target.tvOrderPrice = null;
        target.tvCommissionPirce = null;

        // Removes every listener before dropping its reference, which breaks the listeners' links
        // back to the activity.
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
        view7f090431.setOnClickListener(null);
        view7f090431 = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
    }
}
