// Stand-in for the in-house service manager SDK: Java-class lookup, answered by the main ServiceManager.
package com.bytedance.news.common.service.manager.internal;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        return com.bytedance.news.common.service.manager.ServiceManager.getService(service);
    }
}
