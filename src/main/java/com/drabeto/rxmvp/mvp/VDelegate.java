package com.drabeto.rxmvp.mvp;

import android.view.View;

/**
 * View helper operations: lifecycle callbacks, toasts and visibility changes.
 */
public interface VDelegate {

    void pause();

    void resume();

    void destory();

    void toastShort(String msg);

    void toastLong(String msg);

    /**
     * visible and gone take the animate flag first; inVisible takes only the view.
     */
    void visible(boolean animate, View view);
    void gone(boolean animate, View view);

    void inVisible(View view);

}
