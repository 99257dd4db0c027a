/*
 * Binds the list screen's title TextView and attaches a debouncing click listener to the back
 * arrow that calls onViewClicked. It searches the activity's decor view. unbind clears the field
 * and the listener, and it throws if called twice.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class EasyUseListActivity_ViewBinding implements Unbinder {
    private EasyUseListActivity target;

    /**
     * Kept only so unbind can detach the back arrow's listener.
     */
    private View view2131296595;

    @UiThread
    public EasyUseListActivity_ViewBinding(EasyUseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EasyUseListActivity_ViewBinding(final EasyUseListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
        EasyUseListActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
