/*
 * Keeps the signed-in user for one process-wide instance and keeps it in step with an "account"
 * preference store and with passportClient. login, updateUser and setUserSilently set currentUser
 * and userId and write pref_uid and the user's JSON; they differ in whether they pass the uid to
 * passportClient and which bus event they post. logout and logoutRemote clear that state. The
 * constructor loads the stored user when j.b returns true and registers handleAccountEvent, which
 * turns a session-expired event into logoutOnSessionExpired. startLoginActivity opens the login
 * screen, and a callback given to its five-argument form runs after the next login. Most methods
 * first ask PatchProxy and skip their body when the result is supported.
 */
package com.bytedance.eai.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.eai.account.support.AccountLogger;
import com.bytedance.eai.arch.AppGlobals;
import com.bytedance.eai.arch.io.JsonUtils;
import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.xspace.schema.SchemaRouter;
import com.bytedance.eai.xspace.usersession.UserContainer;
import com.bytedance.eai.xspace.usersession.UserResult;
import com.bytedance.eai.xspace.usersession.UserWrapper;
import com.bytedance.eai.xspace.user.UserEntity;
import com.bytedance.sdk.account.api.a_2;
import com.bytedance.sdk.account.api.a.c;
import com.bytedance.sdk.account.api.d_2;
import com.bytedance.sdk.account.b.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.util.j;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONException;

public class LoginManager {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * currentUser and userId are set together by login, updateUser, setUserSilently and
     * loadUserFromStorage, and are both nulled by logout; isLoggedIn treats an empty userId as a
     * reason to reload from storage.
     */
    public UserEntity currentUser;
    public String userId;
    /**
     * The one-key values start as empty strings so loadUserFromStorage can call isEmpty on them;
     * their setters also write them to prefs under one_key_nettype and one_key_phone.
     */
    public String oneKeyNetType= "";
    public String oneKeyPhone = "";

    private SPUtils prefs;
    /**
     * Set by the five-argument startLoginActivity and consumed once by login.
     */
    private Runnable pendingCallback;
    private d_2 passportClient;

    private LoginManager() {
        // Every key used below lives in this "account" store, which logout wipes with clear.
        prefs = SPUtils.getInstance(AppGlobals.INSTANCE.getContext(), "account");
        boolean processMain = j.b(AppGlobals.INSTANCE.getContext());
        // The stored user is read only when j.b reports true for the app context; otherwise
        // currentUser stays null until isLoggedIn reloads it or a login sets it.
        if (processMain) {
            loadUserFromStorage();
        }
        passportClient = d.a(AppGlobals.INSTANCE.getContext());
        // The listener is registered once for the life of the singleton, and every event goes
        // through handleAccountEvent.
        passportClient.a(accountEvent -> handleAccountEvent(accountEvent));
    }

    /**
     * Only an event whose a field is 2 causes action; any other value is ignored.
     */
    private void handleAccountEvent(a_2 accountEvent) {
        if (PatchProxy.proxy(new Object[]{accountEvent}, this, quickRedirect, false, 6369).isSupported) {
            return;
        }
        // event type 2: session expired
        if (accountEvent.a == 2) {
            logoutOnSessionExpired();
        }
    }

    public static LoginManager getInstance() {
        return LoginManager.SingletonHolder.instance;
    }


    public void showLoginLimitDialog() throws JSONException {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6360).isSupported) {
            return;
        }
        // The body only reports an enter-page event; it shows nothing itself.
        AccountLogger.INSTANCE.reportEnterPage("LoginManager -> showLoginLimitDialog");
    }

    // authorize app user
    public void login(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 6371).isSupported) {
            return;
        }
        if (null == user) return;
        currentUser = user;
        userId = user.getUserId();
        prefs.put("pref_uid", user.getUserId());
        // The uid string is parsed to a long for passportClient; a non-numeric uid such as "abc"
        // is passed as 0, parseUid's default here.
        passportClient.a(parseUid(userId, 0).longValue());
        passportClient.a(true);
        persistUser(currentUser);
        BusProvider.post(new UserContainer(user));
        if (null != pendingCallback) {
            // The callback runs 300 ms later via AppGlobals.postDelayed and is then cleared, so it
            // fires for one login only.
            AppGlobals.postDelayed(pendingCallback, 300);
            pendingCallback = null;
        }
    }

    public void updateUser(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 6373).isSupported) {
            return;
        }
        // Unlike login, this never calls passportClient or runs pendingCallback, and it posts
        // UserWrapper instead of UserContainer.
        if (null == user) return;
        currentUser = user;
        userId = user.getUserId();
        prefs.put("pref_uid", user.getUserId());
        persistUser(currentUser);
        BusProvider.post(new UserWrapper(user));
    }

    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6368).isSupported) {
            return;
        }
        // The old user is kept so the UserResult posted after clearing still carries who logged
        // out; it is null if nobody was logged in.
        UserEntity userEntity = currentUser;
        currentUser = null;
        userId = null;
        // clear removes every key in the account store, including pref_uid, the user JSON, the
        // last-login keys and the one-key values; persistUser(null) then writes an empty user
        // string back.
        prefs.clear();
        passportClient.a(0L);
        passportClient.a(false);
        persistUser(null);

        BusProvider.post(new UserResult(userEntity));
    }

    public void saveLastLoginInfo(String lastLoginType, String lastLoginInfo, String mobileAreaCode) {
        if (PatchProxy.proxy(new Object[]{lastLoginType, lastLoginInfo, mobileAreaCode}, this, quickRedirect, false, 6359).isSupported) {
            return;
        }

        // Nothing is written or removed when either the type or the info is null or empty.
        if (TextUtils.isEmpty(lastLoginType) || TextUtils.isEmpty(lastLoginInfo)) return;

        // Info containing '+' or '@' erases all three last-login keys instead of saving them;
        // otherwise the concatenation is stored, so type "sms" with info "5551234" gives
        // "sms5551234".
        if (lastLoginInfo.contains("+") || lastLoginInfo.contains("@")) {
            prefs.remove("last_login_type_and_info");
            prefs.remove("last_login_mobile_area_code");
            prefs.remove("last_login_type");
        } else {
            prefs.put("last_login_type_and_info",
                    new StringBuilder(lastLoginType).append(lastLoginInfo).toString());

            prefs.put("last_login_mobile_area_code", mobileAreaCode);
            prefs.put("last_login_type", lastLoginType);
        }
    }

    public void markForceLogout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6376).isSupported) {
            return;
        }
        // The flag stays until startLoginActivity removes it or logout clears the store.
        prefs.put("last_login_force_logut", true);
    }

    /**
     * Returns defaultUid when uid is not a decimal long: "42" gives 42, while "abc" or null raise
     * NumberFormatException and give the default.
     */
    private Long parseUid(String uid, long defaultUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, defaultUid}, this, quickRedirect, false, 6362);
        if (result.isSupported) {
            return (Long) result.result;
        }
        try {
            return Long.valueOf(uid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultUid;
        }
    }

    private void persistUser(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 6364).isSupported) {
            return;
        }
        // An empty string is what loadUserFromStorage reads as no stored user.
        if (null == user) {
            prefs.put("sp_key_user_info", "");
            return;
        }
        try {
            // Gson serializes the currentUser field; every non-null call passes currentUser
            // itself. A serialization failure is only printed and leaves the previous JSON in
            // place.
            String userString = JsonUtils.getGson().toJson(currentUser);
            prefs.put("sp_key_user_info", userString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUserFromStorage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6366).isSupported) {
            return;
        }
        try {
            String userString = prefs.getString("sp_key_user_info", "");
            // The one-key values are taken from prefs only while they are empty in memory; the
            // setters write the same values straight back.
            if (oneKeyNetType.isEmpty()) {
                setOneKeyNetType(prefs.getString("one_key_nettype", ""));
            }
            if (oneKeyPhone.isEmpty()) {
                setOneKeyPhone(prefs.getString("one_key_phone", ""));
            }
            // An empty string means no stored user, so currentUser keeps its value; malformed JSON
            // throws into the catch and is only printed.
            if (!userString.isEmpty()) {
                currentUser = JsonUtils.getGson().fromJson(userString, UserEntity.class);
            }
            if (null != currentUser) userId = currentUser.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6377);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reloading here lets a caller still see a stored user when the constructor skipped
        // loading because j.b returned false.
        if (TextUtils.isEmpty(userId)) loadUserFromStorage();
        // Also true when only pref_uid is non-empty, for example when the user JSON failed to
        // parse.
        return !TextUtils.isEmpty(userId) || !TextUtils.isEmpty(prefs.getString("pref_uid"));
    }

    public boolean hasLanded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6367);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false with no current user; otherwise it returns the user's getHasLanding flag.
        if (null == currentUser) return false;
        return currentUser.getHasLanding();
    }

    public void startLoginActivity(Context context, String from, boolean closeApp, String schema) {
        if (PatchProxy.proxy(new Object[]{context, from, new Byte(closeApp ? (byte) 1 : (byte) 0), schema}, this, quickRedirect, false, 6365).isSupported) {
            return;
        }
        // A null context falls back to the application context, which is not an Activity and so
        // gets FLAG_ACTIVITY_NEW_TASK below.
        if (null == context) context = AppGlobals.INSTANCE.getContext().getApplicationContext();

        // If the router returns null, nothing starts, but the force-logout flag is still removed.
        Intent intent = SchemaRouter.INSTANCE.buildIntent(context, "//account/login");

        if (null != intent) {
            intent.putExtra("close_app", closeApp);
            if (!TextUtils.isEmpty(from)) intent.putExtra("enter_from", from);
            // For "exit" and "SESSION_EXIPIRED_LOGOUT" the existing task is cleared; Android
            // applies FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK, so both
            // are added.
            if (!TextUtils.isEmpty(from) && ("exit".equals(from) || "SESSION_EXIPIRED_LOGOUT".equals(from))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (!TextUtils.isEmpty(schema)) {
                intent.putExtra("schema", schema);
            }
            if (!(context instanceof Activity)) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context; without it startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        prefs.remove("last_login_force_logut");
    }

    public void startLoginActivity(Context context, String from, boolean closeApp, String schema, Runnable callback) {
        if (PatchProxy.proxy(new Object[]{context, from, new Byte(closeApp ? (byte) 1 : (byte) 0), schema, callback}, this, quickRedirect, false, 6370).isSupported) {
            return;
        }

        // Replaces any earlier pending callback, and a null callback clears it; it runs only when
        // login is called later.
        pendingCallback = callback;
        startLoginActivity(context, from, closeApp, schema);
    }

    public void logoutRemote(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, quickRedirect, false, 6372).isSupported) {
            return;
        }
        // When isLoggedIn already reports false, the call is reported and no request is sent.
        if (!LoginManager.getInstance().isLoggedIn()) {
            ExceptionMonitor.ensureNotReachHere("App is already logout!!!Prevent repeated calls!!!");
            return;
        }
        // The anonymous callback's a method receives an error code and b does not; they route to
        // onLogoutFailure and onLogoutSuccess.
        d.b(AppGlobals.INSTANCE.getContext()).a(token, null, new com.bytedance.sdk.account.c_2() {
            @Override
            public void a(com.bytedance.sdk.account.api.a.b response, int errorCode) {
                onLogoutFailure((c) response, errorCode);
            }

            @Override
            public void b(com.bytedance.sdk.account.api.a.b response) {
                onLogoutSuccess((c) response);
            }

            public void onLogoutSuccess(c response) {
                if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 6357).isSupported) {
                    return;
                }
                // Local state is cleared only after the remote side reports success.
                LoginManager.this.logout();
            }

            public void onLogoutFailure(c response, int errorCode) {
                if (PatchProxy.proxy(new Object[]{response, errorCode}, this, quickRedirect, false, 6358).isSupported) {
                    return;
                }
                // On failure local state is kept, and listeners get a UserResult with no user and
                // false.
                BusProvider.post(new UserResult(null, false));
                ExceptionMonitor.ensureNotReachHere("passport logout error!");
                Logger2.INSTANCE.error("Passport", "passport logout error!");
            }

        });
    }

    public void logoutOnSessionExpired() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6375).isSupported) {
            return;
        }
        // logout runs before the login screen opens, so that screen starts with no user; the from
        // value makes startLoginActivity clear the task, and close_app is true.
        markForceLogout();
        logout();
        startLoginActivity(AppGlobals.INSTANCE.getContext(), "SESSION_EXIPIRED_LOGOUT", true, "");
    }

    /**
     * The holder class is initialized on the first getInstance call, so the JVM's class
     * initialization builds the LoginManager lazily and exactly once, even across threads.
     */
    private static class SingletonHolder {
        public static final LoginManager instance = new LoginManager();
    }

    public void setOneKeyNetType(String oneKeyNetType) {
        if (PatchProxy.proxy(new Object[]{oneKeyNetType}, this, quickRedirect, false, 6361).isSupported) {
            return;
        }
        this.oneKeyNetType = oneKeyNetType;
        prefs.put("one_key_nettype", oneKeyNetType);
    }

    public void setOneKeyPhone(String oneKeyPhone) {
        if (PatchProxy.proxy(new Object[]{oneKeyPhone}, this, quickRedirect, false, 6363).isSupported) {
            return;
        }
        this.oneKeyPhone = oneKeyPhone;
        prefs.put("one_key_phone", oneKeyPhone);
    }

    // set user and save silently, and do not post bus
    public void setUserSilently(UserEntity user){
        if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 6374).isSupported) {
            return;
        }
        // The writes and passportClient calls are the same as in login, but pendingCallback is
        // left pending for the next login.
        currentUser = user;
        userId = user.getUserId();
        prefs.put("pref_uid", user.getUserId());
        passportClient.a(parseUid(userId, 0).longValue());
        passportClient.a(true);
        persistUser(currentUser);
    }

}
