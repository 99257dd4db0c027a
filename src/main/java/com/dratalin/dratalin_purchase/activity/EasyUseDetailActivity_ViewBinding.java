/*
 * Finds each of the easy-use detail screen's views under the given root and stores it in the
 * matching activity field. It throws a descriptive error when a required view is missing or has
 * the wrong type. Clicks on five views are sent to the activity's single onViewClicked handler
 * through ButterKnife debouncing listeners. The constructor runs on the UI thread once the
 * activity's layout is in place. unbind reverses this by nulling the fields and detaching each
 * listener, and it works only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.webkit.WebView;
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

public class EasyUseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private EasyUseDetailActivity target;

    /**
     * These view fields hold the clickable views only so unbind can remove their listeners. Each
     * is assigned exactly once in the constructor.
     */
    private View view2131296604;
    private View view2131296595;
    private View view2131296748;
    private View view2131296718;
    private View view2131296714;

    @UiThread
    public EasyUseDetailActivity_ViewBinding(EasyUseDetailActivity target) {
        // The window's decor view is the search root, so every bound id may sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EasyUseDetailActivity_ViewBinding(final EasyUseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
        target.stvLikeDesc = Utils.findRequiredViewAsType(source, R.id.stv_like_desc, "field 'stvLikeDesc'", SuperTextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.recyclerViewPro = Utils.findRequiredViewAsType(source, R.id.recycler_view_pro, "field 'recyclerViewPro'", RecyclerView.class);
        target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'recyclerViewInfo'", RecyclerView.class);
        // iv_more is both a field and a click target, so it is found untyped and then cast. The
        // description string names both uses so a lookup failure reports either one.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view2131296604 = view;
        // The debouncing listener suppresses repeated taps in quick succession. It passes the
        // clicked view so onViewClicked can switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        // iv_left, ll_share, ll_like and ll_i_like have no activity field, only a click binding,
        // so this class is the only holder of these views.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_i_like, "method 'onViewClicked'");
        view2131296714 = view;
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
        EasyUseDetailActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
        target.tvName = null;
        target.tvSubName = null;
        target.stvLikeDesc = null;
        target.webView = null;
        target.recyclerViewPro = null;
        target.recyclerViewInfo = null;
        target.ivMore = null;
        target.tvTitle = null;
        target.ivLike = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so the views no longer keep the activity reachable.
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
    }
}
