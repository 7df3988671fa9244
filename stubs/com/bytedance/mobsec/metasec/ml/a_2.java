// Stand-in for the in-house security SDK (MetaSec, com.bytedance.mobsec.metasec.ml.a_2): the start settings, with the licence key exactly as the host gives it.
package com.bytedance.mobsec.metasec.ml;

public class a_2 {
    public final String appId;
    public final String licence;
    public final String deviceId;
    public final int clientType;
    public final String channel;
    public final String installId;
    public final String sessionId;

    private a_2(a_3 builder) {
        appId = builder.appId;
        licence = builder.licence;
        deviceId = builder.deviceId;
        clientType = builder.clientType;
        channel = builder.channel;
        installId = builder.installId;
        sessionId = builder.sessionId;
    }

    /** Builder, made with the app id and the licence key. */
    public static class a_3 {
        private final String appId;
        private final String licence;
        private String deviceId;
        private int clientType;
        private String channel;
        private String installId;
        private String sessionId;

        public a_3(String appId, String licence) {
            this.appId = appId;
            this.licence = licence;
        }

        public a_3 c(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public a_3 a(int clientType) {
            this.clientType = clientType;
            return this;
        }

        public a_3 b(String channel) {
            this.channel = channel;
            return this;
        }

        public a_3 d(String installId) {
            this.installId = installId;
            return this;
        }

        public a_3 e(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
