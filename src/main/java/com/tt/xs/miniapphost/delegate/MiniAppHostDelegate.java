/*
 * Singleton facade that answers host-option calls by forwarding each one to a provider.
 * LoginEvent-side calls (oral entity, refresh, image display and preview, page opening, activity
 * results) go to the game host delegate returned by getDelegate. All other calls go to one
 * dependency of the HostOptionHolder, picked by area: network, media, location, UI, permission,
 * group, user, map, web, route or custom. doRequest, doPost, doRawRequest and download turn
 * exceptions and null results into a result object carrying an error message. Missing custom and
 * map dependencies fall back to null or to HostOptionBase defaults.
 */
package com.tt.xs.miniapphost.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

import com.renrazo.campai.R;
import com.tt.xs.bridge.ExerciseRenderer;
import com.tt.xs.bridge.LoginEvent;
import com.tt.xs.gameimpl.host.GameHostDelegateHolder;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.permission.entity.PermissionItem;
import com.tt.xs.miniapp.settings.data.SettingsStore;
import com.tt.xs.miniapp.settings.request.SettingsRequestConfig;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppHostBase;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.callback.MultiplePermissionCallback;
import com.tt.xs.miniapphost.callback.PermissionCallback;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.DisableStateEntity;
import com.tt.xs.miniapphost.entity.LocationEntity;
import com.tt.xs.miniapphost.entity.OralEntity;
import com.tt.xs.miniapphost.entity.VideoChooseEntity;
import com.tt.xs.miniapphost.process.handler.AsyncCallHandler;
import com.tt.xs.miniapphost.process.handler.SyncCallHandler;
import com.tt.xs.miniapphost.util.DebugUtil;
import com.tt.xs.miniapphost.util.ResourceUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.option.HostOptionApi;
import com.tt.xs.option.HostOptionBase;
import com.tt.xs.option.HostOptionHolder;
import com.tt.xs.option.hostinfo.HostInfoDepend;
import com.tt.xs.option.net.DownloadResult;
import com.tt.xs.option.net.DownloadTask;
import com.tt.xs.option.net.ExerciseState;
import com.tt.xs.option.net.RecordingListener;
import com.tt.xs.option.net.TimeStore;
import com.tt.xs.option.permission.PermissionConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Extends HostOptionBase so the custom-dependency methods below can fall back to its defaults
 * through super.
 */
public class MiniAppHostDelegate extends HostOptionBase implements LoginEvent, HostOptionApi {

    /**
     * Holder class idiom: the instance is built when getInstance first touches this class, and JVM
     * class initialization ensures that happens once.
     */
    static class DelegateHolder {
        static MiniAppHostDelegate instance = new MiniAppHostDelegate();
    }

    public static MiniAppHostDelegate getInstance() {
        return DelegateHolder.instance;
    }

    // api delegate
    private HostOptionHolder delegateManager = new HostOptionHolder();


    /**
     * Like refresh, the image and page methods and handleActivityResult below, this goes through
     * getDelegate. It therefore depends on the GameHostDelegateHolder instance rather than on
     * delegateManager.
     */
    @Override
    public OralEntity getOralEntity() {
        return getDelegate().getOralEntity();
    }

    @Override
    public void refresh() {
        getDelegate().refresh();
    }

    /**
     * Wraps the uri in an ExerciseRenderer that targets the image view, then sends it down the
     * same path as displayImage.
     */
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        getDelegate().displayImage(context, new ExerciseRenderer(uri)
                .into(imageView));
    }

    @Override
    public void displayImage(Context context, ExerciseRenderer callback) {
        getDelegate().displayImage(context, callback);
    }

    @Override
    public boolean previewImage(Activity activity, String type, List<String> urls, int selectIndex) {
        return getDelegate().previewImage(activity, type, urls, selectIndex);
    }

    @Override
    public boolean openPage(Activity activity, HashMap<String, Object> params) {
        return getDelegate().openPage(activity, params);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return getDelegate().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public HostInfoDepend.Info getHostInfo() {
        // Reads through getHostInfoDepend on every call; the returned info is not cached here.
        return delegateManager.getHostInfoDepend().getHostInfo();
    }

    /**
     * hostApiProvider, like baseDepend below, is read as a field rather than through a getter, and
     * is used without a null check.
     */
    @Override
    public List<MiniAppHostBase> createHostApis(MiniAppManager miniAppManager) {
        return delegateManager.hostApiProvider.createHostApis(miniAppManager);
    }

    @Override
    public List<SyncCallHandler> getSyncCallHandlers() {
        return delegateManager.getProcessDepend().getSyncCallHandlers();
    }

    @Override
    public List<AsyncCallHandler> getAsyncCallHandlers() {
        return delegateManager.getProcessDepend().getAsyncCallHandlers();
    }

    @Override
    public AppBrandLogger.ILogger createLogger() {
        return delegateManager.baseDepend.createLogger();
    }

    @Override
    public SettingsStore.SettingsLoader createSettingsLoader() {
        return delegateManager.baseDepend.createSettingsLoader();
    }


    /**
     * Both pickers split into a start call and a handle call that takes the activity result
     * triple, and all four are served by the media dependency.
     */
    @Override
    public void startImagePicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon) {
        delegateManager.getMediaDepend().startImagePicker(activity, index, hasBack, hasReload, backIcon);
    }

    @Override
    public com.tt.xs.miniapphost.entity.ImageChooseEntity handleImagePickerResult(int requestCode, int resultCode, Intent data) {
        return delegateManager.getMediaDepend().handleImagePickerResult(requestCode, resultCode, data);
    }

    @Override
    public void startVideoPicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon) {
        delegateManager.getMediaDepend().startVideoPicker(activity, index, hasBack, hasReload, backIcon);
    }

    @Override
    public VideoChooseEntity handleVideoPickerResult(int requestCode, int resultCode, Intent data) {
        return delegateManager.getMediaDepend().handleVideoPickerResult(requestCode, resultCode, data);
    }

    /**
     * Always returns a non-null RecordingListener. A normal response is returned as is. On an
     * Exception, a new listener is built whose errorMsg is the exception class and message joined
     * by a colon, with the exception as its throwable. On a null response, a listener with
     * errorMsg unknown net error is returned.
     */
    @Override
    public RecordingListener doRequest(ExerciseState state) {
        RecordingListener response;
        try {
            response = delegateManager.getNetDepend().doRequest(state);
        } catch (Exception e) {
            response = new RecordingListener();
            response.errorMsg = e.getClass() + ":" + e.getMessage();
            response.throwable = e;
            // Only debug builds surface the failure, as a toast whose text is a resource string
            // followed by the exception message; other builds show nothing.
            if (DebugUtil.isDebug()) {
                Context applicationContext = MiniAppManager.getInst().getApplicationContext();
                String noInternet = ResourceUtil.getString(R.string.v9);
                showToast(applicationContext, null, noInternet + e.getMessage(), 0, null);
            }
        }
        // Covers a dependency that returns null instead of throwing, so callers can always read
        // errorMsg from the result.
        if (response == null) {
            response = new RecordingListener();
            response.errorMsg = "unknown net error";
        }
        return response;
    }

    /**
     * Times doRequest and reports the request, the response and the elapsed milliseconds to
     * RequestMonitor. Because doRequest never returns null, the monitor always gets a response.
     * The elapsed time includes any debug toast shown on failure.
     */
    public RecordingListener requestWithStats(ExerciseState state, AppInfoEntity appInfoEntity) {
        long start = TimeMeter.currentMillis();
        RecordingListener response = doRequest(state);
        com.tt.xs.miniapphost.RequestMonitor.reportRequest(appInfoEntity, state, response, TimeMeter.currentMillis() - start);
        return response;
    }

    /**
     * Same failure handling as doRequest, but calls the net dependency's doPost.
     */
    @Override
    public RecordingListener doPost(ExerciseState state) {
        long start = TimeMeter.currentMillis();

        RecordingListener response;

        try {
            response = delegateManager.getNetDepend().doPost(state);
        } catch (Exception e) {
            response = new RecordingListener();
            response.errorMsg = e.getClass() + ":" + e.getMessage();
            response.throwable = e;

            if (DebugUtil.isDebug()) {
                Context applicationContext = MiniAppManager.getInst().getApplicationContext();
                String noInternet = ResourceUtil.getString(R.string.v9);
                showToast(applicationContext, null, noInternet + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new RecordingListener();
            response.errorMsg = "unknown net error";
        }
        return response;
    }

    /**
     * Post counterpart of requestWithStats; timing and reporting happen here, not inside doPost.
     */
    public RecordingListener postWithStats(ExerciseState state, AppInfoEntity appInfoEntity) {
        long start = TimeMeter.currentMillis();
        RecordingListener response = doPost(state);
        com.tt.xs.miniapphost.RequestMonitor.reportRequest(appInfoEntity, state, response, TimeMeter.currentMillis() - start);
        return response;
    }

    @Override
    public RecordingListener doRawRequest(ExerciseState state) {
        RecordingListener response;

        try {
            response = delegateManager.getNetDepend().doRawRequest(state);
        } catch (Throwable e) {
            response = new RecordingListener();
            response.errorMsg = e.getClass() + ":" + e.getMessage();
            response.throwable = e;
            if (DebugUtil.isDebug()) {
                Context applicationContext = MiniAppManager.getInst().getApplicationContext();
                String noInternet = ResourceUtil.getString(R.string.v9);
                showToast(applicationContext, null, noInternet + e.getMessage(), 0, null);
            }
        }

        if (response == null) {
            response = new RecordingListener();
            response.errorMsg = "unknown net error";
        }
        return response;
    }

    /**
     * Times the whole call, including the fallback handling, and reports it through
     * RequestMonitor.reportDownload on success and failure alike. appInfo must be non-null,
     * because its app info is passed to the report.
     */
    @Override
    public DownloadResult download(MiniAppContext appInfo, TimeStore fileSystem, DownloadTask.ProgressListener callback) {
        long start = TimeMeter.currentMillis();
        DownloadResult response;
        try {
            response = delegateManager.getNetDepend().download(appInfo, fileSystem, callback);
        } catch (Exception e) {
            response = new DownloadResult();
            response.errorMsg = e.getClass() + ":" + e.getMessage();
            response.throwable = e;
            if (DebugUtil.isDebug()) {
                Context applicationContext = MiniAppManager.getInst().getApplicationContext();
                // Reads the string through the context's Resources directly, rather than through
                // ResourceUtil as the request methods do.
                Resources resources = applicationContext.getResources();
                String noInternet = resources.getString(R.string.v9);
                showToast(applicationContext, null, noInternet + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new DownloadResult();
            response.errorMsg = "unknown net error";
        }
        com.tt.xs.miniapphost.RequestMonitor.reportDownload(appInfo.getAppInfo(), fileSystem, response, TimeMeter.currentMillis() - start);

        return response;
    }

    /**
     * processRequest and getSettingsRequestConfig pass straight through with no exception
     * wrapping, so a failure in the net dependency reaches the caller.
     */
    @Override
    public ExerciseState processRequest(ExerciseState lifeCycle) {
        return delegateManager.getNetDepend().processRequest(lifeCycle);
    }

    @Override
    public SettingsRequestConfig getSettingsRequestConfig() {
        return delegateManager.getNetDepend().getSettingsRequestConfig();
    }


    /**
     * All three location methods use getLocationDepend; handleChooseLocationResult turns an
     * activity result triple into a LocationEntity.
     */
    @Override
    public boolean openLocation(Activity activity, String adUnitId, String appSid, double x, double y, int scale, String tt_color_red) {
        return delegateManager.getLocationDepend().openLocation(activity, adUnitId, appSid, x, y, scale, tt_color_red);
    }

    @Override
    public boolean chooseLocation(Activity activity, int recordQID) {
        return delegateManager.getLocationDepend().chooseLocation(activity, recordQID);
    }

    @Override
    public LocationEntity handleChooseLocationResult(int requestCode, int resultCode, Intent data) {
        return delegateManager.getLocationDepend().handleChooseLocationResult(requestCode, resultCode, data);
    }

    /**
     * The network methods above also use this to show debug failures, so the UI dependency must be
     * available whenever a debug build hits a network error.
     */
    @Override
    public void showToast(Context tag, String title, String hash, long time, String source) {
        delegateManager.getUiDepend().showToast(tag, title, hash, time, source);
    }

    @Override
    public void hideToast() {
        delegateManager.getUiDepend().hideToast();
    }

    /**
     * Passes every argument through unchanged; the outcome reaches the caller through the Integer
     * ResultCallback.
     */
    @Override
    public void showModal(Activity activity, String site, String appName, String ttCenterId, boolean canFullscreenWeb,
                  String newUrl, String adUnitId, String appSid, String originSite, MiniAppHostBase.ResultCallback<Integer> callback) {
        delegateManager.getUiDepend().showModal(activity, site, appName, ttCenterId, canFullscreenWeb, newUrl, adUnitId, appSid, originSite, callback);
    }

    @Override
    public Dialog showLoading(Activity activity, String url) {
        return delegateManager.getUiDepend().showLoading(activity, url);
    }

    @Override
    public Dialog showPermissionDialog(Activity activity, MiniAppContext miniAppContext, final int ttCenterId, String openId, PermissionCallback ipcCallback) {
        return delegateManager.getUiDepend().showPermissionDialog(activity, miniAppContext, ttCenterId, openId, ipcCallback);
    }

    /**
     * Takes the required scopes plus an insertion-ordered map of all scopes keyed by Integer, and
     * forwards both unchanged to the UI dependency.
     */
    @Override
    public Dialog showMultiplePermissionDialog(
            Activity activity,
            MiniAppContext miniAppContext,
            final Set<Integer> requiredScopes,
            final LinkedHashMap<Integer, String> allScopes,
            MultiplePermissionCallback ipcCallback,
            HashMap<String, String> permissionSchemeMap) {
        return delegateManager.getUiDepend().showMultiplePermissionDialog(activity, miniAppContext, requiredScopes, allScopes, ipcCallback, permissionSchemeMap);
    }

    @Override
    public void hideLoading() {
        delegateManager.getUiDepend().hideLoading();
    }


    @Override
    public void initUi(Context mAppContext) {
        delegateManager.getUiDepend().initUi(mAppContext);
    }

    /**
     * Permission queries and updates all go to getPermissionDepend. Scopes appear both as int ids
     * and as string names, matching getPermissionById and getPermissionByScope.
     */
    @Override
    public PermissionConfig getPermissionConfig() {
        return delegateManager.getPermissionDepend().getPermissionConfig();
    }

    @Override
    public void updatePermission(AppInfoEntity appInfo, int scope, boolean authorized) {
        delegateManager.getPermissionDepend().updatePermission(appInfo, scope, authorized);
    }

    @Override
    public void showPermissionTip(Activity activity, String message) {
        delegateManager.getPermissionDepend().showPermissionTip(activity, message);
    }

    @Override
    public Set<PermissionItem> filterPermissions(String requestScopes, Set<PermissionItem> set) {
        return delegateManager.getPermissionDepend().filterPermissions(requestScopes, set);
    }

    @Override
    public void clearPermissions(int clearType) {
        delegateManager.getPermissionDepend().clearPermissions(clearType);
    }

    @Override
    public void savePermissionScope(String appId, String singleScope) {
        delegateManager.getPermissionDepend().savePermissionScope(appId, singleScope);
    }

    @Override
    public void clearAllPermissions() {
        delegateManager.getPermissionDepend().clearAllPermissions();
    }

    @Override
    public PermissionItem getPermissionByScope(String singleScope) {
        return delegateManager.getPermissionDepend().getPermissionByScope(singleScope);
    }

    @Override
    public PermissionItem getPermissionById(int scope) {
        return delegateManager.getPermissionDepend().getPermissionById(scope);
    }

    @Override
    public String getGroupInfo(String groupId) {
        return delegateManager.getGroupDepend().getGroupInfo(groupId);
    }

    /**
     * Returns null when no custom dependency is registered, as getExtraInfo does, so callers must
     * treat null as no disable state.
     */
    @Override
    public DisableStateEntity checkDisableState(Context context, int checkType) {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().checkDisableState(context, checkType);
        }
        return null;
    }

    @Override
    public JSONObject getExtraInfo() {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().getExtraInfo();
        }
        return null;
    }

    /**
     * Unlike the custom methods that return null, exitApp, getValue, getExtension and getConfig
     * fall back to the HostOptionBase defaults when the custom dependency is absent.
     */
    @Override
    public boolean exitApp(boolean quitHostProcess, String info, String entrance) {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().exitApp(quitHostProcess, info, entrance);
        }
        return super.exitApp(quitHostProcess, info, entrance);
    }

    /**
     * The data argument is passed on to whichever implementation answers, and its type fixes T.
     */
    @Override
    public <T> T getValue(int id, T data) {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().getValue(id, data);
        }
        return super.getValue(id, data);
    }

    @Override
    public com.tt.xs.extension.HostExtension getExtension() {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().getExtension();
        }
        return super.getExtension();
    }

    @Override
    public HostOptionBase.Config getConfig() {
        if (delegateManager.getCustomDepend() != null) {
            return delegateManager.getCustomDepend().getConfig();
        }
        return super.getConfig();
    }

    /**
     * User and session ids come straight from the user dependency, with no caching or null checks
     * here.
     */
    @Override
    public String getUserId() {
        return delegateManager.getUserDepend().getUserId();
    }

    @Override
    public String getSessionId() {
        return delegateManager.getUserDepend().getSessionId();
    }

    /**
     * The map dependency is optional; without it, both map methods return null instead of a
     * factory or locator.
     */
    @Override
    public com.tt.xs.option.map.MapViewFactory getMapViewFactory() {
        if (delegateManager.mapDepend != null) {
            return delegateManager.mapDepend.getMapViewFactory();
        }
        return null;
    }

    @Override
    public com.tt.xs.miniapp.maplocate.MapLocator createMapLocator(Context context) {
        if (delegateManager.mapDepend != null) {
            return delegateManager.mapDepend.createMapLocator(context);
        }
        return null;
    }

    /**
     * webDepend is read as a field and must be set before preloadUrl is called.
     */
    @Override
    public void preloadUrl(String url, com.tt.xs.option.web.preload.PreloadCallback callback) {
        delegateManager.webDepend.preloadUrl(url, callback);
    }

    /**
     * The three route methods share getRouteDepend, which decides interception, opening and the
     * canOpenUrl check.
     */
    @Override
    public boolean shouldInterceptUrl(String url) {
        return delegateManager.getRouteDepend().shouldInterceptUrl(url);
    }

    @Override
    public void openUrl(String url, com.tt.xs.option.route.RouteCallback callback) {
        delegateManager.getRouteDepend().openUrl(url, callback);
    }

    @Override
    public boolean canOpenUrl(String url) {
        return delegateManager.getRouteDepend().canOpenUrl(url);
    }

    /**
     * Looked up on every call, so the LoginEvent-side methods reach whatever
     * GameHostDelegateHolder holds at that moment.
     */
    public LoginEvent getDelegate() {
        return GameHostDelegateHolder.getInstance();
    }
}
