// Stand-in for the xs mini-game SDK: what the SDK offers its host (SDK support, JS SDK version, language, preloading).
package com.tt.xs.miniapphost.appbase;

import android.content.Context;

import com.tt.xs.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.xs.miniapphost.entity.MiniAppPreloadConfigEntity;
import com.tt.xs.miniapphost.entity.PreLoadAppEntity;
import com.tt.xs.miniapphost.entity.PreloadExtSrcEntity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface IAppbrandSupport {
    boolean isSDKSupport(Context ctx);

    String getTmaJssdkVersion(Context ctx);

    void switchLang(Locale locale);

    void preloadMiniApp(List<PreLoadAppEntity> appEntityList, List<PreloadExtSrcEntity> preloadExtSrcEntities);

    void preloadMiniApp(List<PreLoadAppEntity> appEntityList, Map<String, String> preloadExtraInfo, MiniAppPreloadListCheckListener listener);

    void setMiniAppPreloadConfigEntity(MiniAppPreloadConfigEntity miniAppPreloadConfigEntity);
}
