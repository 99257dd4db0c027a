/*
 * Binds and releases FoundFragment's view fields: the constructor finds each view by id under
 * source and assigns it, and unbind clears them again.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class FoundFragment_ViewBinding implements Unbinder {

    private FoundFragment target;

    @UiThread
    public FoundFragment_ViewBinding(FoundFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.recyclerViewEasyUsed = Utils.findRequiredViewAsType(source, R.id.recycer_view_easy_used, "field 'recyclerViewEasyUsed'", RecyclerView.class);
        target.ivSetUpShop = Utils.findRequiredViewAsType(source, R.id.iv_set_up_shop, "field 'ivSetUpShop'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a repeated call hits the check above; nulling the fields
        // then releases the fragment's view references.
        this.target = null;

        target.refreshLayout = null;
        target.scrollView = null;
        target.ivLeft = null;
        target.recyclerViewEasyUsed = null;
        target.ivSetUpShop = null;
        target.tvTitle = null;
    }
}
