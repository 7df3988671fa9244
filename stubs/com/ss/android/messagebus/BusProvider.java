// Stand-in for the in-house message bus: register(obj) subscribes obj's @Subscriber methods (any
// visibility, declared in its class or superclasses), post(event) calls every registered method whose
// parameter type accepts the event, on the main thread (at once when posted there, else queued to it).
package com.ss.android.messagebus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BusProvider {
    private static final String TAG = "BusProvider";
    private static final Object LOCK = new Object();
    /** subscriber (by identity) -> its @Subscriber methods */
    private static final Map<Object, List<Method>> subscribers = new java.util.IdentityHashMap<>();
    private static final Map<Class<?>, List<Method>> methodCache = new ConcurrentHashMap<>();
    private static volatile Handler mainHandler;

    private BusProvider() {
    }

    public static void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = methodsOf(subscriber.getClass());
        synchronized (LOCK) {
            if (!subscribers.containsKey(subscriber)) {
                subscribers.put(subscriber, methods);
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (LOCK) {
            subscribers.remove(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        synchronized (LOCK) {
            return subscriber != null && subscribers.containsKey(subscriber);
        }
    }

    public static void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    private static void dispatch(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (LOCK) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            Object subscriber = target.getKey();
            for (Method method : target.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (LOCK) {
                    // unregistered by an earlier handler of this event
                    if (!subscribers.containsKey(subscriber)) {
                        break;
                    }
                }
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + method, e);
                }
            }
        }
    }

    private static List<Method> methodsOf(Class<?> type) {
        List<Method> cached = methodCache.get(type);
        if (cached != null) {
            return cached;
        }
        List<Method> methods = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1 && !m.isBridge()) {
                    // an override is called once, through the subclass's method
                    boolean overridable = !java.lang.reflect.Modifier.isPrivate(m.getModifiers());
                    if (overridable && !seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) {
                        continue;
                    }
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        methodCache.put(type, methods);
        return methods;
    }

    private static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (LOCK) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
