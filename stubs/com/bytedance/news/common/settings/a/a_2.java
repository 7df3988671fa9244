// Stand-in for the news-settings SDK: the context the SDK works with.
package com.bytedance.news.common.settings.a;

import android.content.Context;

public final class a_2 {
    private static volatile Context context;

    private a_2() {
    }

    public static void a(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** The SDK's context: the process's application, else the configured context. */
    public static Context b() {
        Context app = currentApplication();
        if (app != null) {
            return app;
        }
        Context ctx = context;
        if (ctx != null) {
            return ctx;
        }
        throw new IllegalStateException("settings SDK has no context yet");
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
