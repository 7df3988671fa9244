// Stand-in for the xs mini-game SDK: MiniAppManager, the SDK's entry (init with the host's options, then a settings refresh; the app context, the main handler, the bundle manager).
package com.tt.xs.miniapphost;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tt.xs.miniapp.AppbrandOpenImpl;
import com.tt.xs.miniapp.settings.data.SettingsStore;
import com.tt.xs.miniapphost.entity.f;

public class MiniAppManager {
    private static final String TAG = "MiniAppManager";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final MiniAppManager INSTANCE = new MiniAppManager();
    private static final BundleManager BUNDLE_MANAGER = new BundleManager();

    private volatile Application application;
    private volatile f hostInfo;
    private volatile com.tt.xs.a.b hostDelegate;
    private volatile com.tt.xs.option.b.a_2 appIdentity;
    private volatile com.tt.xs.option.c.a_2 processOption;
    private volatile com.tt.xs.option.a.a_2 optionProvider;
    private volatile com.tt.xs.option.g.a_2 networkOption;
    private volatile com.tt.xs.option.j.b packageCache;
    private volatile com.tt.xs.option.h.a_2 hookOption;
    private volatile com.tt.xs.option.l.a_2 logOption;
    private volatile com.tt.xs.option.i.a_2 monitorOption;
    private volatile com.tt.xs.option.ui.a_2 uiOption;

    private MiniAppManager() {
    }

    /**
     * Takes the host's options from the initializer and reads the host info from its delegate.
     * The SDK counts as available once a host delegate and an identity were given.
     */
    public static void init(Application application, Initializer initializer) {
        if (application == null || initializer == null) {
            throw new IllegalArgumentException("application and initializer are required");
        }
        MiniAppManager m = INSTANCE;
        synchronized (m) {
            m.application = application;
            m.hostDelegate = initializer.getHostDelegate();
            m.appIdentity = initializer.getAppIdentity();
            m.processOption = initializer.getProcessOption();
            m.optionProvider = initializer.getOptionProvider();
            m.networkOption = initializer.getNetworkOption();
            m.packageCache = initializer.getPackageCache();
            m.hookOption = initializer.getHookOption();
            m.logOption = initializer.getLogOption();
            m.monitorOption = initializer.getMonitorOption();
            m.uiOption = initializer.getUiOption();
            m.hostInfo = m.hostDelegate == null ? null : m.hostDelegate.l_();
            if (m.hostDelegate != null) {
                m.hostDelegate.m_();
            }
        }
        Log.i(TAG, "init host=" + (m.appIdentity == null ? null : m.appIdentity.v_())
                + " appId=" + (m.hostInfo == null ? null : m.hostInfo.appId));
        refreshSettings(application);
    }

    /** The SDK's settings are refreshed at init through the host delegate's loader (the SDK's SettingsStore). */
    private static void refreshSettings(Application application) {
        try {
            SettingsStore.refreshSettings(application);
        } catch (RuntimeException e) {
            Log.w(TAG, "settings not refreshed: " + e);
        }
    }

    public static MiniAppManager getInst() {
        return INSTANCE;
    }

    /** The host's application, null before init. */
    public Application getApplicationContext() {
        return application;
    }

    /** The SDK's build information, read from the host application's package; null before init. */
    public BuildConfig getBuildConfig() {
        Application app = application;
        if (app == null) return null;
        BuildConfig config = new BuildConfig();
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            config.versionName = info.versionName;
            config.versionCode = info.versionCode;
        } catch (Exception ignored) {
        }
        return config;
    }

    /** The SDK's build information. */
    public static class BuildConfig {
        public String versionName;
        public int versionCode;
        public String buildNumber;
        public String buildBranch;
    }

    private static volatile com.tt.xs.miniapphost.appbase.IAppbrandSupport appbrandSupport;

    /** What the SDK offers its host: the SDK's AppbrandOpenImpl. */
    public static com.tt.xs.miniapphost.appbase.IAppbrandSupport getAppbrandSupport() {
        if (appbrandSupport == null) {
            appbrandSupport = new AppbrandOpenImpl();
        }
        return appbrandSupport;
    }

    public static BundleManager getBundleManager() {
        return BUNDLE_MANAGER;
    }

    private boolean isReady() {
        return application != null && hostDelegate != null && appIdentity != null;
    }

    /** The options a host hands the SDK at init. */
    public interface Initializer {
        com.tt.xs.a.b getHostDelegate();

        com.tt.xs.option.b.a_2 getAppIdentity();

        com.tt.xs.option.c.a_2 getProcessOption();

        com.tt.xs.option.a.a_2 getOptionProvider();

        com.tt.xs.option.g.a_2 getNetworkOption();

        com.tt.xs.option.j.b getPackageCache();

        com.tt.xs.option.h.a_2 getHookOption();

        com.tt.xs.option.l.a_2 getLogOption();

        com.tt.xs.option.i.a_2 getMonitorOption();

        com.tt.xs.option.ui.a_2 getUiOption();
    }

    /** Whether the SDK can run on this host. */
    public static class BundleManager {
        /** Available once the SDK was initialized with a host delegate and identity; the scene is not checked. */
        public boolean a(Context context, int scene) {
            return INSTANCE.isReady();
        }

        /** The same as a(context, scene). */
        public boolean isSdkAvailable(Context context, int scene) {
            return a(context, scene);
        }
    }
}
