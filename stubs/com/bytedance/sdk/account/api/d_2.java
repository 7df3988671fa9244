// Stand-in for the passport SDK's account object: whether a user is signed in and who, account
// event listeners (type 2 = session expired), and the app's notes about the user.
package com.bytedance.sdk.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.impl.PassportStore;

import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 implements ModifyResultListener {
    private final Context context;
    private final CopyOnWriteArrayList<AccountEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long appUserId;
    private String lastModifyScene;

    public d_2(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        this.appUserId = store().getSessionUserId();
    }

    private PassportStore store() {
        return PassportStore.get(context);
    }

    /** Adds an account event listener. */
    public void a(AccountEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes an account event listener. */
    public void b(AccountEventListener listener) {
        listeners.remove(listener);
    }

    /** The session token of the signed-in user, or "" when nobody is signed in. */
    public String getSessionKey() {
        return store().getSessionKey();
    }

    /** The app tells the user id it signed in (0 after logout). */
    public void a(long userId) {
        appUserId = userId;
    }

    /** The app tells whether it counts the user as signed in; false ends the passport session too. */
    public void a(boolean login) {
        if (!login) {
            store().clearSession();
        }
    }

    /** Whether passport has a signed-in user. */
    public boolean a() {
        return store().isLoggedIn();
    }

    /** The signed-in user id (the one the app told, else passport's). */
    public long b() {
        return appUserId != 0L ? appUserId : store().getSessionUserId();
    }

    /** The app tells that the user's profile was changed (scene "normal" after an edit). */
    public void a(String scene) {
        onModifyResult(scene);
    }

    @Override
    public void onModifyResult(String scene) {
        lastModifyScene = scene;
    }

    public String getLastModifyScene() {
        return lastModifyScene;
    }

    /**
     * Passport found the session expired (a request was refused for it): the session ends and the
     * listeners get event type 2 on the main thread.
     */
    public void expireSession() {
        store().clearSession();
        final a_2 event = new a_2(a_2.TYPE_SESSION_EXPIRED);
        main.post(() -> {
            for (AccountEventListener listener : listeners) {
                listener.onReceiveAccountEvent(event);
            }
        });
    }
}
