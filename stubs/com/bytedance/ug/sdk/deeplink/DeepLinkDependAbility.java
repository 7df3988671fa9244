// Stand-in for the in-house deep-link SDK (ZLink): what DeepLinkApi.init is given.
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkDependAbility {
    final Application application;
    final boolean autoCheck;
    final IDeepLinkDepend depend;
    final Map<Class<?>, Object> services;
    final CallBackForAppLink appLinkCallback;

    private DeepLinkDependAbility(Builder builder) {
        application = builder.application;
        autoCheck = builder.autoCheck;
        depend = builder.depend;
        services = new HashMap<>(builder.services);
        appLinkCallback = builder.appLinkCallback;
    }

    @SuppressWarnings("unchecked")
    <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }

    public static class Builder {
        private Application application;
        private boolean autoCheck;
        private IDeepLinkDepend depend;
        private final Map<Class<?>, Object> services = new HashMap<>();
        private CallBackForAppLink appLinkCallback;

        public Builder withApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder withAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public Builder withDeepLinkDepend(IDeepLinkDepend depend) {
            this.depend = depend;
            return this;
        }

        public <T> Builder withService(Class<T> type, T service) {
            if (type != null && service != null) {
                services.put(type, service);
            }
            return this;
        }

        public Builder withCallBackForAppLink(CallBackForAppLink callback) {
            this.appLinkCallback = callback;
            return this;
        }

        public DeepLinkDependAbility build() {
            return new DeepLinkDependAbility(this);
        }
    }
}
