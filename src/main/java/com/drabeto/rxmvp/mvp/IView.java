/*
 * Contract for a view: it supplies its layout, menu id and presenter, and receives callbacks to
 * set up its data, UI and events.
 */
package com.drabeto.rxmvp.mvp;

import android.os.Bundle;
import android.view.View;

/**
 * View contract of the MVP layer.
 */
public interface IView<P> {

    int getLayoutId();

    void initData(Bundle bundle);

    void bindUI(View rootView);

    void bindEvent();

    P newP();

    boolean useEventBus();

    int getOptionsMenuId();

}
