// Stand-in for the SmartRouter SDK: maps route URLs ("//path" or "<scheme>://path?query") to activities
// through the app's route table, runs the registered interceptors, passes query parameters as string
// extras and starts the activity by class name.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.router.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartRouter {
    /** The app's table; a class implementing IRouteTable with a public no-argument constructor. */
    public static final String TABLE_CLASS = "com.bytedance.eai.xspace.schema.RouteTable";
    /** Extra set on intents whose URL parameters have been copied into the extras. */
    public static final String INJECT_FLAG = "smart_router_inject_flag";
    private static final String TAG = "SmartRouter";

    private static volatile Context appContext;
    private static volatile boolean debug;
    private static final Set<String> schemes = new LinkedHashSet<>();
    private static final List<a_2> interceptors = new CopyOnWriteArrayList<>();
    private static final Map<String, String> routes = new HashMap<>();
    private static boolean tableLoaded;

    private SmartRouter() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Sets the app's own scheme; the returned config adds other accepted schemes. */
    public static SchemeConfig setScheme(String scheme) {
        addScheme(scheme);
        return new SchemeConfig();
    }

    static void addScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            synchronized (schemes) {
                schemes.add(scheme);
            }
        }
    }

    public static boolean isAcceptedScheme(String scheme) {
        synchronized (schemes) {
            return schemes.contains(scheme);
        }
    }

    public static void addInterceptor(a_2 interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    static List<a_2> interceptors() {
        return new ArrayList<>(interceptors);
    }

    /** Adds or replaces one route (the table is read first). */
    public static void addRoute(String route, String activityClassName) {
        synchronized (routes) {
            loadTable();
            routes.put(normalizeRoute(route), activityClassName);
        }
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    /** "//host/path" for a URL of an accepted scheme or without scheme; null for any other URL. */
    public static String routeOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String rest;
        if (url.startsWith("//")) {
            rest = url.substring(2);
        } else {
            int sep = url.indexOf("://");
            if (sep <= 0 || !isAcceptedScheme(url.substring(0, sep))) {
                return null;
            }
            rest = url.substring(sep + 3);
        }
        int end = rest.length();
        for (char c : new char[]{'?', '#'}) {
            int at = rest.indexOf(c);
            if (at >= 0 && at < end) {
                end = at;
            }
        }
        return normalizeRoute("//" + rest.substring(0, end));
    }

    /** The activity class name the URL's route maps to, or null. */
    public static String findTarget(String url) {
        String route = routeOf(url);
        if (route == null) {
            return null;
        }
        synchronized (routes) {
            loadTable();
            return routes.get(route);
        }
    }

    /** The query parameters of a URL, in order, decoded. */
    public static Map<String, String> queryOf(String url) {
        Map<String, String> params = new java.util.LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url.startsWith("//") ? "route:" + url : url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public static boolean hasInjectFlag(Intent intent) {
        return intent != null && intent.getBooleanExtra(INJECT_FLAG, false);
    }

    /** Copies the query parameters of the intent's data URI into its extras (existing extras win). */
    public static Intent injectIntent(Intent intent) {
        if (intent == null || hasInjectFlag(intent)) {
            return intent;
        }
        Uri data = intent.getData();
        if (data != null) {
            Bundle extras = intent.getExtras();
            for (Map.Entry<String, String> e : queryOf(data.toString()).entrySet()) {
                if (extras == null || !extras.containsKey(e.getKey())) {
                    intent.putExtra(e.getKey(), e.getValue());
                }
            }
        }
        intent.putExtra(INJECT_FLAG, true);
        return intent;
    }

    private static String normalizeRoute(String route) {
        String r = route;
        while (r.length() > 2 && r.endsWith("/")) {
            r = r.substring(0, r.length() - 1);
        }
        return r;
    }

    private static void loadTable() {
        if (tableLoaded) {
            return;
        }
        tableLoaded = true;
        try {
            Class<?> table = Class.forName(TABLE_CLASS);
            Map<String, String> collected = new HashMap<>();
            ((IRouteTable) table.getDeclaredConstructor().newInstance()).collectRoutes(collected);
            for (Map.Entry<String, String> e : collected.entrySet()) {
                String route = normalizeRoute(e.getKey());
                if (!routes.containsKey(route)) {
                    routes.put(route, e.getValue());
                }
            }
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no route table " + TABLE_CLASS);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.e(TAG, "route table failed", e);
        }
    }

    /** Adds schemes accepted besides the app's own, as in `i.a("campai3821").a("campai")`. */
    public static final class SchemeConfig {
        SchemeConfig() {
        }

        public SchemeConfig a(String otherScheme) {
            addScheme(otherScheme);
            return this;
        }
    }
}
