/*
 * Contract for an event bus: register and unregister subscribers, and post events either plainly
 * or sticky; every event carries an integer tag.
 */
package com.drabeto.rxmvp.event;

/**
 * @description 事件总线
 */
public interface IBus {
    void register(Object subscribe);

    void unregister(Object subscribe);

    void post(AbsEvent event);

    void postSticky(AbsEvent event);

    abstract class AbsEvent {
        public abstract int getTag();
    }
}
