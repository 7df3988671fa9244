// Stand-in for the in-house crash SDK (Npth, com.bytedance.crash.l): catches uncaught Java crashes and writes a report file with the common and attached fields.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class l {
    private static final String TAG = "Npth";
    private static volatile Context sContext;
    private static volatile f_2 sCommonParams;
    private static volatile boolean sInstalled;
    private static final List<Object[]> sAttachments = new CopyOnWriteArrayList<>();
    private static final List<Object[]> sSdks = new CopyOnWriteArrayList<>();

    /** Starts crash capture. Only Java crashes can be caught here; the other flags are kept. */
    public static synchronized void a(Context context, f_2 commonParams, boolean javaCrash, boolean launchCrash, boolean nativeCrash) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sCommonParams = commonParams;
        if (javaCrash && !sInstalled) {
            sInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    writeReport(thread, throwable);
                } catch (Throwable ignored) {
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /** Registers an SDK (by its aid and version) to be named in reports. */
    public static void a(int sdkAid, String sdkVersion) {
        sSdks.add(new Object[]{sdkAid, sdkVersion});
    }

    /** Adds fields to reports of the given type (ALL: every type). */
    public static void a(a_2 attachment, CrashType type) {
        if (attachment != null) {
            sAttachments.add(new Object[]{attachment, type == null ? CrashType.ALL : type});
        }
    }

    /** The report for a crash, as written to the crash folder. */
    public static JSONObject buildReport(CrashType type, Thread thread, Throwable throwable) {
        JSONObject report = new JSONObject();
        try {
            report.put("crash_type", type.name());
            report.put("thread", thread == null ? "" : thread.getName());
            report.put("stack", Log.getStackTraceString(throwable));
            report.put("time", System.currentTimeMillis());
            f_2 common = sCommonParams;
            if (common != null) {
                JSONObject header = new JSONObject();
                for (Map.Entry<String, Object> entry : common.a().entrySet()) {
                    header.put(entry.getKey(), entry.getValue());
                }
                header.put("device_id", common.b());
                header.put("user_id", common.c());
                header.put("session_id", common.d());
                header.put("plugins", new JSONObject(common.e()));
                report.put("header", header);
            }
            JSONObject custom = new JSONObject();
            for (Object[] item : sAttachments) {
                CrashType wanted = (CrashType) item[1];
                if (wanted == CrashType.ALL || wanted == type) {
                    Map<String, String> fields = ((a_2) item[0]).a(type);
                    if (fields != null) {
                        for (Map.Entry<String, String> entry : fields.entrySet()) {
                            custom.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            report.put("custom", custom);
            List<String> sdks = new ArrayList<>();
            for (Object[] sdk : sSdks) {
                sdks.add(sdk[0] + ":" + sdk[1]);
            }
            report.put("sdks", sdks.toString());
        } catch (Throwable ignored) {
        }
        return report;
    }

    private static void writeReport(Thread thread, Throwable throwable) throws Exception {
        Context context = sContext;
        JSONObject report = buildReport(CrashType.JAVA, thread, throwable);
        Log.e(TAG, "java crash: " + report);
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "npth");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".json"))) {
            writer.write(report.toString());
        }
    }
}
