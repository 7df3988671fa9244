// Stand-in for the in-house memory monitor widget: on each memory-trim signal it records the Java heap use and tells the callback when it is high.
package com.bytedance.memory;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.bytedance.article.common.monitor.MonitorUtils;
import com.bytedance.memory.f.b;
import com.bytedance.memory.model.MemoryWidgetConfig;

import org.json.JSONObject;

public class MemoryWidget implements ComponentCallbacks2 {
    private final MemoryWidgetConfig config;
    private final b callback;
    private boolean started;

    public MemoryWidget(MemoryWidgetConfig config, b callback) {
        this.config = config == null ? MemoryWidgetConfig.newBuilder().build() : config;
        this.callback = callback;
    }

    /** Starts listening on application (null: nothing happens). */
    public void a(Application application) {
        if (application == null || started) {
            return;
        }
        started = true;
        application.registerComponentCallbacks(this);
    }

    /** Records the heap use now; true when it is over the configured share. */
    public boolean check() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        long max = rt.maxMemory();
        JSONObject record = new JSONObject();
        try {
            record.put("used", used);
            record.put("max", max);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("memory", record);
        boolean high = max > 0 && used >= max * config.getHighRatio();
        if (high && callback != null) {
            callback.onHighMemory(used, max);
        }
        return high;
    }

    @Override
    public void onTrimMemory(int level) {
        check();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        check();
    }
}
