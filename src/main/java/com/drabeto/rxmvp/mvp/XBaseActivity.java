/*
 * Runs an activity's setup in a fixed order in onCreate: register with AppManager, set the layout
 * and bind views and events only when getLayoutId() is positive, register with EventBus when
 * asked, then call initData. onDestroy undoes the EventBus registration, detaches a presenter if
 * one was created, and removes the activity from AppManager.
 */
package com.drabeto.rxmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.drabeto.rxmvp.utils.AppManager;
import com.drabeto.rxmvp.utils.KnifeHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity of the MVP layer: sets the layout, binds ButterKnife, creates the presenter on first
 * use and keeps the activity in AppManager's stack while it lives.
 */
public abstract class XBaseActivity<P> extends RxAppCompatActivity implements IView<P> {

    protected Activity mActivity;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        // A layout id of 0 or below skips setContentView, bindUI and bindEvent, but initData still
        // runs.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
            bindEvent();
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    /**
     * Created by newP() and attached to this view on the first call.
     */
    protected P getP() {
        if (p == null) {
            p = newP();
            // Only an IPresent is attached; any other presenter type is returned unattached.
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public void bindUI(View rootView) {
        KnifeHelper.bind(this);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getOptionsMenuId() > 0) {
            getMenuInflater().inflate(getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Checking the field instead of calling getP() means a presenter that was never requested
        // is not created here just to be detached.
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
