// Stand-in for the in-house stability SDK (Godzilla, plugin base com.bytedance.platform.godzilla.plugin.a_2): a named fix that is initialised, then started once.
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;
import android.util.Log;

public abstract class a_2 {
    private Application application;
    private volatile boolean started;

    /** Called by Godzilla before any start. */
    public void a(Application application) {
        this.application = application;
    }

    protected Application getApplication() {
        return application;
    }

    /** Starts the plugin; subclasses call super first. */
    public void a() {
        started = true;
        Log.d("Godzilla", "plugin started: " + b());
    }

    /** The plugin's name. */
    public String b() {
        return getClass().getName();
    }

    /** When the plugin starts. */
    public StartType c() {
        return StartType.IMMEDIATE;
    }

    public boolean isStarted() {
        return started;
    }
}
