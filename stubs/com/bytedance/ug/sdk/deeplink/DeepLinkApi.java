// Stand-in for the in-house deep-link SDK (ZLink): watches opened activities for app links of the host's domains and hands the link's target schema to the host.
package com.bytedance.ug.sdk.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;

import org.json.JSONObject;

import java.util.List;

/**
 * There is no link-resolving server here: an app link carries its target in the query parameter
 * "schema" (or "scheme"), e.g. https://host/x?schema=campai%3A%2F%2Fmain. Links without one are
 * reported and left alone.
 */
public class DeepLinkApi {
    private static volatile boolean sDebug;
    private static volatile boolean sClearCacheInBackground;
    private static volatile DeepLinkDependAbility sAbility;
    private static volatile Uri sLastHandled;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void allowClearCacheWhenEnterBackground() {
        sClearCacheInBackground = true;
    }

    public static void init(DeepLinkDependAbility ability) {
        if (ability == null || ability.application == null || sAbility != null) {
            return;
        }
        sAbility = ability;
        ability.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intent intent = activity.getIntent();
                if (intent != null && intent.getData() != null) {
                    handleAppLink(intent.getData());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True when uri is an app link of one of the host's domains. */
    public static boolean isAppLink(Uri uri) {
        DeepLinkDependAbility ability = sAbility;
        if (uri == null || ability == null || ability.appLinkCallback == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        List<String> hosts = ability.appLinkCallback.getHostList();
        return hosts != null && uri.getHost() != null && hosts.contains(uri.getHost());
    }

    /** Hands an app link's target schema to the host (each link once); true when the host opened it. */
    public static boolean handleAppLink(final Uri uri) {
        final DeepLinkDependAbility ability = sAbility;
        if (!isAppLink(uri) || uri.equals(sLastHandled)) {
            return false;
        }
        sLastHandled = uri;
        String schema = uri.getQueryParameter("schema");
        if (schema == null || schema.isEmpty()) {
            schema = uri.getQueryParameter("scheme");
        }
        boolean handled = schema != null && !schema.isEmpty() && ability.appLinkCallback.dealWithSchema(schema);
        final boolean result = handled;
        final String target = schema;
        Runnable report = () -> {
            if (ability.depend == null) {
                return;
            }
            JSONObject params = new JSONObject();
            try {
                params.put("link", uri.toString());
                params.put("schema", target == null ? "" : target);
                params.put("handled", result ? 1 : 0);
            } catch (Exception ignored) {
            }
            ability.depend.onEvent("zlink_applink_open", params);
            if (sDebug) {
                ability.depend.logD("ZLink", "app link " + uri + " -> " + target + " handled=" + result);
            }
        };
        IExecutor executor = ability.getService(IExecutor.class);
        if (executor != null) {
            executor.execute(report);
        } else {
            report.run();
        }
        return handled;
    }
}
