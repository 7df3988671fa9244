// Stand-in for the carrier (one-key) login SDK's service registry: a(Class) gives the service that
// implements the interface, or null.
package com.bytedance.sdk.account.platform.a;

import com.bytedance.sdk.account.platform.OneKeyLoginService;

public final class c {
    private c() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> service) {
        if (service == com.bytedance.sdk.account.platform.api.d.class) {
            return (T) OneKeyLoginService.get();
        }
        return null;
    }
}
