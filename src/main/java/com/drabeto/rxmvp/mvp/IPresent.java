/*
 * Contract for a presenter: it attaches a view, detaches it and reports whether a view is
 * attached.
 */
package com.drabeto.rxmvp.mvp;

public interface IPresent<V> {
    void attachV(V dView);

    void detachV();

    boolean hasV();
}
