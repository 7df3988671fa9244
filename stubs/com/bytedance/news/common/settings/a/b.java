// Stand-in for the news-settings SDK: one shared instance per model/factory class, made by the given creator or by reflection.
package com.bytedance.news.common.settings.a;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private b() {
    }

    public static synchronized <T> T a(Class<T> type, c creator) {
        Object cached = INSTANCES.get(type);
        if (cached != null) {
            return type.cast(cached);
        }
        T created = creator == null ? null : creator.a(type);
        if (created == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                created = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
        }
        INSTANCES.put(type, created);
        return created;
    }
}
