// Stand-in for the passport SDK's readable entry point; the services are the same objects the
// obfuscated entry point (b.d) gives.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.LoginService;
import com.bytedance.sdk.account.api.ModifyResultListener;
import com.bytedance.sdk.account.profile.ProfileEditService;

import org.json.JSONObject;

public final class AccountSdk {
    /** Version this stand-in reports for the SDK. */
    public static final String SDK_VERSION = "0.0.0-stand-in";

    private static volatile com.ss.android.d config;

    private AccountSdk() {
    }

    /**
     * Takes the app's passport configuration: its context backs the stores, its monitor hears the
     * passport events and the signed-in user, its verifier is prepared, and its policy is asked
     * before each call. The passport host and network client are not used: this passport answers
     * in-process.
     */
    public static void init(com.ss.android.d appConfig) {
        config = appConfig;
        if (appConfig == null) {
            return;
        }
        Context context = appConfig.b();
        PassportStore store = PassportStore.get(context);
        if (appConfig.f() != null && context != null) {
            appConfig.f().a(context);
        }
        onSession(store.getSessionUserId(), store.isLoggedIn() ? store.getSessionKey() : null);
    }

    public static com.ss.android.d getConfig() {
        return config;
    }

    /** Whether the app's policy lets passport use the network now (true without a configuration). */
    static boolean networkAllowed(Context context) {
        com.ss.android.d c = config;
        return c == null || c.g() == null || context == null || c.g().a(context);
    }

    /** Tells the app's monitor who is signed in (0 and null when nobody). */
    static void onSession(long userId, String sessionKey) {
        com.ss.android.d c = config;
        if (c != null && c.e() != null) {
            c.e().a(userId, sessionKey);
        }
    }

    /** Logs a passport event to the app's monitor. */
    static void logEvent(String event, JSONObject params) {
        com.ss.android.d c = config;
        if (c != null && c.e() != null) {
            c.e().a(event, params);
        }
    }

    public static LoginService getLoginService(Context context) {
        return PassportApi.get(context);
    }

    public static ProfileEditService getProfileEditService(Context context) {
        return PassportApi.get(context);
    }

    public static ModifyResultListener getModifyResultListener(Context context) {
        return com.bytedance.sdk.account.b.d.a(context);
    }
}
