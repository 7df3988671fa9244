// Stand-in for the in-house payment SDK (CJPay) event bus: delivers an event to the subscribers of its class.
package com.android.ttcjpaysdk.base.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus2 {
    private static final List<Object[]> SUBSCRIBERS = new ArrayList<>();

    private EventBus2() {
    }

    public static synchronized <T> void subscribe(Class<T> type, Consumer<T> subscriber) {
        SUBSCRIBERS.add(new Object[]{type, subscriber});
    }

    public static synchronized void unsubscribe(Consumer<?> subscriber) {
        SUBSCRIBERS.removeIf(s -> s[1] == subscriber);
    }

    @SuppressWarnings("unchecked")
    public static void post(Object event) {
        List<Object[]> now;
        synchronized (EventBus2.class) {
            now = new ArrayList<>(SUBSCRIBERS);
        }
        for (Object[] s : now) {
            if (((Class<?>) s[0]).isInstance(event)) {
                ((Consumer<Object>) s[1]).accept(event);
            }
        }
    }
}
