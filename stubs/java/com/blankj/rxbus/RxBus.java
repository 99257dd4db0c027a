package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the unserved com.blankj.rxbus RxBus: an in-memory event bus. Each Callback receives
 * the posted events that are instances of its type argument, on the posting thread; the latest
 * sticky event of each class is kept and handed to later sticky subscribers (stubs/).
 */
public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        synchronized (this) {
            subscriptions.add(new Subscription(subscriber, callback));
        }
    }

    /** Like subscribe, and first delivers the kept sticky events the callback accepts. */
    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Subscription subscription = new Subscription(subscriber, callback);
        List<Object> sticky;
        synchronized (this) {
            subscriptions.add(subscription);
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (Object event : sticky) {
            subscription.deliver(event);
        }
    }

    /** Drops every callback registered for this subscriber. */
    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    public void post(Object event) {
        List<Subscription> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscriptions);
        }
        for (Subscription subscription : targets) {
            subscription.deliver(event);
        }
    }

    /** Posts the event and keeps it (replacing an earlier one of its class) for sticky subscribers. */
    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /** Receives events of type T; subclass it with a concrete T so the bus can match events. */
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final Callback<Object> callback;
        final Class<?> type;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, Callback<?> callback) {
            this.subscriber = subscriber;
            this.callback = (Callback<Object>) callback;
            this.type = eventType(callback.getClass());
        }

        void deliver(Object event) {
            if (type.isInstance(event)) {
                callback.onEvent(event);
            }
        }

        /** The T a Callback subclass was declared with; Object when it cannot be read. */
        private static Class<?> eventType(Class<?> cls) {
            for (Class<?> c = cls; c != null && c != Callback.class; c = c.getSuperclass()) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == Callback.class) {
                    Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
            return Object.class;
        }
    }
}
