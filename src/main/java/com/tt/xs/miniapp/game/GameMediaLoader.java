/*
 * Answers media capture requests from the game engine by getting the app-level (brand) permission
 * first and then the Android system permission, and reports the outcome through the Responder.
 * onRequest picks the permission. requestMediaPermission notes whether the brand permission is
 * already granted, checks on a background pool whether the new dialog style is enabled, and then
 * runs requestPermissionNew or requestPermissionOld on the UI thread. Both flows chain the brand
 * prompt into a PermissionsManager system request and log an mp_auth_alert_result event unless the
 * permission was already granted. onResponse(true) comes only after both levels grant.
 */
package com.tt.xs.miniapp.game;

import android.Manifest;

import com.lanrotec.MediaLoader;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.msg.AuthorizeDialogConfig;
import com.tt.xs.miniapp.permission.BrandPermissionUtils;
import com.tt.xs.miniapp.permission.PermissionsManager;
import com.tt.xs.miniapp.permission.PermissionsResultAction;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.permission.AuthorizeCallback;
import com.tt.xs.miniapphost.permission.BatchAuthorizeCallback;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Function;
import com.tt.xs.miniapphost.thread.sync.Observable;
import com.tt.xs.miniapphost.thread.sync.Subscriber;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class GameMediaLoader implements MediaLoader {
    /**
     * Supplies the brand permission helper, the current activity used for the dialogs, and the app
     * info attached to events.
     */
    public final MiniAppContext appContext;

    public GameMediaLoader(MiniAppContext appContext) {
        this.appContext = appContext;
    }

    private void requestMediaPermission(final BrandPermissionUtils.BrandPermission permission, final String permissionName, final Responder responder){
        // Read before the async hop and passed on as the silent flag, so an already granted
        // permission produces no result event.
        final boolean isAuthorized = appContext.getBrandPermissionUtils().isPermissionGranted(permission.permissionId);
        // useNewAuthDialog is evaluated on the long-IO pool, and its answer is delivered on the UI
        // thread, where the permission dialogs are started.
        Observable.create(new Function<Boolean>() {
            @Override
            public Boolean fun(){
                return AuthorizeDialogConfig.useNewAuthDialog();
            }
        }).schudleOn(ThreadPools.longIO()).observeOn(ThreadPools.ui()).subscribe(new Subscriber.ResultableSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean showComplianceView){
                try {
                    // True selects the batch-style new dialog flow; false selects the
                    // single-permission old flow. Both run the same brand-then-system sequence.
                    if(showComplianceView){
                        requestPermissionNew(permission, permissionName, responder, isAuthorized);
                    }else{
                        requestPermissionOld(permission, permissionName, responder, isAuthorized);
                    }
                } catch (Exception e) {
                    AppBrandLogger.e("tma_MediaLoaderImpl", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // When the dialog-style check itself fails, the old flow still runs, so the
                    // responder still gets an answer.
                    requestPermissionOld(permission, permissionName, responder, isAuthorized);
                    AppBrandLogger.e("tma_MediaLoaderImpl", e);
                } catch (Exception ex) {
                    AppBrandLogger.e("tma_MediaLoaderImpl", ex);
                }
            }
        });
    }

    /**
     * New flow. The one brand permission is wrapped in a set for the batch request API, and events
     * are tagged alert_type "new". silent suppresses only the events, never the dialogs or the
     * responder call.
     */
    public void requestPermissionNew(final BrandPermissionUtils.BrandPermission permission, final String permissionName, final Responder responder,final boolean silent){
        Set<BrandPermissionUtils.BrandPermission> permissionPairs = new HashSet<>();
        permissionPairs.add(permission);
        appContext.getBrandPermissionUtils().requestPermissions(appContext.getCurrentActivity(), null, permissionPairs,
                new LinkedHashMap<Integer, String>(),
                new BatchAuthorizeCallback() {
                    @Override
                    public void onAuthorized(LinkedHashMap<Integer, String> linkedHashMap) {
                        Set<String> systemPermissions = new HashSet<>();
                        systemPermissions.add(permissionName);
                        // The system permission is requested only after the brand level approves
                        // it. A brand rejection skips the system prompt entirely.
                        PermissionsManager.getInstance().requestSystemPermissions(appContext.getCurrentActivity(), systemPermissions, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                if(!silent){
                                    Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "success").flush();
                                }
                                try {
                                    // An exception thrown by the responder on grant is logged here
                                    // instead of propagating into PermissionsManager's callback.
                                    responder.onResponse(true);
                                } catch (Exception e) {
                                    AppBrandLogger.e("tma_MediaLoaderImpl", "initMediaRequestCallback(" + permission.getName() + "):" + e);
                                }
                            }

                            @Override
                            public void onDenied(String deniedPermission) {
                                if(!silent){
                                    // fail_type "system_reject" marks a denial by the OS after
                                    // brand approval, unlike "mp_reject" below, which marks a
                                    // rejection at the brand level.
                                    Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "fail").kv("fail_type", "system_reject").flush();
                                }
                                responder.onResponse(false);
                            }
                        });
                    }

                    @Override
                    public void onRejected(LinkedHashMap<Integer, String> linkedHashMap) {
                        if(!silent){
                            Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "fail").kv("fail_type", "mp_reject").flush();
                        }
                        responder.onResponse(false);
                    }
                }, null);
    }

    /**
     * Old flow. It is the same sequence as requestPermissionNew, but it uses the single-permission
     * brand request and tags its events with alert_type "old".
     */
    public void requestPermissionOld(final BrandPermissionUtils.BrandPermission permission, final String permissionName, final Responder responder, final boolean silent){
        appContext.getBrandPermissionUtils().requestPermission(appContext.getCurrentActivity(), null, permission, new AuthorizeCallback() {
            @Override
            public void onAuthorized() {
                Set<String> permissionPairs = new HashSet<>();
                permissionPairs.add(permissionName);
                PermissionsManager.getInstance().requestSystemPermissions(appContext.getCurrentActivity(), permissionPairs, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if(!silent){
                            Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "success").flush();
                        }
                        try {
                            responder.onResponse(true);
                        } catch (Exception e) {
                            AppBrandLogger.e("tma_MediaLoaderImpl", "initMediaRequestCallback(" + permission.getName() + "):" + e);
                        }
                    }

                    @Override
                    public void onDenied(String deniedPermission) {
                        if(!silent){
                            Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "fail").kv("fail_type", "system_reject").flush();
                        }
                        responder.onResponse(false);
                    }
                });
            }

            @Override
            public void onRejected(String source) {
                if(!silent){
                    Event.builder("mp_auth_alert_result", appContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.getAuthTypeName(permission.permissionId)).kv("result", "fail").kv("fail_type", "mp_reject").flush();
                }
                responder.onResponse(false);
            }
        });
    }

    @Override
    public void onRequest(boolean requestAudio, boolean requestVideo, FacingMode facingMode, Responder responder) {
        // Audio takes priority when both flags are set, and the camera is requested only without
        // audio. With neither flag, the responder is never called. facingMode has no effect here.
        if (requestAudio) {
            requestMediaPermission(BrandPermissionUtils.BrandPermission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO, responder);
        } else if (requestVideo) {
            requestMediaPermission(BrandPermissionUtils.BrandPermission.CAMERA, Manifest.permission.CAMERA, responder);
        }
    }
}
