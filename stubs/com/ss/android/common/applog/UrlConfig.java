// Stand-in for the in-house event logger (AppLog/TeaAgent): the set of report and register URLs.
package com.ss.android.common.applog;

public class UrlConfig {
    private final String[] sendUrls;
    private final String[] fallbackUrls;
    private final String[] registerUrls;
    private final String activateUrl;
    private final String settingsUrl;
    private final String[] realtimeUrls;
    private final String fallbackSettingsUrl;
    private final String profileUrl;

    public UrlConfig(String[] sendUrls, String[] fallbackUrls, String[] registerUrls, String activateUrl,
                     String settingsUrl, String[] realtimeUrls, String fallbackSettingsUrl, String profileUrl) {
        this.sendUrls = sendUrls;
        this.fallbackUrls = fallbackUrls;
        this.registerUrls = registerUrls;
        this.activateUrl = activateUrl;
        this.settingsUrl = settingsUrl;
        this.realtimeUrls = realtimeUrls;
        this.fallbackSettingsUrl = fallbackSettingsUrl;
        this.profileUrl = profileUrl;
    }

    public String[] getSendUrls() { return sendUrls; }
    public String[] getFallbackUrls() { return fallbackUrls; }
    public String[] getRegisterUrls() { return registerUrls; }
    public String getActivateUrl() { return activateUrl; }
    public String getSettingsUrl() { return settingsUrl; }
    public String[] getRealtimeUrls() { return realtimeUrls; }
    public String getFallbackSettingsUrl() { return fallbackSettingsUrl; }
    public String getProfileUrl() { return profileUrl; }
}
