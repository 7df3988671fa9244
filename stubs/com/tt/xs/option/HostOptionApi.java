// Stand-in for the xs mini-game SDK: what the SDK asks of its host (identity, host APIs, process handlers, pickers, network, location, UI, permissions, user, map, web, routes).
package com.tt.xs.option;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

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
import com.tt.xs.miniapphost.entity.ImageChooseEntity;
import com.tt.xs.miniapphost.entity.LocationEntity;
import com.tt.xs.miniapphost.entity.VideoChooseEntity;
import com.tt.xs.miniapphost.process.handler.AsyncCallHandler;
import com.tt.xs.miniapphost.process.handler.SyncCallHandler;
import com.tt.xs.option.hostinfo.HostInfoDepend;
import com.tt.xs.option.net.DownloadResult;
import com.tt.xs.option.net.DownloadTask;
import com.tt.xs.option.net.ExerciseState;
import com.tt.xs.option.net.RecordingListener;
import com.tt.xs.option.net.TimeStore;
import com.tt.xs.option.permission.PermissionConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public interface HostOptionApi {
    HostInfoDepend.Info getHostInfo();
    List<MiniAppHostBase> createHostApis(MiniAppManager miniAppManager);
    List<SyncCallHandler> getSyncCallHandlers();
    List<AsyncCallHandler> getAsyncCallHandlers();
    AppBrandLogger.ILogger createLogger();
    SettingsStore.SettingsLoader createSettingsLoader();
    void startImagePicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon);
    ImageChooseEntity handleImagePickerResult(int requestCode, int resultCode, Intent data);
    void startVideoPicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon);
    VideoChooseEntity handleVideoPickerResult(int requestCode, int resultCode, Intent data);
    RecordingListener doRequest(ExerciseState request);
    RecordingListener doPost(ExerciseState request);
    RecordingListener doRawRequest(ExerciseState request);
    DownloadResult download(MiniAppContext app, TimeStore file, DownloadTask.ProgressListener listener);
    ExerciseState processRequest(ExerciseState request);
    SettingsRequestConfig getSettingsRequestConfig();
    boolean openLocation(Activity activity, String name, String address, double latitude, double longitude, int scale, String color);
    boolean chooseLocation(Activity activity, int requestCode);
    LocationEntity handleChooseLocationResult(int requestCode, int resultCode, Intent data);
    void showToast(Context context, String icon, String text, long duration, String mask);
    void hideToast();
    void showModal(Activity activity, String title, String content, String confirmText, boolean showCancel, String cancelText,
                   String confirmColor, String cancelColor, String extra, MiniAppHostBase.ResultCallback<Integer> callback);
    Dialog showLoading(Activity activity, String text);
    Dialog showPermissionDialog(Activity activity, MiniAppContext app, int scope, String appName, PermissionCallback callback);
    Dialog showMultiplePermissionDialog(Activity activity, MiniAppContext app, Set<Integer> requiredScopes,
                                        LinkedHashMap<Integer, String> allScopes, MultiplePermissionCallback callback,
                                        HashMap<String, String> schemes);
    void hideLoading();
    void initUi(Context context);
    PermissionConfig getPermissionConfig();
    void updatePermission(AppInfoEntity app, int scope, boolean authorized);
    void showPermissionTip(Activity activity, String message);
    Set<PermissionItem> filterPermissions(String scopes, Set<PermissionItem> permissions);
    void clearPermissions(int clearType);
    void savePermissionScope(String appId, String scope);
    void clearAllPermissions();
    PermissionItem getPermissionByScope(String scope);
    PermissionItem getPermissionById(int id);
    String getGroupInfo(String groupId);
    DisableStateEntity checkDisableState(Context context, int checkType);
    JSONObject getExtraInfo();
    boolean exitApp(boolean quitHostProcess, String info, String entrance);
    <T> T getValue(int id, T data);
    com.tt.xs.extension.HostExtension getExtension();
    HostOptionBase.Config getConfig();
    String getUserId();
    String getSessionId();
    com.tt.xs.option.map.MapViewFactory getMapViewFactory();
    com.tt.xs.miniapp.maplocate.MapLocator createMapLocator(Context context);
    void preloadUrl(String url, com.tt.xs.option.web.preload.PreloadCallback callback);
    boolean shouldInterceptUrl(String url);
    void openUrl(String url, com.tt.xs.option.route.RouteCallback callback);
    boolean canOpenUrl(String url);
}
