// Stand-in for the xs mini-game SDK: holds the host's depends (one per area); this host's are plain: toasts and loading dialogs show, pickers, maps, location and routes are absent, network requests have no transport.
package com.tt.xs.option;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class HostOptionHolder {
    public interface HostApiProvider {
        default List<MiniAppHostBase> createHostApis(MiniAppManager manager) { return new ArrayList<>(); }
    }

    public interface ProcessDepend {
        default List<SyncCallHandler> getSyncCallHandlers() { return new ArrayList<>(); }
        default List<AsyncCallHandler> getAsyncCallHandlers() { return new ArrayList<>(); }
    }

    public interface BaseDepend {
        default AppBrandLogger.ILogger createLogger() { return android.util.Log::println; }
        /** The host has no settings loader of its own. */
        default SettingsStore.SettingsLoader createSettingsLoader() { return null; }
    }

    public interface MediaDepend {
        default void startImagePicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon) { }
        default ImageChooseEntity handleImagePickerResult(int requestCode, int resultCode, Intent data) { return null; }
        default void startVideoPicker(Activity activity, int index, boolean hasBack, boolean hasReload, String backIcon) { }
        default VideoChooseEntity handleVideoPickerResult(int requestCode, int resultCode, Intent data) { return null; }
    }

    /** No transport: requests and downloads give no response (the delegate turns that into an error). */
    public interface NetDepend {
        default RecordingListener doRequest(ExerciseState request) { return null; }
        default RecordingListener doPost(ExerciseState request) { return null; }
        default RecordingListener doRawRequest(ExerciseState request) { return null; }
        default DownloadResult download(MiniAppContext app, TimeStore file, DownloadTask.ProgressListener listener) { return null; }
        default ExerciseState processRequest(ExerciseState request) { return request; }
        default SettingsRequestConfig getSettingsRequestConfig() { return new SettingsRequestConfig(); }
    }

    public interface LocationDepend {
        default boolean openLocation(Activity activity, String name, String address, double latitude, double longitude, int scale, String color) { return false; }
        default boolean chooseLocation(Activity activity, int requestCode) { return false; }
        default LocationEntity handleChooseLocationResult(int requestCode, int resultCode, Intent data) { return null; }
    }

    public static class UiDepend {
        private Dialog loading;

        public void showToast(Context context, String icon, String text, long duration, String mask) {
            Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }

        public void hideToast() { }

        public void showModal(Activity activity, String title, String content, String confirmText, boolean showCancel, String cancelText,
                              String confirmColor, String cancelColor, String extra, MiniAppHostBase.ResultCallback<Integer> callback) { }

        public Dialog showLoading(Activity activity, String text) {
            hideLoading();
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(text);
            dialog.show();
            loading = dialog;
            return dialog;
        }

        public Dialog showPermissionDialog(Activity activity, MiniAppContext app, int scope, String appName, PermissionCallback callback) { return null; }

        public Dialog showMultiplePermissionDialog(Activity activity, MiniAppContext app, Set<Integer> requiredScopes,
                                                   LinkedHashMap<Integer, String> allScopes, MultiplePermissionCallback callback,
                                                   HashMap<String, String> schemes) { return null; }

        public void hideLoading() {
            if (loading != null && loading.isShowing()) loading.dismiss();
            loading = null;
        }

        public void initUi(Context context) { }
    }

    public interface PermissionDepend {
        default PermissionConfig getPermissionConfig() { return new PermissionConfig(); }
        default void updatePermission(AppInfoEntity app, int scope, boolean authorized) { }
        default void showPermissionTip(Activity activity, String message) { }
        default Set<PermissionItem> filterPermissions(String scopes, Set<PermissionItem> permissions) { return permissions; }
        default void clearPermissions(int clearType) { }
        default void savePermissionScope(String appId, String scope) { }
        default void clearAllPermissions() { }
        default PermissionItem getPermissionByScope(String scope) { return null; }
        default PermissionItem getPermissionById(int id) { return null; }
    }

    public interface GroupDepend {
        default String getGroupInfo(String groupId) { return null; }
    }

    public interface CustomDepend {
        DisableStateEntity checkDisableState(Context context, int checkType);
        JSONObject getExtraInfo();
        boolean exitApp(boolean quitHostProcess, String info, String entrance);
        <T> T getValue(int id, T data);
        com.tt.xs.extension.HostExtension getExtension();
        HostOptionBase.Config getConfig();
    }

    /** No signed-in user. */
    public interface UserDepend {
        default String getUserId() { return null; }
        default String getSessionId() { return null; }
    }

    public interface MapDepend {
        com.tt.xs.option.map.MapViewFactory getMapViewFactory();
        com.tt.xs.miniapp.maplocate.MapLocator createMapLocator(Context context);
    }

    public interface WebDepend {
        default void preloadUrl(String url, com.tt.xs.option.web.preload.PreloadCallback callback) { }
    }

    public interface RouteDepend {
        default boolean shouldInterceptUrl(String url) { return false; }
        default void openUrl(String url, com.tt.xs.option.route.RouteCallback callback) { }
        default boolean canOpenUrl(String url) { return false; }
    }

    public HostApiProvider hostApiProvider = new HostApiProvider() { };
    public BaseDepend baseDepend = new BaseDepend() { };
    /** Optional: none. */
    public MapDepend mapDepend;
    public WebDepend webDepend = new WebDepend() { };
    private HostInfoDepend hostInfoDepend = () -> {
        Application app = MiniAppManager.getInst().getApplicationContext();
        if (app == null) return new HostInfoDepend.Info(null, null);
        String version = null;
        try {
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return new HostInfoDepend.Info(app.getPackageName(), version);
    };
    private ProcessDepend processDepend = new ProcessDepend() { };
    private MediaDepend mediaDepend = new MediaDepend() { };
    private NetDepend netDepend = new NetDepend() { };
    private LocationDepend locationDepend = new LocationDepend() { };
    private UiDepend uiDepend = new UiDepend();
    private PermissionDepend permissionDepend = new PermissionDepend() { };
    private GroupDepend groupDepend = new GroupDepend() { };
    private CustomDepend customDepend;
    private UserDepend userDepend = new UserDepend() { };
    private RouteDepend routeDepend = new RouteDepend() { };

    public HostInfoDepend getHostInfoDepend() { return hostInfoDepend; }
    public ProcessDepend getProcessDepend() { return processDepend; }
    public MediaDepend getMediaDepend() { return mediaDepend; }
    public NetDepend getNetDepend() { return netDepend; }
    public LocationDepend getLocationDepend() { return locationDepend; }
    public UiDepend getUiDepend() { return uiDepend; }
    public PermissionDepend getPermissionDepend() { return permissionDepend; }
    public GroupDepend getGroupDepend() { return groupDepend; }
    /** Optional: none. */
    public CustomDepend getCustomDepend() { return customDepend; }
    public UserDepend getUserDepend() { return userDepend; }
    public RouteDepend getRouteDepend() { return routeDepend; }
}
