// Stand-in for the in-house service manager SDK: Java-class lookup, answered by ServiceManager.
package com.bytedance.news.common.service.manager;

public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static <T> T getService(Class<T> service) {
        return ServiceManager.getService(service);
    }
}
