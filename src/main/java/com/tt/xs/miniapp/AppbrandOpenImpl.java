/*
 * Adapts the host-facing support interface to the mini-app runtime by forwarding each call to a
 * static manager or utility. The two query methods catch any exception, log it under a fixed tag
 * and return a fallback value instead of throwing. The language, preload and configuration methods
 * forward directly without catching.
 */
package com.tt.xs.miniapp;

import android.content.Context;

import com.tt.xs.miniapp.manager.MiniAppPreloadManager;
import com.tt.xs.miniapp.manager.jssdk.JssdkVersionProvider;
import com.tt.xs.miniapp.manager.PreloadExtSrcHelper;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.appbase.IAppbrandSupport;
import com.tt.xs.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.xs.miniapphost.entity.MiniAppPreloadConfigEntity;
import com.tt.xs.miniapphost.entity.PreLoadAppEntity;
import com.tt.xs.miniapphost.entity.PreloadExtSrcEntity;
import com.tt.xs.miniapphost.util.AppLocaleUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppbrandOpenImpl implements IAppbrandSupport {
    @Override
    public boolean isSDKSupport(Context ctx) {
        try {
            return MiniAppManager.getBundleManager().isSdkAvailable(ctx,0);
        } catch (Exception e) {
            AppBrandLogger.e("tma_AppbrandOpenImpl",e);
        }
        // Reached only when the availability check threw, so a failure reads as unsupported.
        return false;
    }


    @Override
    public String getTmaJssdkVersion(Context ctx) {
        try {
            return JssdkVersionProvider.getInstance().getVersion(ctx);
        } catch (Exception e) {
            AppBrandLogger.e("tma_AppbrandOpenImpl",e);
        }
        // An empty string is the fallback when the version lookup throws.
        return "";
    }

    @Override
    public void switchLang(Locale locale) {
        AppLocaleUtil.setLocale(locale);
    }

    @Override
    public void preloadMiniApp(List<PreLoadAppEntity> appEntityList, List<PreloadExtSrcEntity> preloadExtSrcEntities) {
        // This overload passes no extra info and no listener, so the caller gets no check
        // callback. Extra sources are preloaded after the app list is handed off.
        MiniAppPreloadManager.startPreloadMiniApp(appEntityList, null, null);
        PreloadExtSrcHelper.preloadExtSrc(preloadExtSrcEntities);
    }

    @Override
    public void preloadMiniApp(List<PreLoadAppEntity> appEntityList, Map<String, String> preloadExtraInfo, MiniAppPreloadListCheckListener listener) {
        // Unlike the other overload, no extra sources are preloaded here.
        MiniAppPreloadManager.startPreloadMiniApp(appEntityList, preloadExtraInfo, listener);
    }

    @Override
    public void setMiniAppPreloadConfigEntity(MiniAppPreloadConfigEntity miniAppPreloadConfigEntity) {
        MiniAppPreloadManager.setMiniAppPreloadConfigEntity(miniAppPreloadConfigEntity);
    }

}
