/*
 * Routes the IBus operations and typed subscriptions to the shared default RxBus. The single
 * instance is reached only through get(). It is created once, when the Holder class is first
 * loaded, which happens on the first get() call.
 */
package com.drabeto.rxmvp.event;

import com.blankj.rxbus.RxBus;

public class RxBusImpl implements IBus {

    /**
     * A private constructor leaves get() as the only way to obtain the bus.
     */
    private RxBusImpl() {
    }

    @Override
    public void register(Object subscribe) {

    }


    @Override
    public void unregister(Object subscribe) {
        RxBus.getDefault().unregister(subscribe);
    }

    @Override
    public void post(AbsEvent event) {
        RxBus.getDefault().post(event);
    }

    @Override
    public void postSticky(AbsEvent event) {
        RxBus.getDefault().postSticky(event);
    }

    /**
     * The type parameter ties the callback to one event subclass, so the subscriber receives
     * events of that type.
     */
    public <T extends AbsEvent> void subscribe(Object subscribe, RxBus.Callback<T> subscribeCallback) {
        RxBus.getDefault().subscribe(subscribe, subscribeCallback);
    }

    public <T extends AbsEvent> void subscribeSticky(Object subscribe, RxBus.Callback<T> subscribeCallback) {
        RxBus.getDefault().subscribeSticky(subscribe, subscribeCallback);
    }

    public static RxBusImpl get() {
        return Holder.instance;
    }

    /**
     * The nested holder class delays creating the instance until get() first reads the holder's
     * field.
     */
    private static class Holder {
        private final static RxBusImpl instance = new RxBusImpl();
    }

}
