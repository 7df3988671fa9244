// Stand-in for the in-house service manager SDK: the short lookup form `d.a(X::class.java)`.
package com.bytedance.news.common.service.manager;

public final class d {
    private d() {
    }

    public static <T> T a(Class<T> service) {
        return ServiceManager.getService(service);
    }
}
