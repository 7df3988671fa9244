// Stand-in for the in-house stability SDK (Godzilla entry, com.bytedance.platform.godzilla.a_2): holds the plugins, starts them by start type.
package com.bytedance.platform.godzilla;

import android.app.Application;
import android.util.Log;

import com.bytedance.platform.godzilla.common.g;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private static volatile a_2 sInstance;
    private final Config config;

    private a_2(Config config) {
        this.config = config;
    }

    /** Sets up Godzilla with config (the last call wins). */
    public static a_2 a(Config config) {
        sInstance = new a_2(config);
        return sInstance;
    }

    /** The instance set up last; one with no plugins before setup. */
    public static a_2 a() {
        a_2 instance = sInstance;
        return instance != null ? instance : new a_2(new Config(null, Collections.emptyList(), null));
    }

    /** Initialises every plugin, then starts the IMMEDIATE ones. */
    public void b() {
        for (com.bytedance.platform.godzilla.plugin.a_2 plugin : config.plugins) {
            try {
                plugin.a(config.application);
            } catch (Throwable t) {
                Log.w("Godzilla", "init failed: " + plugin.b(), t);
            }
        }
        a(StartType.IMMEDIATE);
    }

    /** Starts the plugins of type that have not started yet. */
    public void a(StartType type) {
        for (com.bytedance.platform.godzilla.plugin.a_2 plugin : config.plugins) {
            if (plugin.c() == type && !plugin.isStarted()) {
                try {
                    plugin.a();
                } catch (Throwable t) {
                    Log.w("Godzilla", "start failed: " + plugin.b(), t);
                }
            }
        }
    }

    public List<com.bytedance.platform.godzilla.plugin.a_2> getPlugins() {
        return config.plugins;
    }

    public g getReflectLookup() {
        return config.lookup;
    }

    public static class Config {
        final Application application;
        final List<com.bytedance.platform.godzilla.plugin.a_2> plugins;
        final g lookup;

        Config(Application application, List<com.bytedance.platform.godzilla.plugin.a_2> plugins, g lookup) {
            this.application = application;
            this.plugins = Collections.unmodifiableList(new ArrayList<>(plugins));
            this.lookup = lookup;
        }
    }

    /** Builder. */
    public static class a_3 {
        private final Application application;
        private final List<com.bytedance.platform.godzilla.plugin.a_2> plugins = new ArrayList<>();
        private g lookup;

        public a_3(Application application) {
            this.application = application;
        }

        public a_3 a(com.bytedance.platform.godzilla.plugin.a_2 plugin) {
            if (plugin != null) {
                plugins.add(plugin);
            }
            return this;
        }

        public a_3 a(g lookup) {
            this.lookup = lookup;
            return this;
        }

        public Config a() {
            return new Config(application, plugins, lookup);
        }
    }
}
