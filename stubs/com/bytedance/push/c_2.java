// Stand-in for the in-house push SDK (com.bytedance.push.c_2): its configuration.
package com.bytedance.push;

import android.app.Application;

import com.bytedance.push.d.e;
import com.bytedance.push.d.r;

public class c_2 {
    public final Application application;
    public final com.bytedance.push.a_2 appInfo;
    public final String host;
    public final boolean debug;
    public final boolean autoStart;
    public final String processName;
    public final r clickHandler;
    public final e eventSender;

    private c_2(a_2 builder) {
        application = builder.application;
        appInfo = builder.appInfo;
        host = builder.host;
        debug = builder.debug;
        autoStart = builder.autoStart;
        processName = builder.processName;
        clickHandler = builder.clickHandler;
        eventSender = builder.eventSender;
    }

    /** Builder, made with the Application, the app identity and the push server host. */
    public static class a_2 {
        private final Application application;
        private final com.bytedance.push.a_2 appInfo;
        private final String host;
        private boolean debug;
        private boolean autoStart;
        private String processName;
        private r clickHandler;
        private e eventSender;

        public a_2(Application application, com.bytedance.push.a_2 appInfo, String host) {
            this.application = application;
            this.appInfo = appInfo;
            this.host = host;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 b(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public a_2 a(String processName) {
            this.processName = processName;
            return this;
        }

        public a_2 a(r clickHandler) {
            this.clickHandler = clickHandler;
            return this;
        }

        public a_2 a(e eventSender) {
            this.eventSender = eventSender;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
