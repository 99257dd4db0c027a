package com.drabeto.rxmvp.mvp;

/**
 * Base presenter: holds the attached view between attachV and detachV.
 */
public class XBasePresent<V extends IView> implements IPresent<V> {

    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    @Override
    public boolean hasV() {
        return v != null;
    }

    /**
     * Null once the view has been destroyed.
     */
    protected V getV() {
        return v;
    }
}
