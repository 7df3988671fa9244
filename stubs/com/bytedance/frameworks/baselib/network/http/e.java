// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): the network
// parameters. TTNetInit registers the app's hooks here: b (common parameters) and i (request
// monitoring). The Retrofit stand-in calls addCommonParams before sending and the monitor
// methods after each request.
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public class e {
    private static volatile e.b<com.bytedance.ttnet.d.b> apiProcessHook;
    private static volatile e.i<com.bytedance.ttnet.d.b> monitorProcessHook;

    /** Adds the common parameters to map (for form bodies and multipart fields). */
    public static void a(Map<String, String> map, boolean post) {
        e.b<com.bytedance.ttnet.d.b> hook = apiProcessHook;
        if (hook == null || map == null) return;
        try {
            hook.a(map, post);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void setApiProcessHook(e.b<com.bytedance.ttnet.d.b> hook) {
        apiProcessHook = hook;
    }

    public static e.b<com.bytedance.ttnet.d.b> getApiProcessHook() {
        return apiProcessHook;
    }

    public static void setMonitorProcessHook(e.i<com.bytedance.ttnet.d.b> hook) {
        monitorProcessHook = hook;
    }

    public static e.i<com.bytedance.ttnet.d.b> getMonitorProcessHook() {
        return monitorProcessHook;
    }

    /** url with the common query parameters appended by the registered hook (unchanged without one). */
    public static String addCommonParams(String url, boolean post) {
        e.b<com.bytedance.ttnet.d.b> hook = apiProcessHook;
        if (hook == null || url == null) return url;
        try {
            String result = hook.a(url, post);
            return result == null || result.isEmpty() ? url : result;
        } catch (Throwable t) {
            t.printStackTrace();
            return url;
        }
    }

    /** Reports a finished request to the monitor hook. */
    public static void monitorApiOk(long duration, long sendTime, String url, String host, Object requestContext) {
        e.i<com.bytedance.ttnet.d.b> hook = monitorProcessHook;
        if (hook == null) return;
        try {
            hook.a(duration, sendTime, url, host, info(duration, sendTime, host, requestContext));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Reports a failed request to the monitor hook. */
    public static void monitorApiError(long duration, long sendTime, String url, String host, Object requestContext,
                                       Throwable error) {
        e.i<com.bytedance.ttnet.d.b> hook = monitorProcessHook;
        if (hook == null) return;
        try {
            hook.a(duration, sendTime, url, host, info(duration, sendTime, host, requestContext), error);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static com.bytedance.ttnet.d.b info(long duration, long sendTime, String host, Object requestContext) {
        com.bytedance.ttnet.d.b info = new com.bytedance.ttnet.d.b();
        info.b = host;
        info.c = requestContext instanceof com.bytedance.ttnet.d.e ? requestContext : new com.bytedance.ttnet.d.e();
        info.d = sendTime;
        info.e = sendTime;
        info.f = sendTime;
        info.g = sendTime + duration;
        info.h = sendTime + duration;
        info.i = sendTime + duration;
        info.s = duration;
        return info;
    }

    /** Common-parameter hook (ApiProcessHook). */
    public interface b<T> {
        /** url with the common parameters appended. */
        String a(String url, boolean post);

        String a(String param, boolean post, Object... debugInfo);

        /** Puts the common parameters into map. */
        void a(Map<String, String> map, boolean post);

        Map<String, String> a(int host);

        void a(String serviceName, long duration, T info);

        void a(String serviceName, Throwable reason, long duration, T info);

        /** Called when the device registration should be refreshed. */
        void a();
    }

    /** Request monitoring hook (MonitorProcessHook). */
    public interface i<T> {
        void a(long duration, long sendTime, String url, String host, T info, Throwable error);

        void a(long duration, long sendTime, String url, String host, T info);
    }
}
