// Stand-in for the in-house effect SDK (EffectManager core): the session's callbacks, kept by task key until their task answers.
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.effect.listener.CategoryCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectListCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectSingleCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ItemCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelStatusCallback;
import com.ss.android.ugc.effectmanager.effect.listener.NetModelCallback;
import com.ss.android.ugc.effectmanager.effect.listener.PropertyCallback;
import com.ss.android.ugc.effectmanager.effect.listener.StatusCallback;

import java.util.concurrent.ConcurrentHashMap;

public class MonitorBase {
    private final ConcurrentHashMap<String, Object> callbacks = new ConcurrentHashMap<>();

    public void putCallback(String key, Object callback) {
        callbacks.put(key, callback);
    }

    public Object getCallback(String key) {
        return key == null ? null : callbacks.get(key);
    }

    public void removeCallback(String key) {
        if (key != null) {
            callbacks.remove(key);
        }
    }

    private <T> T get(String key, Class<T> type) {
        Object c = getCallback(key);
        return type.isInstance(c) ? type.cast(c) : null;
    }

    public ItemCallback getItemCallback(String key) { return get(key, ItemCallback.class); }

    public void removeItemCallback(String key) { removeCallback(key); }

    public EffectCallback getEffectCallback(String key) { return get(key, EffectCallback.class); }

    public void removeEffectCallback(String key) { removeCallback(key); }

    public EffectListCallback getEffectListCallback(String key) { return get(key, EffectListCallback.class); }

    public void removeEffectListCallback(String key) { removeCallback(key); }

    public EffectSingleCallback getEffectSingleCallback(String key) { return get(key, EffectSingleCallback.class); }

    public void removeEffectSingleCallback(String key) { removeCallback(key); }

    public NetModelCallback getNetModelCallback(String key) { return get(key, NetModelCallback.class); }

    public void removeNetModelCallback(String key) { removeCallback(key); }

    public ModelCallback getModelCallback(String key) { return get(key, ModelCallback.class); }

    public void removeModelCallback(String key) { removeCallback(key); }

    public ModelStatusCallback getModelStatusCallback(String key) { return get(key, ModelStatusCallback.class); }

    public void removeModelStatusCallback(String key) { removeCallback(key); }

    public PropertyCallback getPropertyCallback(String key) { return get(key, PropertyCallback.class); }

    public void removePropertyCallback(String key) { removeCallback(key); }

    public CategoryCallback getCategoryCallback(String key) { return get(key, CategoryCallback.class); }

    public void removeCategoryCallback(String key) { removeCallback(key); }

    public StatusCallback getStatusCallback(String key) { return get(key, StatusCallback.class); }

    public void removeStatusCallback(String key) { removeCallback(key); }
}
