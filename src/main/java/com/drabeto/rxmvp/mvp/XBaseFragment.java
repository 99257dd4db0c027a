package com.drabeto.rxmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabeto.rxmvp.utils.KnifeHelper;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment of the MVP layer: inflates getLayoutId(), binds ButterKnife to the view, creates the
 * presenter on first use and runs initData once the view exists.
 */
public abstract class XBaseFragment<P> extends RxFragment implements IView<P> {

    protected Activity mActivity;
    protected LayoutInflater layoutInflater;
    private P p;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() <= 0) {
            return null;
        }
        layoutInflater = inflater;
        View view = inflater.inflate(getLayoutId(), container, false);
        bindUI(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindEvent();
        onReady(savedInstanceState);
    }

    /**
     * Called when the view is ready; runs initData. XBaseLazyFragment defers it until visible.
     */
    void onReady(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    /**
     * Created by newP() and attached to this view on the first call.
     */
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public void bindUI(View rootView) {
        KnifeHelper.bind(this, rootView);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
    }
}
