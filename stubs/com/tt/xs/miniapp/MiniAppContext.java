// Stand-in for the xs mini-game SDK: the context of one running mini app (its app info, activity, files and download manager).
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

    private final FileManager fileManager = new FileManager();

    /** The mini app's files. */
    public FileManager getFileManager() {
        return fileManager;
    }

    /** The mini app's folders under the host's cache. */
    public class FileManager {
        /** The app's temp folder (created on demand). */
        public java.io.File getTempDir() {
            android.app.Application host = com.tt.xs.miniapphost.MiniAppManager.getInst().getApplicationContext();
            java.io.File base = host != null ? host.getCacheDir() : new java.io.File(System.getProperty("java.io.tmpdir"));
            java.io.File dir = new java.io.File(base, "tma/" + (appInfo == null ? "app" : appInfo.appId) + "/temp");
            dir.mkdirs();
            return dir;
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
