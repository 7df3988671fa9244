// Stand-in for TTNet (com.bytedance.ttnet): what the Cronet kernel asks the app for (ids, versions,
// monitor events). There is no Cronet kernel here; the adapter is kept where it is registered.
package com.bytedance.ttnet.cronet;

public abstract class AbsCronetDependAdapter {
    public void sendAppMonitorEvent(String message, String type) {
    }

    public boolean loggerDebug() {
        return false;
    }

    public String getIId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getVersionCode() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public String getUpdateVersionCode() {
        return "";
    }

    public String getManifestVersionCode() {
        return "";
    }

    public String getAbVersion() {
        return "";
    }

    public String getAbClient() {
        return "";
    }

    public String getAbFlag() {
        return "";
    }

    public String getAbFeature() {
        return "";
    }

    public String getUUID() {
        return "";
    }

    public String getOpenUdid() {
        return "";
    }

    public String getBypassBOEJSON() {
        return "";
    }

    public void onDiagnosisResult(String result) {
    }
}
