// Stand-in for the SmartRouter SDK: one route to open, with extras and flags (`i.a(ctx, url)`).
package com.bytedance.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.router.b.a_2;

import java.io.Serializable;
import java.util.Map;

public class RouteBuilder {
    private final Context context;
    private final String url;
    private final Bundle extras = new Bundle();
    private int flags;

    public RouteBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RouteBuilder a(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteBuilder a(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public RouteBuilder a(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /** Adds intent flags. */
    public RouteBuilder a(int intentFlags) {
        flags |= intentFlags;
        return this;
    }

    /** Opens the route; same as open(). */
    public boolean a() {
        return open();
    }

    /**
     * The intent for the route's activity, or null when no activity serves the route. The
     * interceptors run first, as for open(); a route one of them consumes gives null.
     */
    public Intent b() {
        Context ctx = context != null ? context : SmartRouter.getContext();
        if (ctx == null || intercepted(ctx)) {
            return null;
        }
        return resolve(ctx);
    }

    private boolean intercepted(Context ctx) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        b_2 routeIntent = new b_2(url);
        for (a_2 interceptor : SmartRouter.interceptors()) {
            if (interceptor.a(routeIntent) && interceptor.a(ctx, routeIntent)) {
                return true;
            }
        }
        return false;
    }

    private Intent resolve(Context ctx) {
        String target = SmartRouter.findTarget(url);
        if (target == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(ctx.getPackageName(), target);
        intent.setData(Uri.parse(url));
        for (Map.Entry<String, String> e : SmartRouter.queryOf(url).entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        intent.putExtras(extras);
        intent.putExtra(SmartRouter.INJECT_FLAG, true);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }

    /** Runs the interceptors, then starts the route's activity; false when nothing handled the route. */
    public boolean open() {
        Context ctx = context != null ? context : SmartRouter.getContext();
        if (ctx == null || url == null || url.isEmpty()) {
            return false;
        }
        if (intercepted(ctx)) {
            return true;
        }
        Intent intent = resolve(ctx);
        if (intent == null) {
            Log.w("SmartRouter", "no route for " + url);
            return false;
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e("SmartRouter", "activity not found for " + url, e);
            return false;
        }
    }
}
