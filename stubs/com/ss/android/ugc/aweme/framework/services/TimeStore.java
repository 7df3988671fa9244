// Stand-in for the aweme service locator under its other name (TimeStore.getInstance()): the same services as ServiceManager.get().
package com.ss.android.ugc.aweme.framework.services;

public final class TimeStore {
    private static final TimeStore INSTANCE = new TimeStore();

    public static TimeStore getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        return ServiceManager.get().getService(type);
    }
}
