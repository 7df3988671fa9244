// Stand-in for the news-settings SDK: one settings name space: its generated implementations, its fetches and its listeners.
package com.bytedance.news.common.settings;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.api.h;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

final class SettingsRepository {
    private static final String TAG = "SettingsSdk";
    private static final AtomicLong TOKENS = new AtomicLong();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "settings-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private final String nameSpace;
    private final Map<Class<?>, Object> implementations = new LinkedHashMap<>();
    private Context owner;
    final List<g> listeners = new CopyOnWriteArrayList<>();
    private long nextFetchAllowed;
    private boolean fetching;

    SettingsRepository(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    /** The generated implementation of a settings interface (X$$Impl, else XImpl), made once. */
    synchronized <T> T obtain(Class<T> type) {
        Context context = com.bytedance.news.common.settings.a.a_2.b();
        if (owner != context) {
            // A new application object (a new test): implementations made for the old one go.
            implementations.clear();
            owner = context;
        }
        Object cached = implementations.get(type);
        if (cached != null) {
            return type.cast(cached);
        }
        Settings annotation = type.getAnnotation(Settings.class);
        String storageName = annotation != null && !annotation.a().isEmpty() ? annotation.a() : type.getName();
        Object created = create(type, new h(context, storageName));
        implementations.put(type, created);
        if (created instanceof ISettings) {
            try {
                // With null the implementation takes the last cached payload, if it has not yet.
                ((ISettings) created).updateSettings(null);
            } catch (Throwable t) {
                Log.w(TAG, "initial update of " + type.getName() + " failed", t);
            }
        }
        return type.cast(created);
    }

    private static Object create(Class<?> type, h storage) {
        ClassLoader loader = type.getClassLoader();
        for (String name : new String[]{type.getName() + "$$Impl", type.getName() + "Impl"}) {
            Class<?> impl;
            try {
                impl = Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!type.isAssignableFrom(impl)) {
                continue;
            }
            try {
                try {
                    Constructor<?> withStorage = impl.getDeclaredConstructor(h.class);
                    withStorage.setAccessible(true);
                    return withStorage.newInstance(storage);
                } catch (NoSuchMethodException e) {
                    Constructor<?> plain = impl.getDeclaredConstructor();
                    plain.setAccessible(true);
                    return plain.newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
        throw new IllegalArgumentException("no generated implementation for settings " + type.getName());
    }

    /**
     * Fetches on the settings thread: a forced fetch always, otherwise once the update (after a
     * success) or retry (after a failure) interval has passed. A complete answer is cached,
     * handed to every implementation made so far, then to the listeners.
     */
    void fetch(final boolean force, final c config) {
        if (config == null || config.getRequestService() == null || !config.isMainProcess()) {
            return;
        }
        if (config.getContext() != null) {
            com.bytedance.news.common.settings.a.a_2.a(config.getContext());
        }
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (fetching || (!force && now < nextFetchAllowed)) {
                return;
            }
            fetching = true;
        }
        WORKER.execute(() -> {
            boolean ok = false;
            try {
                ok = fetchNow(config);
            } catch (Throwable t) {
                Log.w(TAG, "settings fetch failed", t);
            } finally {
                synchronized (SettingsRepository.this) {
                    fetching = false;
                    nextFetchAllowed = SystemClock.elapsedRealtime()
                            + (ok ? config.getUpdateInterval() : config.getRetryInterval());
                }
            }
        });
    }

    private boolean fetchNow(c config) {
        com.bytedance.news.common.settings.api.c response = config.getRequestService().a();
        if (response == null || !response.a || response.b == null) {
            return false;
        }
        Context context = com.bytedance.news.common.settings.a.a_2.b();
        com.bytedance.news.common.settings.api.e data = response.b;
        if (data.b == null) {
            data.b = response.c;
        }
        data.c = System.currentTimeMillis() + "-" + TOKENS.incrementAndGet();
        com.bytedance.news.common.settings.a.d.a(context).a(nameSpace, data);
        if (response.d != null) {
            com.bytedance.news.common.settings.api.a.a_2.a(context).a(response.d);
        }
        if (config.getAbVersionService() != null && response.c != null) {
            String vid = vidOf(response.c);
            if (!vid.isEmpty()) {
                config.getAbVersionService().a(vid);
            }
        }
        List<Object> made;
        synchronized (this) {
            made = new ArrayList<>(implementations.values());
        }
        for (Object impl : made) {
            if (impl instanceof ISettings) {
                try {
                    ((ISettings) impl).updateSettings(data);
                } catch (Throwable t) {
                    Log.w(TAG, "update of " + impl.getClass().getName() + " failed", t);
                }
            }
        }
        for (g listener : listeners) {
            listener.a(data);
        }
        return true;
    }

    /** The vid list: the "vid" entry when there is one, else all values joined by commas. */
    private static String vidOf(JSONObject vidInfo) {
        String vid = vidInfo.optString("vid", "");
        if (!vid.isEmpty()) {
            return vid;
        }
        StringBuilder joined = new StringBuilder();
        for (Iterator<String> keys = vidInfo.keys(); keys.hasNext(); ) {
            String value = vidInfo.optString(keys.next(), "");
            if (value.isEmpty()) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(value);
        }
        return joined.toString();
    }

    /** The last cached payload of this name space, or null. */
    com.bytedance.news.common.settings.api.e cached() {
        try {
            return com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a(nameSpace);
        } catch (IllegalStateException noContext) {
            return null;
        }
    }
}
