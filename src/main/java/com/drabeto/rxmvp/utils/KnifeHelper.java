/*
 * Binds with ButterKnife according to the runtime type of the source, because ButterKnife has a
 * separate overload for Activity, Dialog and View. A source of any other type gets the shared
 * Unbinder.EMPTY instead of an error. Because unbind skips that sentinel, callers can bind and
 * unbind any object in the same way.
 */
package com.drabeto.rxmvp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *
 * 为了兼容多种不同类型的Object 根据传进来的source的类型来进行转型调用bind方法.
 */

public class KnifeHelper {

    /**
     * bind By source
     */
    public static Unbinder bind(Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind((Activity) source);
        } else if (source instanceof Dialog) {
            return ButterKnife.bind((Dialog) source);
        } else if (source instanceof View) {
            return ButterKnife.bind((View) source);
        } else {
            // A null source also ends up here, because instanceof is false for null.
            return Unbinder.EMPTY;
        }
    }

    /**
     * bind by target， source
     */
    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity) source);
        } else if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) source);
        } else if (source instanceof View) {
            return ButterKnife.bind(target, (View) source);
        } else {
            // As in the single-argument form, an unsupported or null source yields the EMPTY
            // sentinel.
            return Unbinder.EMPTY;
        }
    }

    public static void unbind(Unbinder unbinder) {
        // The check is an identity comparison with the EMPTY sentinel. The unbinder passed in must
        // be non-null, because any other value reaches unbind().
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
