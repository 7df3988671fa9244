// Stand-in for the aweme service locator: finds the host's services by interface (the video editor service IExternalService).
package com.ss.android.ugc.aweme.framework.services;

import com.ss.android.ugc.aweme.services.IExternalService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceManager() {
        services.put(IExternalService.class, new IExternalService.Plain());
    }

    public static ServiceManager get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
