// Stand-in for the news-settings SDK: a separate settings name space (an SDK's own settings), configured through its b_2.
package com.bytedance.news.common.settings;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final Map<String, a_2> MANAGERS = new HashMap<>();

    private final SettingsRepository repository;

    /** Supplies this name space's configuration. */
    public b_2 b;

    private a_2(String nameSpace) {
        repository = new SettingsRepository(nameSpace);
    }

    public static synchronized a_2 a(String nameSpace) {
        a_2 manager = MANAGERS.get(nameSpace);
        if (manager == null) {
            manager = new a_2(nameSpace);
            MANAGERS.put(nameSpace, manager);
        }
        return manager;
    }

    /** Fetches this name space's settings with the configuration b supplies. */
    public void a(boolean force) {
        c config = b == null ? null : b.a();
        if (config != null && config.getContext() != null) {
            com.bytedance.news.common.settings.a.a_2.a(config.getContext());
        }
        repository.fetch(force, config);
    }

    public <T> T a(Class<T> type) {
        return repository.obtain(type);
    }
}
