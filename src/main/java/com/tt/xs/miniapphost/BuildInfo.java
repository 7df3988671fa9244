/*
 * Lazily caches build metadata in static fields. Each value is read from MiniAppManager's build
 * config on the first call that finds the cache empty and the config present. The short version is
 * derived from the full version, and the channel comes from the button info. While the config is
 * null, values stay unset and are retried on the next call.
 */
package com.tt.xs.miniapphost;

import android.content.Context;
import android.text.TextUtils;

import com.tt.xs.miniapp.manager.provider.JssdkVersionProvider;
import com.tt.xs.miniapphost.hostapi.ButtonInfo;

public class BuildInfo {
    static String shortVersion;
    static String fullVersion;
    static int versionCode;
    static String buildNumber;
    static String buildBranch;
    static String channel;

    public static String getShortVersion() {
        String full = getFullVersion();
        if (TextUtils.isEmpty(shortVersion) && !TextUtils.isEmpty(full)) {
            String[] versionSplit = full.split("\\.");
            shortVersion = versionSplit[0] + "." + versionSplit[1] + "." + versionSplit[2];
        }
        return shortVersion;
    }

    public static int getVersionCode() {
        // Zero marks the code as not yet loaded, so a config that reports zero is re-read on every
        // call.
        if (versionCode == 0 && MiniAppManager.getInst().getBuildConfig() != null) {
            versionCode = MiniAppManager.getInst().getBuildConfig().versionCode;
        }
        return versionCode;
    }

    public static String getFullVersion() {
        if (TextUtils.isEmpty(fullVersion) && MiniAppManager.getInst().getBuildConfig() != null) {
            fullVersion = MiniAppManager.getInst().getBuildConfig().versionName;
        }
        return fullVersion;
    }

    public static String getBuildNumber() {
        if (TextUtils.isEmpty(buildNumber) && MiniAppManager.getInst().getBuildConfig() != null) {
            buildNumber = MiniAppManager.getInst().getBuildConfig().buildNumber;
        }
        return buildNumber;
    }

    public static String getBuildBranch() {
        if (TextUtils.isEmpty(buildBranch) && MiniAppManager.getInst().getBuildConfig() != null) {
            buildBranch = MiniAppManager.getInst().getBuildConfig().buildBranch;
        }
        return buildBranch;
    }

    public static String getChannel(Context context) {
        // A null context returns the cached channel, possibly null, without consulting the button
        // info.
        if (context == null) return channel;

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        ButtonInfo buttonInfo = JssdkVersionProvider.getButtonInfo();
        if (null != buttonInfo) {
            channel = buttonInfo.getChannel(context);
        }

        return channel;
    }
}
