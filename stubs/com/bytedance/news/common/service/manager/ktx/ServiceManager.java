// Stand-in for the in-house service manager SDK: Kotlin-class lookup, answered by the main ServiceManager.
package com.bytedance.news.common.service.manager.ktx;

import kotlin.reflect.KClass;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(KClass<T> service) {
        return com.bytedance.news.common.service.manager.ServiceManager.getService(service);
    }
}
