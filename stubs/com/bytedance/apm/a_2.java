// Stand-in for the in-house APM (Slardar) entry (com.bytedance.apm.a_2): init with the Application, then start reporting.
package com.bytedance.apm;

import android.app.Application;
import android.util.Log;

import com.bytedance.memory.MemoryWidget;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile com.bytedance.apm.config.b initConfig;
    private volatile com.bytedance.apm.config.c startConfig;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Init: keeps the Application and the init settings. */
    public void a(Application application, com.bytedance.apm.config.b config) {
        c_2.a(application);
        initConfig = config;
        if (config != null) {
            c_2.a(config.debug);
        }
        Log.i("Apm", "init in process " + (config == null ? null : config.processName));
    }

    /** Start: header, common info and widgets take effect; reports go to the monitor. */
    public void a(com.bytedance.apm.config.c config) {
        if (config == null) {
            return;
        }
        startConfig = config;
        c_2.a(config.commonInfo);
        com.bytedance.article.common.monitor.b.a(config.appId);
        com.bytedance.article.common.monitor.b.a(config.channel);
        for (MemoryWidget widget : config.widgets) {
            widget.a(c_2.a());
        }
        if (config.cloudMessage != null) {
            config.cloudMessage.a(c_2.a());
        }
        Log.i("Apm", "started for aid " + config.appId);
    }

    public boolean isStarted() {
        return startConfig != null;
    }

    public com.bytedance.apm.config.b getInitConfig() {
        return initConfig;
    }
}
