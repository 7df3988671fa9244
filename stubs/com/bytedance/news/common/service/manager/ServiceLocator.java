// Stand-in for the in-house service manager SDK: Kotlin-class lookups (get, getService), answered by ServiceManager.
package com.bytedance.news.common.service.manager;

import kotlin.reflect.KClass;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T get(KClass<T> service) {
        return ServiceManager.getService(service);
    }

    public static <T> T getService(KClass<T> service) {
        return ServiceManager.getService(service);
    }
}
