package com.dratalin.dratalin_purchase.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventBusHelper {

    /**
     * true registers the subscriber, false unregisters it. Registering twice or unregistering a
     * subscriber that is not registered does nothing.
     */
    public static void register(Object subscriber, boolean isRegister) {
        EventBus eventBus = EventBus.getDefault();
        if (isRegister) {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        } else if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
