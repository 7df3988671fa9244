/*
 * Supplies the settings library with its configuration. getConfig builds the eager config from the
 * application, a main-process flag from j.a, two fixed numbers and the two service objects held in
 * fields; getLazyConfig builds a smaller config from one string. Each body runs only when the
 * patch proxy does not handle the call, and is bracketed by a labelled c.a call and a closing
 * c.a().
 */
package com.bytedance.eai.settings.config;

import com.bytedance.eai.arch.appcontext.AppContext2;
import com.bytedance.eai.settings.SettingsManager;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.a.j;
import com.bytedance.news.common.settings.c;
import com.bytedance.news.common.settings.e;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SettingsConfigProvideIml implements SettingsConfigProvider {
    /**
     * Created once per provider, so repeated getConfig calls hand the builder the same request
     * service and updater.
     */
    private SettingsRequestService settingsRequestService = new SettingsRequestService();
    private AbSdkVersionUpdater settingsAbVersionService = new AbSdkVersionUpdater();
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public c getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15823);
        if (proxy.isSupported) {
            return (c) proxy.result;
        }
        boolean isMainProcess = j.a(AppContext2.INSTANCE.getApplication());
        com.ss.android.article.base.utils.c.a("SettingsManagerInitializer.init();");
        c config = new c.a_2().a(AppContext2.INSTANCE.getApplication()).a(this.settingsRequestService).a(isMainProcess).a(3600000L).b(120000L).a(this.settingsAbVersionService).a();
        com.ss.android.article.base.utils.c.a();
        return config;
    }

    @Override // com.bytedance.news.common.settings.SettingsConfigProvider
    public e getLazyConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15822);
        if (proxy.isSupported) {
            return (e) proxy.result;
        }
        com.ss.android.article.base.utils.c.a("SettingsManagerInitializer.getLazyConfig();");
        // The tip count becomes a decimal string, e.g. a count of 7 gives "7".
        String versionCode = String.valueOf(SettingsManager.INSTANCE.getProvider().getTipCount());
        e lazyConfig = new e.a_2().a(versionCode).a();
        com.ss.android.article.base.utils.c.a();
        return lazyConfig;
    }
}
