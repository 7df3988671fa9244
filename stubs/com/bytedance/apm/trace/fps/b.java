// Stand-in for the in-house APM (Slardar) frame-rate tracer (com.bytedance.apm.trace.fps.b): counts frames between start and stop.
package com.bytedance.apm.trace.fps;

import android.os.SystemClock;
import android.view.Choreographer;

import com.bytedance.article.common.monitor.MonitorUtils;

import org.json.JSONObject;

public class b implements Choreographer.FrameCallback {
    private final String type;
    private boolean running;
    private long startMs;
    private int frames;

    public b(String type) {
        this.type = type;
    }

    /** Starts counting frames (main thread). */
    public void a() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        startMs = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Stops counting and records the frame rate. */
    public void b() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long duration = SystemClock.uptimeMillis() - startMs;
        if (duration <= 0) {
            return;
        }
        JSONObject record = new JSONObject();
        try {
            record.put("scene", type);
            record.put("fps", frames * 1000.0 / duration);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("fps", record);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
