// Stand-in for the passport SDK's service object: the mobile account API, password login, logout and
// profile edits, each answered from PassportStore on the main thread, as the SDK answers.
package com.bytedance.sdk.account.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.api.LoginService;
import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.login.callback.password.LoginCallback;
import com.bytedance.sdk.account.login.response.LoginResponseData;
import com.bytedance.sdk.account.profile.ProfileEditService;
import com.bytedance.sdk.account.profile.edit.callback.ProfileEditCallback;
import com.bytedance.sdk.account.profile.edit.callback.ProfileEditResponse;
import com.bytedance.sdk.account.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * In this stub, every mobile-account, password-login, logout and profile call is answered
 * in-process from the local PassportStore, unlike the real passport SDK, which sends these
 * requests to the passport server. When the device has no network, or the app's policy forbids
 * network use, the call gives a network-error outcome instead; the callback is then posted to the
 * main thread.
 */
public final class PassportApi implements LoginService, com.bytedance.sdk.account.c.c, ProfileEditService {
    private static volatile PassportApi instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PassportApi(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Forgets the instance (for tests that start a new application). */
    static synchronized void reset() {
        instance = null;
    }

    public static PassportApi get(Context context) {
        if (instance == null) {
            synchronized (PassportApi.class) {
                if (instance == null) {
                    instance = new PassportApi(context);
                }
            }
        }
        return instance;
    }

    private boolean offline() {
        return context != null && (!NetworkUtils.isNetworkAvailable(context) || !AccountSdk.networkAllowed(context));
    }

    private static void log(String event, String type, PassportStore.Outcome outcome) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("status", outcome.ok ? "success" : "fail");
            params.put("error_code", outcome.errorCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AccountSdk.logEvent(event, params);
    }

    /** Answers a mobile API callback: success, captcha needed, or error. */
    private <T extends com.bytedance.sdk.account.e.a.a> void answer(final com.bytedance.sdk.account.e.b.a.a<T> callback,
                                                                      final PassportStore.Outcome outcome, final T result) {
        if (callback == null) {
            return;
        }
        result.h = outcome.message;
        result.captcha = outcome.captcha;
        final d<T> response = new d<>(outcome.ok, outcome.errorCode, outcome.message, result);
        main.post(() -> {
            if (outcome.ok) {
                callback.b(response);
            } else if (outcome.needsCaptcha()) {
                callback.a(response, outcome.captcha);
            } else {
                callback.a(response, outcome.errorCode);
            }
        });
    }

    private PassportStore.Outcome networkError() {
        return new PassportStore.Outcome(false, PassportStore.ERROR_NETWORK, "网络不可用，请检查网络设置", null, null);
    }

    @Override
    public void a(String mobile, String captcha, int type, com.bytedance.sdk.account.e.b.a.d callback) {
        PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).sendCode(mobile, captcha, type);
        log("passport_send_code", String.valueOf(type), outcome);
        com.bytedance.sdk.account.e.a.g result = new com.bytedance.sdk.account.e.a.g(mobile);
        if (outcome.ok) {
            result.retryTime = PassportStore.RESEND_SECONDS;
        }
        answer(callback, outcome, result);
    }

    @Override
    public void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.b callback) {
        PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).loginWithCode(mobile, code, captcha);
        log("passport_login", "sms", outcome);
        com.bytedance.sdk.account.e.a.e result = new com.bytedance.sdk.account.e.a.e(mobile);
        result.r = outcome.user;
        answer(callback, outcome, result);
    }

    @Override
    public void a(int type, com.bytedance.sdk.account.e.b.a.c callback) {
        PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).refreshCaptcha(null);
        com.bytedance.sdk.account.e.a.f result = new com.bytedance.sdk.account.e.a.f(null, outcome.captcha);
        if (callback == null) {
            return;
        }
        result.h = outcome.message;
        final d<com.bytedance.sdk.account.e.a.f> response = new d<>(outcome.ok, outcome.errorCode, outcome.message, result);
        main.post(() -> {
            if (outcome.ok) {
                callback.b(response);
            } else {
                callback.a(response, outcome.errorCode);
            }
        });
    }

    @Override
    public void a(String logoutScene, Map<String, String> extra, final com.bytedance.sdk.account.c_2 callback) {
        final PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).logout();
        log("passport_logout", logoutScene, outcome);
        if (callback == null) {
            return;
        }
        final com.bytedance.sdk.account.api.a.c response =
                new com.bytedance.sdk.account.api.a.c(outcome.ok, outcome.errorCode, outcome.message);
        main.post(() -> {
            if (outcome.ok) {
                callback.b(response);
            } else {
                callback.a(response, outcome.errorCode);
            }
        });
    }

    @Override
    public void login(String account, String password, String captcha, final LoginCallback callback) {
        final PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).loginWithPassword(account, password, captcha);
        log("passport_login", "password", outcome);
        if (callback == null) {
            return;
        }
        final d<LoginResponseData> response = new d<>(outcome.ok, outcome.errorCode, outcome.message,
                new LoginResponseData(outcome.user));
        main.post(() -> {
            if (outcome.ok) {
                callback.onSuccess(response);
            } else if (outcome.needsCaptcha()) {
                callback.onNeedCaptcha(response, outcome.captcha);
            } else {
                callback.onError(response, outcome.errorCode);
            }
        });
    }

    @Override
    public void a(Map<String, String> fields, Map<String, String> extra, final com.bytedance.sdk.account.c.a.a.a_2 callback) {
        final PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).updateProfile(fields);
        if (callback == null) {
            return;
        }
        final com.bytedance.sdk.account.c.a.a.c response = new com.bytedance.sdk.account.c.a.a.c(outcome.ok,
                outcome.errorCode, outcome.message, outcome.user == null ? null : outcome.user.getRawData().optJSONObject("data"));
        main.post(() -> {
            if (outcome.ok) {
                callback.b(response);
            } else {
                callback.a(response, outcome.errorCode);
            }
        });
    }

    @Override
    public void updateUserInfo(Map<String, String> fields, Map<String, String> extra, final ProfileEditCallback callback) {
        final PassportStore.Outcome outcome = offline() ? networkError() : PassportStore.get(context).updateProfile(fields);
        if (callback == null) {
            return;
        }
        final ProfileEditResponse response = new ProfileEditResponse(outcome.errorCode, outcome.message,
                outcome.user == null ? null : outcome.user.getRawData().optJSONObject("data"));
        main.post(() -> {
            if (outcome.ok) {
                callback.onSuccess(response);
            } else {
                callback.onError(response, outcome.errorCode);
            }
        });
    }
}
