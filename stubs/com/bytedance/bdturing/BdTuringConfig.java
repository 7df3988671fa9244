// Stand-in for the bdturing (human verification) SDK's configuration: app and device identity,
// region, and the challenge code of the next verification. Built with the nested builder a_2.
package com.bytedance.bdturing;

import android.content.Context;

public class BdTuringConfig {
    public enum RegionType {
        REGION_CHINA, REGION_BOE, REGION_SINGAPOER, REGION_USA_EAST
    }

    private String appId;
    private String appName;
    private String appVersion;
    private String language;
    private String channel;
    private String deviceId;
    private String installId;
    private RegionType regionType = RegionType.REGION_CHINA;
    private Context context;
    private int challengeCode;
    private boolean fullScreen;
    private boolean showSuccessToast;
    private String ticket;
    private String scene;
    private String uid;
    private String riskInfo;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public RegionType getRegionType() {
        return regionType;
    }

    public Context getContext() {
        return context;
    }

    public int getChallengeCode() {
        return challengeCode;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShowSuccessToast() {
        return showSuccessToast;
    }

    public String getTicket() {
        return ticket;
    }

    public String getScene() {
        return scene;
    }

    public String getUid() {
        return uid;
    }

    public String getRiskInfo() {
        return riskInfo;
    }

    // Readable setters the query builders push their values through.
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setShowSuccessToast(boolean showSuccessToast) {
        this.showSuccessToast = showSuccessToast;
    }

    public void setChallengeCode(int challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRiskInfo(String riskInfo) {
        this.riskInfo = riskInfo;
    }

    public void setRegion(RegionType regionType) {
        this.regionType = regionType;
    }

    /** Sets the device id. */
    public BdTuringConfig c(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /** Sets the install id. */
    public BdTuringConfig b(String installId) {
        this.installId = installId;
        return this;
    }

    /** Sets the challenge code of the next verification (the risk-control error code). */
    public BdTuringConfig c(int challengeCode) {
        this.challengeCode = challengeCode;
        return this;
    }

    /** Builder: a app id, b app name, c version, d language, e channel, f install id, g device id. */
    public static class a_2 {
        private final BdTuringConfig config = new BdTuringConfig();

        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        public a_2 b(String appName) {
            config.appName = appName;
            return this;
        }

        public a_2 c(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public a_2 d(String language) {
            config.language = language;
            return this;
        }

        public a_2 e(String channel) {
            config.channel = channel;
            return this;
        }

        public a_2 f(String installId) {
            config.installId = installId;
            return this;
        }

        public a_2 g(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public a_2 a(RegionType regionType) {
            config.regionType = regionType;
            return this;
        }

        /** Builds the configuration for the context. */
        public BdTuringConfig a(Context context) {
            config.context = context == null ? null : context.getApplicationContext();
            return config;
        }
    }
}
