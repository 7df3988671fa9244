// Stand-in for the in-house event logger (AppLog/TeaAgent): keeps the device ids, records events in memory and logcat, runs sessions.
package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.ss.android.common.AppContext;
import com.ss.android.deviceregister.e;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Nothing is uploaded: events are kept in memory (the latest {@link #MAX_EVENTS}) and written to
 * logcat. The device and install ids are made on the device on first start and kept in the
 * device-register preferences, so they stay the same across starts.
 */
public class AppLog {
    private static final String TAG = "AppLog";
    static final int MAX_EVENTS = 1000;

    public interface ConfigUpdateListener {
        void onConfigUpdate();

        void onRemoteConfigUpdate(boolean success);
    }

    public interface ConfigUpdateListenerEnhanced extends ConfigUpdateListener {
        void handleConfigUpdate(JSONObject config);
    }

    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getRecoverySwitch();

        boolean getEventV3Switch();
    }

    public interface ILogSessionHook {
        void onLogSessionStart(long time);

        void onLogSessionBatchEvent(long time, String sessionId, JSONObject session);

        void onLogSessionTerminate(long time, String sessionId, JSONObject session);
    }

    private static final Object LOCK = new Object();
    private static volatile TeaConfig sConfig;
    private static volatile Context sContext;
    private static volatile String sDeviceId = "";
    private static volatile String sInstallId = "";
    private static volatile String sOpenUdid = "";
    private static volatile String sClientUdid = "";
    private static volatile long sUserId;
    private static volatile String sSessionKey = "";
    private static volatile String sAbSdkVersion = "";
    private static volatile boolean sIdsLoaded;

    private static volatile ConfigUpdateListener sConfigListener;
    private static final List<e.a_2> sDeviceListeners = new CopyOnWriteArrayList<>();
    private static final List<ILogSessionHook> sSessionHooks = new CopyOnWriteArrayList<>();

    private static final List<JSONObject> sEvents = new ArrayList<>();
    private static long sEventIndex;

    private static volatile String sSessionId;
    private static int sResumed;

    private static ExecutorService sWorker;

    // ---- start ----

    static void init(TeaConfig config) {
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("TeaConfig with a context is required");
        }
        sConfig = config;
        sContext = config.context.getApplicationContext() != null
                ? config.context.getApplicationContext() : config.context;
        worker().execute(AppLog::registerDevice);
    }

    private static synchronized ExecutorService worker() {
        if (sWorker == null) {
            sWorker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "AppLog-worker");
                t.setDaemon(true);
                return t;
            });
        }
        return sWorker;
    }

    /** Loads the stored ids, or makes and stores new ones, then tells the listeners. */
    private static void registerDevice() {
        boolean loadedLocally = loadIds(sContext);
        boolean newlyRegistered = false;
        if (!loadedLocally) {
            synchronized (LOCK) {
                if (sDeviceId.isEmpty()) {
                    sDeviceId = newNumericId();
                    sInstallId = newNumericId();
                    newlyRegistered = true;
                    saveIds(sContext);
                }
            }
        }
        Log.i(TAG, "device ids ready: did=" + sDeviceId + " iid=" + sInstallId
                + (loadedLocally ? " (stored)" : " (new)"));
        for (e.a_2 listener : sDeviceListeners) {
            try {
                if (loadedLocally) {
                    listener.onDidLoadLocally(true);
                } else {
                    listener.onRemoteConfigUpdate(true, newlyRegistered);
                }
                listener.onDeviceRegistrationInfoChanged(sDeviceId, sInstallId);
            } catch (Throwable t) {
                Log.e(TAG, "device listener failed", t);
            }
        }
        ConfigUpdateListener configListener = sConfigListener;
        if (configListener != null) {
            try {
                configListener.onConfigUpdate();
                configListener.onRemoteConfigUpdate(true);
            } catch (Throwable t) {
                Log.e(TAG, "config listener failed", t);
            }
        }
    }

    /** Reads the ids kept in the device-register preferences; true when a device id was stored. */
    public static boolean loadIds(Context context) {
        synchronized (LOCK) {
            if (sIdsLoaded) {
                return !sDeviceId.isEmpty();
            }
            if (context == null) {
                return false;
            }
            SharedPreferences sp = prefs(context);
            sDeviceId = sp.getString("device_id", "");
            sInstallId = sp.getString("install_id", "");
            sOpenUdid = sp.getString("openudid", "");
            sClientUdid = sp.getString("clientudid", "");
            boolean changed = false;
            if (sOpenUdid.isEmpty()) {
                sOpenUdid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                changed = true;
            }
            if (sClientUdid.isEmpty()) {
                sClientUdid = UUID.randomUUID().toString();
                changed = true;
            }
            sIdsLoaded = true;
            if (changed) {
                saveIds(context);
            }
            return !sDeviceId.isEmpty();
        }
    }

    private static void saveIds(Context context) {
        if (context == null) {
            return;
        }
        prefs(context).edit()
                .putString("device_id", sDeviceId)
                .putString("install_id", sInstallId)
                .putString("openudid", sOpenUdid)
                .putString("clientudid", sClientUdid)
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(com.ss.android.deviceregister.a.b.a(), Context.MODE_PRIVATE);
    }

    private static String newNumericId() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        for (int i = 0; i < 15; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static Context context() {
        return sContext;
    }

    static TeaConfig config() {
        return sConfig;
    }

    // ---- listeners ----

    static void setConfigUpdateListener(ConfigUpdateListener listener) {
        sConfigListener = listener;
    }

    static void addDeviceListener(e.a_2 listener) {
        if (listener != null && !sDeviceListeners.contains(listener)) {
            sDeviceListeners.add(listener);
        }
    }

    public static void addSessionHook(ILogSessionHook hook) {
        if (hook != null && !sSessionHooks.contains(hook)) {
            sSessionHooks.add(hook);
        }
    }

    // ---- ids ----

    public static String getServerDeviceId() {
        return sDeviceId;
    }

    public static String getInstallId() {
        return sInstallId;
    }

    static String getClientUdid() {
        return sClientUdid;
    }

    /** Fills device_id, install_id, openudid and clientudid (empty strings until known). */
    public static void getSSIDs(Map<String, String> out) {
        if (out == null) {
            return;
        }
        out.put("device_id", sDeviceId);
        out.put("install_id", sInstallId);
        out.put("openudid", sOpenUdid);
        out.put("clientudid", sClientUdid);
    }

    public static int getAppId() {
        TeaConfig config = sConfig;
        AppContext app = config == null ? null : config.appContext;
        return app == null ? 0 : app.getAid();
    }

    public static String getUserId() {
        return String.valueOf(sUserId);
    }

    public static void setUserId(long userId) {
        sUserId = userId;
    }

    public static void setSessionKey(String sessionKey) {
        sSessionKey = sessionKey == null ? "" : sessionKey;
    }

    static void setAbSdkVersion(String version) {
        sAbSdkVersion = version == null ? "" : version;
    }

    static String getAbSdkVersion() {
        return sAbSdkVersion;
    }

    /** MD5 (hex) of the app's first signing certificate; empty when it cannot be read. */
    public static String getSigHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /** The ROM's build display id. */
    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    // ---- events ----

    /** Records one event; returns its index. */
    static long recordEvent(String category, String event, JSONObject params) {
        JSONObject item = new JSONObject();
        long index;
        try {
            item.put("category", category);
            item.put("event", event);
            item.put("params", params == null ? new JSONObject() : params);
            item.put("time", System.currentTimeMillis());
            item.put("session_id", sSessionId == null ? "" : sSessionId);
            item.put("user_id", sUserId);
        } catch (Exception ignored) {
        }
        synchronized (sEvents) {
            index = ++sEventIndex;
            try {
                item.put("event_index", index);
            } catch (Exception ignored) {
            }
            sEvents.add(item);
            if (sEvents.size() > MAX_EVENTS) {
                sEvents.remove(0);
            }
        }
        Log.d(TAG, category + " " + event + " " + (params == null ? "{}" : params.toString()));
        TeaConfig config = sConfig;
        if (config != null && config.traceCallback != null) {
            try {
                config.traceCallback.onEventInsertResult(true, index);
            } catch (Throwable ignored) {
            }
        }
        return index;
    }

    /** A v3 event (name plus JSON params), recorded in memory and logcat. */
    public static void onEventV3(String event, JSONObject params) {
        recordEvent("event_v3", event, params);
    }

    /** A copy of the recorded events, oldest first (for tests and debugging). */
    public static List<JSONObject> getRecordedEvents() {
        synchronized (sEvents) {
            return Collections.unmodifiableList(new ArrayList<>(sEvents));
        }
    }

    public static void clearRecordedEvents() {
        synchronized (sEvents) {
            sEvents.clear();
        }
    }

    // ---- sessions ----

    static void onActivityResumed() {
        String startedSession = null;
        synchronized (LOCK) {
            sResumed++;
            if (sSessionId == null) {
                sSessionId = UUID.randomUUID().toString();
                startedSession = sSessionId;
            }
        }
        if (startedSession != null) {
            long now = System.currentTimeMillis();
            JSONObject session = sessionJson(startedSession, now);
            for (ILogSessionHook hook : sSessionHooks) {
                hook.onLogSessionStart(now);
                hook.onLogSessionBatchEvent(now, startedSession, session);
            }
        }
    }

    static void onActivityPaused() {
        String endedSession = null;
        synchronized (LOCK) {
            if (sResumed > 0) {
                sResumed--;
            }
            if (sResumed == 0 && sSessionId != null) {
                endedSession = sSessionId;
                sSessionId = null;
            }
        }
        if (endedSession != null) {
            long now = System.currentTimeMillis();
            JSONObject session = sessionJson(endedSession, now);
            for (ILogSessionHook hook : sSessionHooks) {
                hook.onLogSessionTerminate(now, endedSession, session);
            }
        }
    }

    static String getSessionId() {
        return sSessionId;
    }

    private static JSONObject sessionJson(String sessionId, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", sessionId);
            json.put("datetime", time);
        } catch (Exception ignored) {
        }
        return json;
    }
}
