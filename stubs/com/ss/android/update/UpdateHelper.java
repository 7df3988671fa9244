// Stand-in for the in-house app-update SDK (com.ss.android.update): the SDK's engine and its UpdateService. A check
// asks the update server (the app's API host, GET /app/check_update/) whether a newer release exists; a download
// fetches the package into the app's files and installs it through the app's FileProvider (asking first for the
// "install unknown apps" permission where the system wants it, answered to the host's top activity with request code 2046).
package com.ss.android.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.app.common.context.api.AppCommonContext;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateHelper implements UpdateService {
    private static final String TAG = "UpdateSdk";
    /** The request code BaseActivity answers with the install after the permission screen. */
    public static final int REQUEST_INSTALL_PERMISSION = 2046;
    public static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    private static final UpdateHelper INSTANCE = new UpdateHelper();

    private final List<OnUpdateStatusChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "update-sdk");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateConfig config;
    private volatile boolean checking;
    private volatile boolean downloading;
    private volatile boolean cancelled;

    // what the last check found
    private volatile boolean hasUpdate;
    private volatile boolean forceUpdate;
    private volatile String versionName = "";
    private volatile String title = "";
    private volatile String whatsNew = "";
    private volatile String downloadUrl;
    private volatile File downloaded;

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    // ---- what the app reads ----

    /** The version name of the release the last check found; "" when there is none. */
    public String getLastVersion() {
        return hasUpdate ? versionName : "";
    }

    public String getTitle() {
        return title;
    }

    /** The path of the downloaded package, or null before a download finished. */
    public String x() {
        File f = downloaded;
        return f != null && f.isFile() ? f.getAbsolutePath() : null;
    }

    /** Installs the package at path: the system installer gets it through the app's FileProvider. */
    public void a(Context context, String path) {
        if (context == null || path == null || !new File(path).isFile()) {
            return;
        }
        File file = new File(path);
        Uri uri;
        UpdateConfig cfg = config();
        String authority = cfg != null && cfg.fileProviderAuthority != null
                ? cfg.fileProviderAuthority : context.getPackageName() + ".fileprovider";
        try {
            uri = FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "no FileProvider " + authority + " for " + file, e);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, PACKAGE_TYPE);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(install);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no installer", e);
        }
    }

    // ---- UpdateService ----

    @Override
    public boolean isUpdating() {
        return checking || downloading;
    }

    @Override
    public void checkUpdate(int type, OnUpdateStatusChangedListener listener, boolean auto) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (isUpdating()) {
            if (listener != null) {
                listener.a(false);
            }
            return;
        }
        final UpdateConfig cfg = config();
        checking = true;
        for (OnUpdateStatusChangedListener l : listeners) {
            l.a(true);
        }
        worker.execute(() -> {
            int status;
            try {
                status = askServer(cfg, auto) ? 1 : 0;
            } catch (Exception e) {
                Log.w(TAG, "update check failed", e);
                status = -1;
            }
            final int result = status;
            main.post(() -> {
                checking = false;
                for (OnUpdateStatusChangedListener l : listeners) {
                    l.a(result);
                }
            });
        });
    }

    @Override
    public void removeUpdateStatusListener(OnUpdateStatusChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void reportDialogInfo(int type, boolean flag) {
        JSONObject params = new JSONObject();
        try {
            params.put("dialog_event", type);
            params.put("flag", flag ? 1 : 0);
            params.put("version_name", versionName);
            params.put("force_update", forceUpdate ? 1 : 0);
        } catch (Exception ignored) {
        }
        com.ss.android.common.b.a_2.a("upgrade_dialog", params);
    }

    @Override
    public boolean isForceUpdate() {
        return hasUpdate && forceUpdate;
    }

    @Override
    public String getWhatsNew() {
        return whatsNew;
    }

    @Override
    public void startDownload() {
        final String url = downloadUrl;
        final Context context = context();
        if (!hasUpdate || url == null || context == null || downloading) {
            return;
        }
        downloading = true;
        cancelled = false;
        worker.execute(() -> {
            File out = null;
            String error = null;
            try {
                out = download(context, url);
            } catch (Exception e) {
                Log.w(TAG, "download failed", e);
                error = String.valueOf(e.getMessage());
            }
            final File file = out;
            final String failure = error;
            main.post(() -> {
                downloading = false;
                if (file != null) {
                    downloaded = file;
                }
                for (OnUpdateStatusChangedListener l : listeners) {
                    if (failure != null) {
                        l.a(-1, failure, false);
                    }
                    l.a(file != null, false);
                }
                if (file != null) {
                    installOrAskPermission(context, file);
                }
            });
        });
    }

    @Override
    public void exitUpdate() {
        cancelled = true;
        listeners.clear();
    }

    // ---- work ----

    /** Reads the app's update configuration once (the app's IUpdateConfig, through the service manager). */
    private synchronized UpdateConfig config() {
        if (config == null) {
            IUpdateConfig source = ServiceManager.getService(IUpdateConfig.class);
            config = source == null ? null : source.getUpdateConfig();
        }
        return config;
    }

    private Context context() {
        UpdateConfig cfg = config;
        if (cfg != null && cfg.appContext != null && cfg.appContext.getContext() != null) {
            return cfg.appContext.getContext().getApplicationContext();
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Asks the update server; true when it offers a newer release (kept for getLastVersion and the rest). */
    private boolean askServer(UpdateConfig cfg, boolean auto) throws Exception {
        AppCommonContext app = cfg == null ? null : cfg.appContext;
        if (app == null) {
            throw new IllegalStateException("no update configuration (IUpdateConfig)");
        }
        StringBuilder url = new StringBuilder(com.bytedance.eai.xspace.network.ApiHosts.getApiBaseUrl())
                .append("/app/check_update/?aid=").append(app.getAid())
                .append("&version_code=").append(app.getVersionCode())
                .append("&update_version_code=").append(app.getUpdateVersionCode())
                .append("&version_name=").append(enc(app.getVersion()))
                .append("&channel=").append(enc(app.getChannel()))
                .append("&device_id=").append(enc(cfg.deviceId))
                .append("&auto=").append(auto ? 1 : 0);
        if (cfg.extraQuery != null) {
            url.append(cfg.extraQuery);
        }
        JSONObject reply = new JSONObject(new String(get(url.toString()), StandardCharsets.UTF_8));
        if (!"success".equals(reply.optString("message"))) {
            throw new IllegalStateException("update server: " + reply);
        }
        JSONObject data = reply.optJSONObject("data");
        boolean offered = data != null && data.optBoolean("has_update", false);
        hasUpdate = offered;
        forceUpdate = offered && data.optBoolean("force_update", false);
        versionName = offered ? data.optString("version_name", "") : "";
        title = offered ? data.optString("title", "") : "";
        whatsNew = offered ? data.optString("whats_new", "") : "";
        downloadUrl = offered ? data.optString("download_url", null) : null;
        return offered;
    }

    private File download(Context context, String url) throws Exception {
        File dir = context.getExternalFilesDir("update");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "update");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File out = new File(dir, "update-" + versionName + ".apk");
        File part = new File(dir, out.getName() + ".part");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            final int total = conn.getContentLength();
            int read = 0;
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) {
                        throw new IllegalStateException("cancelled");
                    }
                    os.write(buf, 0, n);
                    read += n;
                    final int progress = read;
                    main.post(() -> {
                        for (OnUpdateStatusChangedListener l : listeners) {
                            l.a(progress, total, false);
                        }
                    });
                }
            }
        } finally {
            conn.disconnect();
        }
        if (out.exists() && !out.delete() || !part.renameTo(out)) {
            throw new IllegalStateException("cannot write " + out);
        }
        return out;
    }

    /** Installs at once where the app may install packages; otherwise opens the system's permission screen first. */
    private void installOrAskPermission(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent ask = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            Activity activity = com.bytedance.eai.arch.common.ActivityStack.getTopActivity();
            try {
                if (activity != null && !activity.isFinishing()) {
                    activity.startActivityForResult(ask, REQUEST_INSTALL_PERMISSION);
                } else {
                    ask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(ask);
                }
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no permission screen", e);
            }
            return;
        }
        a(context, file.getAbsolutePath());
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
