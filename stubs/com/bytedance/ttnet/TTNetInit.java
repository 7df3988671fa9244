// Stand-in for TTNet (com.bytedance.ttnet): start-up of the network stack. It keeps the app's
// dependency (d_2), context and user agent, and registers the common-parameter and monitor hooks
// that the Retrofit stand-in uses on every request. Requests go through OkHttp; there is no
// Cronet kernel to start.
package com.bytedance.ttnet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.e;

public class TTNetInit {
    private static volatile d_2 depend;
    private static volatile Context context;
    private static volatile String defaultUserAgent;
    private static volatile boolean initialized;
    private static volatile long lastResumeTime;

    public static void setTTNetDepend(d_2 d) {
        depend = d;
    }

    public static d_2 getTTNetDepend() {
        return depend;
    }

    /**
     * Registers the hooks. cronetProvider is accepted for the call's shape and unused: no Cronet.
     */
    public static void tryInitTTNet(Context ctx, Application application,
                                    e.b<com.bytedance.ttnet.d.b> apiProcessHook,
                                    e.i<com.bytedance.ttnet.d.b> monitorProcessHook,
                                    Object cronetProvider, boolean isMainProcess) {
        context = application != null ? application : (ctx == null ? null : ctx.getApplicationContext());
        e.setApiProcessHook(apiProcessHook);
        e.setMonitorProcessHook(monitorProcessHook);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** No Cronet kernel to start. */
    public static void forceInitCronetKernel() {
    }

    public static void trySetDefaultUserAgent(String userAgent) {
        defaultUserAgent = userAgent;
    }

    public static String getDefaultUserAgent() {
        return defaultUserAgent;
    }

    /** The context given at start-up (or by the dependency), or null before start-up. */
    public static Context getContext() {
        Context c = context;
        if (c == null && depend != null) {
            try {
                c = depend.a();
            } catch (Throwable ignored) {
                // no context yet
            }
        }
        return c;
    }

    /** TTNet refreshes its host config when an activity resumes; here it only notes the time. */
    public static void onActivityResume(Activity activity) {
        lastResumeTime = System.currentTimeMillis();
    }

    public static long getLastResumeTime() {
        return lastResumeTime;
    }
}
