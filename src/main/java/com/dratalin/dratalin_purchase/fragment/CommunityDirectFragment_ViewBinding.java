/*
 * Connects the fragment's view fields and click handling to the inflated layout, and undoes this
 * on unbind. The constructor looks up the title, banner and station card as required views, and
 * routes clicks on the station card and the back icon to onViewClicked through debouncing
 * listeners. It keeps both clicked views so that unbind can remove their listeners. unbind may run
 * only once.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.youth.banner.Banner;

public class CommunityDirectFragment_ViewBinding implements Unbinder {
    private CommunityDirectFragment target;

    /**
     * Holds the station card view so unbind can detach its click listener.
     */
    private View view7f090358;
    /**
     * Holds the back icon view so unbind can detach its click listener.
     */
    private View view7f090153;

    @UiThread
    public CommunityDirectFragment_ViewBinding(final CommunityDirectFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.stv_station_info, "field 'stvStationInfo' and method 'onViewClicked'");
        target.stvStationInfo = Utils.castView(view, R.id.stv_station_info, "field 'stvStationInfo'", SuperTextView.class);
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f090153 = view;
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
        CommunityDirectFragment target = this.target;
        // target also serves as a once-only guard: it is cleared next, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.banner = null;
        target.stvStationInfo = null;

        view7f090358.setOnClickListener(null);
        view7f090358 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
