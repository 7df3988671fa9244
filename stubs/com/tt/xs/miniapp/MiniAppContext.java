// Stand-in for the xs mini-game SDK: the context of one running mini app (here only its download manager).
package com.tt.xs.miniapp;

import com.tt.xs.miniapp.net.DownloadManager;

public class MiniAppContext {
    private final DownloadManager downloadManager = new DownloadManager();

    private android.app.Activity currentActivity;
    private com.tt.xs.miniapphost.entity.AppInfoEntity appInfo;
    private final com.tt.xs.miniapp.permission.BrandPermissionUtils permissions = new com.tt.xs.miniapp.permission.BrandPermissionUtils();

    public com.tt.xs.miniapphost.entity.AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(com.tt.xs.miniapphost.entity.AppInfoEntity info) {
        appInfo = info;
    }

    /** The running mini app's own permissions. */
    public com.tt.xs.miniapp.permission.BrandPermissionUtils getBrandPermissionUtils() {
        return permissions;
    }

    /** The activity the mini app shows in, null when none. */
    public android.app.Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(android.app.Activity activity) {
        currentActivity = activity;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
