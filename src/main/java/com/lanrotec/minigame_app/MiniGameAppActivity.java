/*
 * Full-screen activity that takes over a game already loaded and paused by MiniGameAppManager,
 * found through the "tag" and "gameId" intent extras, moves the shared root view into its own
 * layout and resumes the game. It pauses and resumes the game with its own lifecycle and destroys
 * it on destroy. It also serves video share requests from the game: it either hands them to a
 * static proxy or opens the external video editor, then reports a JSON result to the listener,
 * driven by mCurrentShareState, a VideoPublishEvent on EventBus, and onResume.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.publish.event.VideoPublishEvent;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.MicroAppModel;
import com.tt.xs.miniapp.gameRecord.GameRecordManager;
import com.tt.xs.miniapp.msg.gameRecord.ApiShareVideoCtrl;
import com.tt.xs.miniapp.share.ShareInfoModel;
import com.tt.xs.miniapp.share.LoginEvent;
import com.tt.xs.miniapp.util.TimeStore;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.entity.AppInfoEntity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniGameAppActivity extends Activity implements ApiShareVideoCtrl.ShareServiceProxy, ApiShareVideoCtrl.ShareResultListener {
    private MiniGameAppActivityContext mGameContext;
    private String mGameId;

    /**
     * When set, requestShareService passes every request to this proxy and skips the built-in
     * editor flow; being static, it applies to all instances of this activity.
     */
    public static ApiShareVideoCtrl.ShareServiceProxy sShareProxy;
    /**
     * Listener from the latest share request; success, failure and cancel results for that request
     * are all sent to it.
     */
    public ApiShareVideoCtrl.ShareResultListener mShareListener;
    /**
     * UNEDITED while a request waits for an answer, SUCCESS or FAILED once a publish event or a
     * service load failure arrives, and back to IDLE on every onResume.
     */
    public ApiShareVideoCtrl.ShareState mCurrentShareState = ApiShareVideoCtrl.ShareState.IDLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag picks the shared context created by GameManagerInstanceManager; an unknown or
        // missing tag closes the activity at once.
        mGameContext = GameManagerInstanceManager.getContext(getIntent().getStringExtra("tag"));

        if (mGameContext == null) {
            finish();
            return;
        }

        mGameId = getIntent().getStringExtra("gameId");

        // Rejects a stale launch whose game id no longer matches the current game, e.g. when
        // another startGame ran between the first frame and this onCreate; clearing mGameContext
        // keeps onPause and onDestroy away from the newer game.
        if (mGameId == null || !mGameId.equals(mGameContext.mCurrentGameId)) {
            mGameContext = null;
            finish();
            return;
        }

        // Set before the instance check, so MiniGameAppManager.stopGame can finish this activity
        // even when it closes itself below.
        mGameContext.mGameActivity = this;

        if (mGameContext.mGameInstance == null) {
            finish();
            return;
        }
        // The game was paused on its first frame before this activity was started, so it resumes
        // here once the activity owns it.
        mGameContext.mGameInstance.resume();

        // The root view is still attached to the launching activity's content view, where it was
        // added hidden; a view can have only one parent, so it is detached before being added
        // below.
        if (mGameContext.mRootView != null) {
            if (mGameContext.mRootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) mGameContext.mRootView.getParent();
                parent.removeView(mGameContext.mRootView);
            }
        }
        // 恢复一些view的状态。防止上次游戏处于各种奇怪态
        mGameContext.mRootView.setAlpha(1);

        // The fresh FrameLayout makes the root view fill the activity instead of the fixed
        // portrait size it had while loading hidden.
        FrameLayout parent = new FrameLayout(this);
        parent.addView(mGameContext.mRootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Cutout mode exists only from API 28; on those versions content is laid out into the
        // short-edge cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // requestWindowFeature must run before getDecorView and setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(parent);

        // Registers this activity as the share provider, so share calls from the game arrive in
        // requestShareService.
        ApiShareVideoCtrl.setShareServiceProvider(this);
    }

    /**
     * Applies the same full-screen, no-title and cutout settings as onCreate, plus TimeStore's
     * window adjustment when TimeStore.needsWindowAdjust reports it is needed.
     */
    private void initViews() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (TimeStore.needsWindowAdjust(this)) {
            TimeStore.adjustWindow(getWindow());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The publish subscription can still be live if the activity is destroyed while a share
        // request has no answer.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Nulling the instance after destroying it means a later stopGame on the same context
        // finds no game to destroy again.
        if (mGameContext != null && mGameContext.mGameInstance != null) {
            mGameContext.mGameInstance.pause();
            mGameContext.mGameInstance.destroy();
            mGameContext.mGameInstance = null;

        }
    }

    @Override
    public void requestShareService(JSONObject bridgeParams, ApiShareVideoCtrl.ShareResultListener callback) {

        // Stored first so that onFailed, onEvent and onResume can all report to this caller.
        mShareListener = callback;

        // Subscribes for VideoPublishEvent, which onEvent turns into the share result.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // UNEDITED means no result yet; if the activity resumes in this state, onResume reports
        // the edit as canceled.
        mCurrentShareState = ApiShareVideoCtrl.ShareState.UNEDITED;

        // With a proxy, the proxy gets the original callback directly, while the state stays
        // UNEDITED, so a later onResume with no publish event still reports a cancel.
        if (sShareProxy != null){
            sShareProxy.requestShareService(bridgeParams, callback);
        }else {

            // Only "title" from the bridge params goes into the share info, with channel fixed to
            // "video"; a JSONException here is ignored and leaves the map partly filled.
            JSONObject map = new JSONObject();
            try {
                map.put("channel", "video");
                map.put("title", bridgeParams.opt("title"));
            } catch (JSONException ignore) {
            }
            ShareInfoModel shareInfo = new ShareInfoModel(map);
            // The share info passes through LoginEvent.resolveShareInfo with 30000 (3 * 10 * 1000)
            // as the second argument; its title and image URL then fill the micro app card.
            shareInfo = LoginEvent.resolveShareInfo(shareInfo, 3 * 10 * 1000);
            MicroAppModel microAppModel = new MicroAppModel();
            AppInfoEntity appInfoEntity = GameRecordManager.getInstance().getApp().getAppInfo();
            microAppModel.setAppId(appInfoEntity.appId);
            microAppModel.setAppTitle(shareInfo.title);
            microAppModel.setAppUrl(null);
            microAppModel.setCardCode(null);
            microAppModel.setCardImage(shareInfo.imageUrl);
            microAppModel.setDescription(null);
            JSONObject extra = new JSONObject();
            try {
                // The raw "videoTopics" value is wrapped in a one-key JSON object and stored as
                // the card's extra string.
                extra.put("videoTopics", bridgeParams.opt("videoTopics"));
                microAppModel.setExtra(extra.toString());
            } catch (JSONException e) {
                AppBrandLogger.e("MiniGameAppActivity", e);
            }
            microAppModel.setSchema(appInfoEntity.schema);

            // The recorded video at GameRecordManager.getVideoPath() is the media handed to the
            // editor, with the card and this activity's class attached in its extra bundle.
            VideoMedia media = new VideoMedia(GameRecordManager.getVideoPath());

            Bundle bundle = new Bundle();
            bundle.putSerializable("micro_app_class", MiniGameAppActivity.class);
            bundle.putSerializable("micro_app_info", microAppModel);
            bundle.putBoolean("extra_cross_process", false);
            bundle.putBoolean("extra_cross_process_boolean_extra", false);
            bundle.putString("extra_game_launch_from", "kuaipai");
            media.setExtraBundle(bundle);

            // Each request gets a new random creation id; the editor is started in a new task with
            // request code 1.
            EditConfig.Builder infoBuilder = new EditConfig.Builder()
                    .creationId(UUID.randomUUID().toString())
                    .shootWay("record_screen")
                    .launchFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .requestCode(1)
                    .mediaInfo(media);

            // The editor service loads asynchronously: onLoad opens the editor from this activity,
            // while onFailed ends the request with a failure result.
            ServiceManager.get().getService(IExternalService.class).asyncService(this, "record_screen", new IExternalService.ServiceLoadCallback() {
                @Override
                public void onLoad(AsyncAVService service, long loadServiceTime) {
                    service.uiService().editService().startEdit(MiniGameAppActivity.this, infoBuilder.build());
                }

                @Override
                public void onFailed() {
                    // Unsubscribes first, since no publish event can follow a failed service load.
                    try {
                        if (EventBus.getDefault().isRegistered(MiniGameAppActivity.this)) {
                            EventBus.getDefault().unregister(MiniGameAppActivity.this);
                        }

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("isSuccess", false);
                        jsonObject.put("errMsg", "fail: request share service failed");
                        // Set to FAILED before the result goes out, so the next onResume does not
                        // also report a cancel.
                        mCurrentShareState = ApiShareVideoCtrl.ShareState.FAILED;
                        if (mShareListener != null) {
                            mShareListener.onShareResult(jsonObject);
                        }
                    } catch (JSONException e) {
                        AppBrandLogger.eWithThrowable("MiniGameAppActivity", "share service error", e);
                    }
                }

                @Override
                public void onOK() {
                }

                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Forwards results to the stored listener; with no listener the result is dropped.
     */
    @Override
    public void onShareResult(JSONObject result) {
        if (mShareListener != null) {
            mShareListener.onShareResult(result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 防止后台时游戏被setSurface
        if (mGameContext != null && mGameContext.mGameInstance != null) {
            mGameContext.mGameInstance.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGameContext != null && mGameContext.mGameInstance != null) {
            mGameContext.mGameInstance.resume();
        }

        // Returning to this activity ends the share session, so the publish subscription is
        // dropped here as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ApiShareVideoCtrl.ShareResultListener callback = mShareListener;
        // Still UNEDITED means neither a publish event nor a load failure came in, so the caller
        // gets an "edit canceled" failure; after SUCCESS or FAILED nothing is sent, because that
        // result already went out.
        if (mCurrentShareState == ApiShareVideoCtrl.ShareState.UNEDITED && mShareListener != null) {
            try {
                JSONObject resultJson = new JSONObject();
                resultJson.put("isSuccess", false);
                resultJson.put("errMsg", "fail: edit canceled");
                callback.onShareResult(resultJson);
            } catch (JSONException e) {
                AppBrandLogger.eWithThrowable("MiniGameAppActivity", "return json error", e);
            }
        }
        // Reset on every resume, so one request is never reported as canceled twice and the next
        // request starts clean.
        mCurrentShareState = ApiShareVideoCtrl.ShareState.IDLE;
    }

    @Subscribe
    public void onEvent(VideoPublishEvent videoPublishEvent) {
        // Unsubscribing before reporting means only one publish event is handled per request.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            JSONObject resultJson = new JSONObject();
            // The state is set before the result is sent, so an onResume that follows sees SUCCESS
            // or FAILED and adds no cancel.
            if (videoPublishEvent.isPublishSuccess()) {
                resultJson.put("isSuccess", true);
                mCurrentShareState = ApiShareVideoCtrl.ShareState.SUCCESS;
            } else {
                resultJson.put("isSuccess", false);
                resultJson.put("errMsg", "fail: share activity failed");
                mCurrentShareState = ApiShareVideoCtrl.ShareState.FAILED;
            }
            if (mShareListener != null) mShareListener.onShareResult(resultJson);

        } catch (JSONException ei) {
            AppBrandLogger.e("MiniGameAppActivity", "onEvent json fail", ei);
        }
    }
}
