// Stand-in for the lanrotec game engine: a running game runtime; its monitor reports draw calls, enterFrameTimeMs is its last frame.
package com.lanrotec;

public class HeliumApp {
    public volatile long enterFrameTimeMs;
    private volatile boolean monitoring;
    private volatile int drawcall;

    public void openMonitor() {
        monitoring = true;
    }

    /** A frame was drawn with the given draw calls. */
    public void enterFrame(int drawcalls) {
        drawcall = drawcalls;
        enterFrameTimeMs = System.currentTimeMillis();
    }

    /** The monitor's data as JSON, null while the monitor is closed. */
    public String getMonitorData() {
        return monitoring ? "{\"drawcall\":" + drawcall + "}" : null;
    }
}
