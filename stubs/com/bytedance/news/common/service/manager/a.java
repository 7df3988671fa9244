// Stand-in for the in-house service manager SDK: the short lookup forms `a.a(X::class)`,
// `a.a.a(X::class)` and `a.a_2.a(X::class | X::class.java)`, all answered by ServiceManager.
package com.bytedance.news.common.service.manager;

import kotlin.reflect.KClass;

public final class a {
    /** The shared locator instance, as in `a.a.a(X::class)`. */
    public static final Locator a = new Locator();

    private a() {
    }

    public static <T> T a(KClass<T> service) {
        return ServiceManager.getService(service);
    }

    public static final class Locator {
        private Locator() {
        }

        public <T> T a(KClass<T> service) {
            return ServiceManager.getService(service);
        }
    }

    public static final class a_2 {
        private a_2() {
        }

        public static <T> T a(KClass<T> service) {
            return ServiceManager.getService(service);
        }

        public static <T> T a(Class<T> service) {
            return ServiceManager.getService(service);
        }
    }
}
