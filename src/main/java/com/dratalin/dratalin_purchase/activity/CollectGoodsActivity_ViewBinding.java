/*
 * Connects CollectGoodsActivity's title, mode button, bottom bar, delete button and select-all
 * checkbox to views under a root view. Clicks on tv_right, tv_del_goods and iv_left are sent to
 * onViewClicked(View), and the activity tells them apart by id. References to those three views
 * are kept so that unbind() can remove their listeners. unbind() also nulls the activity's fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.dratalin.dratalin_purchase.R;

public class CollectGoodsActivity_ViewBinding implements Unbinder {
    private CollectGoodsActivity target;

    private View view2131297080;

    private View view2131297082;

    private View view2131296561;

    @UiThread
    public CollectGoodsActivity_ViewBinding(CollectGoodsActivity target) {
        // Searches the window's decor view, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectGoodsActivity_ViewBinding(final CollectGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297080 = view;
        // The debounced listener ignores a second click that arrives while the first is still
        // being dispatched. This stops a double tap from flipping the management mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_del_goods, "field 'tvDelGoods' and method 'onViewClicked'");
        target.tvDelGoods = Utils.castView(view, R.id.tv_del_goods, "field 'tvDelGoods'", TextView.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is bound for the checkbox here. The activity attaches its own select-all
        // listener in initData.
        target.scbAllSelect = Utils.findRequiredViewAsType(source, R.id.scb_all_select, "field 'scbAllSelect'", SmoothCheckBox.class);
        // Only the click is bound for iv_left, and the field below is the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131296561 = view;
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
        CollectGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a later unbind() call fail.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.rlBottomLayout = null;
        target.tvDelGoods = null;
        target.scbAllSelect = null;

        // The listeners hold the activity, so they are removed so that the views no longer keep it
        // reachable.
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
    }
}
