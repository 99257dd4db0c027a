/*
 * Binds the research screen's title and its four SuperTextView rows into the activity's fields. It
 * attaches a debouncing click listener to the back arrow that calls onViewClicked. The activity
 * sets the rows' click handling itself, so only the back arrow is tracked here. unbind nulls the
 * five fields, detaches that listener, and throws IllegalStateException on a second call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class EconomicalResearchActivity_ViewBinding implements Unbinder {
    private EconomicalResearchActivity target;

    private View view2131296595;

    @UiThread
    public EconomicalResearchActivity_ViewBinding(EconomicalResearchActivity target) {
        // Searches the whole window, so the bound ids may be anywhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EconomicalResearchActivity_ViewBinding(final EconomicalResearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.stvBuy = Utils.findRequiredViewAsType(source, R.id.stv_buy, "field 'stvBuy'", SuperTextView.class);
        target.stvVip = Utils.findRequiredViewAsType(source, R.id.stv_vip, "field 'stvVip'", SuperTextView.class);
        target.stvMoney = Utils.findRequiredViewAsType(source, R.id.stv_money, "field 'stvMoney'", SuperTextView.class);
        target.stvQuestion = Utils.findRequiredViewAsType(source, R.id.stv_question, "field 'stvQuestion'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131296595 = view;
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
        EconomicalResearchActivity target = this.target;
        // A null target means this binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.stvBuy = null;
        target.stvVip = null;
        target.stvMoney = null;
        target.stvQuestion = null;

        // Detaching drops the anonymous listener's captured reference to the activity.
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
