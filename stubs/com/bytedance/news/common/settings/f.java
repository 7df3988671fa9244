// Stand-in for the news-settings SDK: the app's settings (name space ""), configured by the app's SettingsConfigProvider service.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class f {
    private static final SettingsRepository REPOSITORY = new SettingsRepository("");
    private static volatile c config;

    private f() {
    }

    /** The settings configuration, read once from the app's SettingsConfigProvider. */
    private static c config() {
        c current = config;
        if (current == null || current.getContext() != com.bytedance.news.common.settings.a.a_2.b()) {
            synchronized (f.class) {
                if (config == null || config.getContext() != com.bytedance.news.common.settings.a.a_2.b()) {
                    SettingsConfigProvider provider = ServiceManager.getService(SettingsConfigProvider.class);
                    config = provider == null ? null : provider.getConfig();
                    if (config != null) {
                        com.bytedance.news.common.settings.a.a_2.a(config.getContext());
                    }
                }
                current = config;
            }
        }
        return current;
    }

    /** The generated implementation of a settings interface. */
    public static <T> T a(Class<T> type) {
        config();
        return REPOSITORY.obtain(type);
    }

    /**
     * Adds a listener for new settings; with sticky it is told at once of the last cached
     * payload, if there is one.
     */
    public static void a(g listener, boolean sticky) {
        if (listener == null || REPOSITORY.listeners.contains(listener)) {
            return;
        }
        REPOSITORY.listeners.add(listener);
        if (sticky) {
            com.bytedance.news.common.settings.api.e cached = REPOSITORY.cached();
            if (cached != null) {
                listener.a(cached);
            }
        }
    }

    /** Fetches the app's settings (see SettingsRepository.fetch for when). */
    public static void a(boolean force) {
        REPOSITORY.fetch(force, config());
    }
}
