// Stand-in for the in-house service manager SDK: Kotlin-class lookup, answered by ServiceManager.
package com.bytedance.news.common.service.manager.ext;

import com.bytedance.news.common.service.manager.ServiceManager;

import kotlin.reflect.KClass;

public final class ServiceManagerExt {
    private ServiceManagerExt() {
    }

    public static <T> T getService(KClass<T> service) {
        return ServiceManager.getService(service);
    }
}
