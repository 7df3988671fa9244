/*
 * Sets up the TTNet networking stack once at app start and reports the outcome of each request to
 * monitoring. init stores the Application and NetworkConfig, mirrors the BOE setting into a flag
 * file, registers TTNetDependImpl and starts TTNet with two callbacks: one adds common request
 * parameters, the other turns each finished request into a JSON record of error codes, timings and
 * network stats. A crash flag in the "cronet_config" preferences links app runs: markCronetCrash
 * sets it, and the check started at the end of init either calls AppConfig.a(appContext).b(true)
 * or tells NetworkConfig that the check passed. The static application field is set by init, and
 * the preference store and monitor callbacks read it.
 */
package com.bytedance.eai.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.l;
import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.c_2;
import com.bytedance.ttnet.config.AppConfig;
import com.ss.android.common.applog.NetUtil;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTNetInitHelper {
    private static Application application;
    private static NetworkConfig networkConfig;

    /**
     * Request-building hooks handed to TTNet: the URL hook and the header hook delegate to
     * NetUtil's common parameters, the second string hook returns its input unchanged, a(int)
     * yields null and the two reporting hooks do nothing.
     */
    private static final com.bytedance.frameworks.baselib.network.http.e.b<com.bytedance.ttnet.d.b> commonParamsCallback =
            new com.bytedance.frameworks.baselib.network.http.e.b<com.bytedance.ttnet.d.b>() {
                @Override
                public String a(String url, boolean isApi) {
                    return NetUtil.addCommonParams(url, isApi);
                }

                @Override
                public String a(String param, boolean isApi, Object... debugInfo) {
                    return param;
                }

                @Override
                public void a(Map<String, String> headerMap, boolean post) {
                    NetUtil.putCommonParams(headerMap, post);
                }

                @Override
                public Map<String, String> a(int host) {
                    return null;
                }

                @Override
                public void a(String serviceName, long duration, com.bytedance.ttnet.d.b configParams) {

                }

                @Override
                public void a(String serviceName, Throwable reason, long metaInfo,
                              com.bytedance.ttnet.d.b net) {

                }

                @Override
                public void a() {
                    com.ss.android.deviceregister.e.m();
                }
            };

    /**
     * Monitor hooks: the six-argument a handles requests that ended with a Throwable, the
     * five-argument a handles successful ones. Both build a JSONObject of extra fields and forward
     * it with the duration, send time, URL and hosts; any exception inside is handed to
     * ExceptionMonitor instead of being thrown back into TTNet.
     */
    private static final com.bytedance.frameworks.baselib.network.http.e.i<com.bytedance.ttnet.d.b> monitorCallback =
            new com.bytedance.frameworks.baselib.network.http.e.i<com.bytedance.ttnet.d.b>() {
                @Override
                public void a(
                        long duration,
                        long sendTime,
                        String url,
                        String host,
                        com.bytedance.ttnet.d.b metaInfo,
                        Throwable throwable) {

                    Logger2.INSTANCE.debug("InitTTNetHelper", " monitorApiError() duration:" + duration + " sendTime:" + sendTime + " url:" + url);

                    try {
                        // A one-element array that getErrorCode is able to write into; its slot is
                        // later passed on as the host argument of every monitor call.
                        String[] hostArray = new String[1];
                        int errorCode = NetUtils.getErrorCode(throwable, hostArray);
                        JSONObject errorInfo = new JSONObject();
                        if (throwable != null && !l.a(throwable.getClass().getName())) {
                            errorInfo.put("ex_name", throwable.getClass().getName());

                            // Java binds && tighter than ||, so this reads (errorCode == 1 and the
                            // "ex_message_open" switch) or the "debug_ex_message_open" switch; for
                            // example errorCode 5 still adds the messages when only the debug
                            // switch is on.
                            if (errorCode == 1 && ApmDelegate.a().a("ex_message_open")
                                    || ApmDelegate.a().a("debug_ex_message_open")) {
                                String exMessage =
                                        com.bytedance.ttnet.utils.e.a(throwable);
                                if (!l.a(exMessage)) {
                                    errorInfo.put("ex_message", exMessage);
                                }
                                String cronetInitExceptionMessage =
                                        c_2.a();
                                if (!l.a(cronetInitExceptionMessage)) {
                                    errorInfo.put("cronet_init_ex_message", cronetInitExceptionMessage);
                                }
                            }
                        }

                        // Runs even when the exception-name branch above was skipped, because
                        // addCronetErrorCodes makes its own null checks.
                        addCronetErrorCodes(throwable, errorInfo);

                        // When l.a accepts hostArray[0] and metaInfo exists, the host slot is
                        // replaced by metaInfo.b, and the cdn_request_num and https_to_http
                        // counters of metaInfo.c, read as com.bytedance.ttnet.d.e, are added as
                        // "index" and "httpIndex" only when above zero.
                        if (l.a(hostArray[0]) && metaInfo != null) {
                            hostArray[0] = metaInfo.b;
                            if (metaInfo.c != null) {
                                if (((com.bytedance.ttnet.d.e) metaInfo.c).cdn_request_num > 0) {
                                    errorInfo.put("index", ((com.bytedance.ttnet.d.e) metaInfo.c).cdn_request_num);
                                }
                                if (((com.bytedance.ttnet.d.e) metaInfo.c).https_to_http > 0) {
                                    errorInfo.put("httpIndex", ((com.bytedance.ttnet.d.e) metaInfo.c).https_to_http);
                                }
                            }
                        }

                        addTimingInfo(metaInfo, errorInfo);
                        // Read from the application stored by init, so this callback depends on
                        // init having run first.
                        int netType = NetUtils.getNetworkType(application).getValue();

                        // When metaInfo.B is set, each of the two monitor calls runs only if its
                        // c.a check for the named key returns true; otherwise both calls run with
                        // the same record.
                        if (metaInfo != null && metaInfo.B) {//streaming
                            if (com.bytedance.article.common.monitor.c.a("downloadFileError")) {
                                com.bytedance.article.common.monitor.c.a(duration,
                                        sendTime,
                                        url,
                                        hostArray[0],
                                        host,
                                        errorCode,
                                        netType,
                                        errorInfo);
                            }
                            if (com.bytedance.article.common.monitor.c.a("downloadFileSuccess")) {
                                com.bytedance.article.common.monitor.c.b(
                                        duration,
                                        sendTime,
                                        url,
                                        hostArray[0],
                                        host,
                                        errorCode,
                                        netType,
                                        errorInfo);
                            }
                        } else {
                            com.bytedance.article.common.monitor.c.a(duration,
                                    sendTime,
                                    url,
                                    hostArray[0],
                                    host,
                                    errorCode,
                                    netType,
                                    errorInfo);
                            com.bytedance.article.common.monitor.c.b(
                                    duration,
                                    sendTime,
                                    url,
                                    hostArray[0],
                                    host,
                                    errorCode,
                                    netType,
                                    errorInfo);
                        }
                    } catch (Throwable e) {
                        ExceptionMonitor.ensureNotReachHere(e);
                    }
                }

                @Override
                public void a(long duration, long sendTime, String url, String host,
                              com.bytedance.ttnet.d.b metaInfo) {

                    Logger2.INSTANCE.debug("InitTTNetHelper", " monitorApiOk() duration:" + duration + " sendTime:" + sendTime + " url:" + url);
                    try {
                        String[] hostArray = new String[1];

                        JSONObject errorInfo = new JSONObject();

                        // Marks URLs that carry the config_retry=b query parameter so they can be
                        // told apart in the record.
                        if (url.contains("&config_retry=b")) {
                            errorInfo.put("log_config_retry", 1);
                        }

                        // Same host and counter fill as the failure hook; here hostArray is never
                        // written before this check, because no error-code lookup runs.
                        if (l.a(hostArray[0]) && metaInfo != null) {
                            hostArray[0] = metaInfo.b;
                            if (metaInfo.c != null) {
                                if (((com.bytedance.ttnet.d.e) metaInfo.c).cdn_request_num > 0) {
                                    errorInfo.put("index", ((com.bytedance.ttnet.d.e) metaInfo.c).cdn_request_num);
                                }
                                if (((com.bytedance.ttnet.d.e) metaInfo.c).https_to_http > 0) {
                                    errorInfo.put("httpIndex", ((com.bytedance.ttnet.d.e) metaInfo.c).https_to_http);
                                }
                            }
                        }

                        addTimingInfo(metaInfo, errorInfo);
                        int netType = NetUtils.getNetworkType(application).getValue();

                        // Successes are always reported with code 200; for metaInfo.B requests the
                        // single call is gated by the "downloadFileSuccess" check.
                        if (metaInfo != null && metaInfo.B) {//streaming
                            if (com.bytedance.article.common.monitor.c.a("downloadFileSuccess")) {
                                com.bytedance.article.common.monitor.c.b(duration,
                                        sendTime,
                                        url,
                                        hostArray[0],
                                        host,
                                        200,
                                        netType,
                                        errorInfo);
                            }
                        } else {
                            com.bytedance.article.common.monitor.c.b(
                                    duration,
                                    sendTime,
                                    url,
                                    hostArray[0],
                                    host,
                                    200,
                                    netType,
                                    errorInfo);
                        }
                    } catch (Throwable e) {
                        ExceptionMonitor.ensureNotReachHere(e);
                    }
                }
            };

    /**
     * Order matters: application is assigned before setBoeFlag and getInstance read it, the depend
     * is registered before tryInitTTNet, and networkConfig is assigned before startCrashCheck
     * reads it. Synchronized together with getConfig.
     */
    public static synchronized void init(Application app, NetworkConfig config) {
        application = app;
        networkConfig = config;
        setBoeFlag(config.isBoeEnabled());

        CronetDependAdapter.registerAdapter();

        try {
            // A failure here is logged and tolerated; TTNet startup below still runs.
            TTNetInit.setTTNetDepend(TTNetDependImpl.getInstance(application));
        } catch (Throwable ex) {
            ExceptionMonitor.ensureNotReachHere(ex);
            Logger2.INSTANCE.error("InitTTNetHelper", ex);
        }

        TTNetInit.tryInitTTNet(application, application, commonParamsCallback, monitorCallback, CronetProvider.get(), true);

        try {
            // Kernel init errors are logged and reported but never stop the crash check that
            // follows.
            TTNetInit.forceInitCronetKernel();
        } catch (Throwable e) {
            ExceptionMonitor.ensureNotReachHere(e);
            Logger2.INSTANCE.error("InitTTNetHelper", e);
        }

        // Started last; its run() reads networkConfig, which is already assigned at this point.
        startCrashCheck(app);
    }

    /**
     * Creates ttnet_boe.flag in the app files directory when open is true and the file is absent,
     * deletes it when open is false and the file exists, and otherwise leaves it alone; file
     * errors are only logged.
     */
    private static void setBoeFlag(boolean open) {
        String fileDir = application.getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(fileDir)) {
            try {
                File file = new File(fileDir + "/ttnet_boe.flag");
                if (open && !file.exists()) {
                    file.createNewFile();
                } else if (!open && file.exists()) {
                    file.delete();
                }
            } catch (Throwable ex) {
                Logger2.INSTANCE.error("InitTTNetHelper", ex);
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static synchronized NetworkConfig getConfig() {
        return networkConfig;
    }

    /**
     * Copies the numbers after "ErrorCode=" and "InternalErrorCode=" in the throwable's message
     * into the record as strings. Example: "failed ErrorCode=-101, InternalErrorCode=-2" adds
     * cronet_error_code "-101" and cronet_internal_error_code "-2", each scan stopping at the
     * first character that is neither space, digit nor '-'.
     */
    public static void addCronetErrorCodes(Throwable throwable, JSONObject object) {
        if (throwable == null || object == null) {
            return;
        }

        try {
            String message = throwable.getMessage();
            if (l.a(message)) {
                return;
            }
            int messageLen = message.length();
            int index;
            if ((index = message.indexOf("ErrorCode=")) != -1) {
                StringBuilder sBuilder = new StringBuilder();
                // Spaces are skipped rather than ending the scan, so "ErrorCode= -1 0," yields
                // "-10"; a value with no digit or '-' adds no key.
                for (int i = index + "ErrorCode=".length(); i < messageLen; i++) {
                    char c = message.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    }
                    if ((c == '-') || Character.isDigit(c)) {
                        sBuilder.append(c);
                    } else {
                        break;
                    }
                }
                if (sBuilder.length() > 0) {
                    object.put("cronet_error_code", sBuilder.toString());
                }
            }

            // Searched separately from the start of the message, so either key can be found
            // without the other.
            if ((index = message.indexOf("InternalErrorCode=")) != -1) {
                StringBuilder sBuilder = new StringBuilder();
                for (int i = index + "InternalErrorCode=".length(); i < messageLen; i++) {
                    char c = message.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    }
                    if ((c == '-') || Character.isDigit(c)) {
                        sBuilder.append(c);
                    } else {
                        break;
                    }
                }
                if (sBuilder.length() > 0) {
                    object.put("cronet_internal_error_code", sBuilder.toString());
                }
            }
        } catch (Throwable t) {
            ExceptionMonitor.ensureNotReachHere(t);
            Logger2.INSTANCE.error("InitTTNetHelper", t);
        }
    }

    /**
     * Adds bandwidth figures, the cronet_open setting, the cronet_plugin_install value and the
     * stored crash flag; failures are reported and leave earlier fields in place.
     */
    private static void addNetworkStats(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("nt_band_width", com.bytedance.frameworks.baselib.network.connectionclass.c.b().c());
            jsonObject.put("cdn_nt_band_width", com.bytedance.frameworks.baselib.network.connectionclass.a_2.a().c());
            jsonObject.put("cronet_open", AppConfig.a(application).h());
            jsonObject.put("cronet_plugin_install", TTNetDependImpl.getInstance(application).b());
            jsonObject.put("cronet_crash", CronetConfigStore.getBoolean("has_cronet_crash", false));
        } catch (Throwable ex) {
            ExceptionMonitor.ensureNotReachHere(ex);
            Logger2.INSTANCE.error("InitTTNetHelper", ex);
        }
    }

    /**
     * Does nothing unless both arguments are non-null. The cronet_plugin_install put below
     * replaces the value addNetworkStats wrote, because JSONObject.put overwrites an existing key.
     */
    public static void addTimingInfo(com.bytedance.ttnet.d.b metaInfo, JSONObject jsonObject) {
        if (metaInfo == null || jsonObject == null) {
            return;
        }
        addNetworkStats(jsonObject);

        try {
            jsonObject.put("cronet_plugin_install", TTNetInit.getTTNetDepend().b());
            jsonObject.put("appLevelRequestStart", metaInfo.d);
            jsonObject.put("beforeAllInterceptors", metaInfo.e);
            jsonObject.put("requestStart", metaInfo.f);
            jsonObject.put("responseBack", metaInfo.g);
            jsonObject.put("completeReadResponse", metaInfo.h);
            jsonObject.put("requestEnd", metaInfo.i);
            jsonObject.put("recycleCount", metaInfo.j);

            // The detailed timing, byte and IP fields and request_log are added only when
            // metaInfo.w is 0; the req_info and streaming fields below are added in either case.
            if (metaInfo.w == 0) {
                jsonObject.put("timing_dns", metaInfo.k);
                jsonObject.put("timing_connect", metaInfo.l);
                jsonObject.put("timing_ssl", metaInfo.m);
                jsonObject.put("timing_send", metaInfo.n);
                jsonObject.put("timing_waiting", metaInfo.r);
                jsonObject.put("timing_receive", metaInfo.p);
                jsonObject.put("timing_total", metaInfo.s);
                jsonObject.put("timing_isSocketReused", metaInfo.q);
                jsonObject.put("timing_totalSendBytes", metaInfo.t);
                jsonObject.put("timing_totalReceivedBytes", metaInfo.u);
                jsonObject.put("timing_remoteIP", metaInfo.b);

                jsonObject.put("request_log", metaInfo.z);
            }

            if (metaInfo.A != null) {
                jsonObject.put("req_info", metaInfo.A);
            }

            jsonObject.put("streaming", metaInfo.B);
        } catch (JSONException e) {
            e.printStackTrace();
            ExceptionMonitor.ensureNotReachHere(e);
        }
    }

    /**
     * Reads the crash flag left by markCronetCrash in an earlier run: when it is set,
     * AppConfig.a(appContext).b(true) is called, otherwise
     * networkConfig.onCronetCrashCheckPassed() is. The work runs in run() of an anonymous
     * com.bytedance.common.utility.b.c named "cronet_crash_handler", and errors on either side are
     * logged and reported.
     */
    private static void startCrashCheck(final Context context) {
        if (context == null) {
            return;
        }

        try {
            final Context appContext = context.getApplicationContext();
            new com.bytedance.common.utility.b.c("cronet_crash_handler") {
                @Override
                public void run() {
                    try {
                        boolean hasCrash = CronetConfigStore.getBoolean("has_cronet_crash", false);
                        Logger2.INSTANCE.debug("InitTTNetHelper", "hasCronetCrash = " + hasCrash);
                        if (hasCrash) {
                            AppConfig.a(appContext).b(true);
                        } else {
                            networkConfig.onCronetCrashCheckPassed();
                        }
                    } catch (Throwable ex) {
                        Logger2.INSTANCE.error("InitTTNetHelper", ex);
                        ExceptionMonitor.ensureNotReachHere(ex);
                    }
                }
            }.start();
        } catch (Throwable ex) {
            Logger2.INSTANCE.error("InitTTNetHelper", ex);
            ExceptionMonitor.ensureNotReachHere(ex);
        }
    }

    /**
     * Sets the flag that startCrashCheck reads at the next init, then logs the value read back
     * from the store.
     */
    public static void markCronetCrash() {
        CronetConfigStore.saveBoolean("has_cronet_crash", true);
        Logger2.INSTANCE.debug("InitTTNetHelper", "hasCronetCrash = " + CronetConfigStore.getBoolean("has_cronet_crash", false));
    }

    /**
     * Wraps the "cronet_config" preferences; every failure is logged as a warning and never
     * thrown.
     */
    private static class CronetConfigStore {
        private static SharedPreferences prefs;

        /**
         * Built once on first use from the application stored by init; before init, application is
         * null and the call throws, which both callers catch.
         */
        private static SharedPreferences getPrefs() {
            if (prefs == null) {
                prefs = application.getSharedPreferences("cronet_config",
                        Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            }
            return prefs;
        }

        public static void saveBoolean(String key, boolean value) {
            try {
                SharedPreferences prefs = getPrefs();
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(key, value);
                    com.bytedance.common.utility.d.a_2.a(editor);
                }
            } catch (Throwable t) {
                Logger2.INSTANCE.warn("InitTTNetHelper", t);
            }
        }

        /**
         * Returns the stored value, or the given default when the key is missing or the store
         * cannot be opened.
         */
        public static boolean getBoolean(String key, boolean value) {
            try {
                SharedPreferences prefs = getPrefs();
                if (prefs != null) {
                    return prefs.getBoolean(key, value);
                }
            } catch (Throwable t) {
                Logger2.INSTANCE.warn("InitTTNetHelper", t);
            }
            return value;
        }
    }
}
