// Stand-in for the in-house app-update SDK (com.ss.android.update): the configuration the app builds in IUpdateConfig.
package com.ss.android.update;

import com.bytedance.services.app.common.context.api.AppCommonContext;

public class UpdateConfig {
    public final AppCommonContext appContext;
    public final f exitCallback;
    public final int notificationIcon;
    /** Authority of the app's FileProvider, through which the downloaded package is installed. */
    public final String fileProviderAuthority;
    public final ad strategy;
    public final String deviceId;
    /** Extra query text for the check request (for example "&host_abi=arm64-v8a"). */
    public final String extraQuery;

    private UpdateConfig(Builder b) {
        appContext = b.appContext;
        exitCallback = b.exitCallback;
        notificationIcon = b.notificationIcon;
        fileProviderAuthority = b.fileProviderAuthority;
        strategy = b.strategy;
        deviceId = b.deviceId;
        extraQuery = b.extraQuery;
    }

    public static class Builder {
        private AppCommonContext appContext;
        private f exitCallback;
        private int notificationIcon;
        private String fileProviderAuthority;
        private ad strategy;
        private String deviceId;
        private String extraQuery;

        public Builder a(AppCommonContext appContext) {
            this.appContext = appContext;
            return this;
        }

        public Builder a(f exitCallback) {
            this.exitCallback = exitCallback;
            return this;
        }

        public Builder a(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder a(String fileProviderAuthority) {
            this.fileProviderAuthority = fileProviderAuthority;
            return this;
        }

        public Builder a(ad strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder b(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder c(String extraQuery) {
            this.extraQuery = extraQuery;
            return this;
        }

        public UpdateConfig build() {
            return new UpdateConfig(this);
        }
    }
}
