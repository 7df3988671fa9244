// Stand-in for the xs mini-game SDK: the host info (ids, versions, locale, extra URLs) a host delegate returns, built with f.a_2.
package com.tt.xs.miniapphost.entity;

import android.util.SparseArray;

import java.util.Locale;

public final class f {
    public final String appId;
    public final String appName;
    public final String updateVersionCode;
    public final String hostId;
    public final String versionCode;
    public final String versionName;
    public final String channel;
    public final String deviceId;
    public final String feedbackKey;
    public final String hostAppName;
    public final SparseArray<String> extraUrls;
    public final Locale locale;
    public final boolean debug;

    private f(a_2 b) {
        appId = b.appId;
        appName = b.appName;
        updateVersionCode = b.updateVersionCode;
        hostId = b.hostId;
        versionCode = b.versionCode;
        versionName = b.versionName;
        channel = b.channel;
        deviceId = b.deviceId;
        feedbackKey = b.feedbackKey;
        hostAppName = b.hostAppName;
        extraUrls = b.extraUrls;
        locale = b.locale;
        debug = b.debug;
    }

    public static final class a_2 {
        private String appId;
        private String appName;
        private String updateVersionCode;
        private String hostId;
        private String versionCode;
        private String versionName;
        private String channel;
        private String deviceId;
        private String feedbackKey;
        private String hostAppName;
        private SparseArray<String> extraUrls = new SparseArray<>();
        private Locale locale;
        private boolean debug;

        /** Host app id. */
        public a_2 a(String appId) {
            this.appId = appId;
            return this;
        }

        /** Short app name the SDK reports. */
        public a_2 b(String appName) {
            this.appName = appName;
            return this;
        }

        /** Update version code. */
        public a_2 c(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        /** Host id at the game platform. */
        public a_2 d(String hostId) {
            this.hostId = hostId;
            return this;
        }

        public a_2 e(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public a_2 f(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public a_2 g(String channel) {
            this.channel = channel;
            return this;
        }

        public a_2 h(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public a_2 i(String feedbackKey) {
            this.feedbackKey = feedbackKey;
            return this;
        }

        /** Display name of the host app. */
        public a_2 j(String hostAppName) {
            this.hostAppName = hostAppName;
            return this;
        }

        /** Extra URLs by key (1001 = the game meta URL). */
        public a_2 a(SparseArray<String> extraUrls) {
            this.extraUrls = extraUrls;
            return this;
        }

        public a_2 a(Locale locale) {
            this.locale = locale;
            return this;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public f a() {
            return new f(this);
        }
    }
}
