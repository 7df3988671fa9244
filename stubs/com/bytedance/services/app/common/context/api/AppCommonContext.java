// Stand-in for the in-house app-context service (com.bytedance.services.app.common.context.api): app id, versions, channel and device id that SDKs look up.
package com.bytedance.services.app.common.context.api;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

public interface AppCommonContext extends IService {
    Context getContext();

    int getAid();

    String getSdkAppId();

    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    String getStringAppName();

    String getAppName();

    String getFeedbackAppKey();

    String getVersion();

    int getManifestVersionCode();

    String getManifestVersion();

    int getUpdateVersionCode();

    int getVersionCode();

    String getChannel();

    String getTweakedChannel();

    String getReleaseBuild();

    String getDeviceId();
}
