// Stand-in for the in-house APM (Slardar) context (com.bytedance.apm.c_2): debug flag, Application and the common-info provider.
package com.bytedance.apm;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

public class c_2 {
    private static volatile boolean sDebug;
    private static volatile Application sApplication;
    private static final com.bytedance.apm.core.b EMPTY = new com.bytedance.apm.core.b() {
        @Override
        public Map<String, String> a() {
            return Collections.emptyMap();
        }

        @Override
        public String b() {
            return "";
        }

        @Override
        public long c() {
            return 0;
        }
    };
    private static volatile com.bytedance.apm.core.b sCommonInfo = EMPTY;

    public static void a(boolean debug) {
        sDebug = debug;
    }

    public static boolean b() {
        return sDebug;
    }

    static void a(Application application) {
        if (application != null) {
            sApplication = application;
        }
    }

    public static Application a() {
        return sApplication;
    }

    static void a(com.bytedance.apm.core.b commonInfo) {
        sCommonInfo = commonInfo == null ? EMPTY : commonInfo;
    }

    /** The common-info provider given at start (empty values before that). */
    public static com.bytedance.apm.core.b o() {
        return sCommonInfo;
    }
}
