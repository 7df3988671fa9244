// Stand-in for the news-settings SDK: the part of the configuration read later (the app's update version code).
package com.bytedance.news.common.settings;

public class e {
    private final String updateVersionCode;

    private e(a_2 builder) {
        updateVersionCode = builder.updateVersionCode;
    }

    public String getUpdateVersionCode() {
        return updateVersionCode;
    }

    public static class a_2 {
        private String updateVersionCode = "";

        public a_2 a(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode == null ? "" : updateVersionCode;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
