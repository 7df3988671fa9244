/*
 * Runs a mini-game inside a full-screen dialog. startGame builds a transparent root layout around
 * a TextureView and fills a copy of the caller's map with schema, launch option, scene and log
 * entries. It passes that map to the resource manager and shows the dialog at once, but the game
 * only becomes visible, and the close button only works, after the game reports its first frame.
 * The game instance stored by the load callback drives pause and resume, message posting and
 * listener registration, and internalStopGame tears it down; dismiss and the back key both reach
 * internalStopGame. As the registered share proxy, requestShareService opens a video editor and
 * tracks mCurrentShareState. The result reaches mShareListener either from a VideoPublishEvent
 * over EventBus or, when the user comes back with no event, as an "edit canceled" result in
 * onResume.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrotec.game.IGameMessageChannel;
import com.lanrotec.loader.Log;
import com.lanrotec.minigame.AbsMiniGameResourceManager;
import com.lanrotec.minigame.SimpleMiniGameResourceManager;
import com.lanrotec.minigame.SurfaceMiniGameView;
import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameView;
import com.renrazo.campai.R;
import com.ss.android.ugc.aweme.framework.services.TimeStore;
import com.ss.android.ugc.aweme.publish.event.VideoPublishEvent;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.MicroAppModel;
import com.tt.xs.miniapp.gameRecord.GameRecordHelper;
import com.tt.xs.miniapp.mmkv.LoginEvent;
import com.tt.xs.miniapp.msg.gameRecord.ApiShareVideoCtrl;
import com.tt.xs.miniapp.holder.MiniAppHolder;
import com.tt.xs.miniapp.share.ShareHelper;
import com.tt.xs.miniapp.share.ShareInfoModel;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.delegate.MiniAppHostDelegate;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.MicroSchemaEntity;
import com.tt.xs.miniapphost.util.MonitorBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDialogFragment extends DialogFragment implements GameManagerInstanceManager.IMiniGameAppManager, ApiShareVideoCtrl.ShareProxy, ApiShareVideoCtrl.ShareResultListener {
    /**
     * Receives every touch forwarded by mRootLayout; taken from the "loadingLayout" entry of the
     * start data and set to null on the FirstFrame event, which ends the forwarding.
     */
    public Dialog mLoadingDialog;
    /**
     * When non-null, requestShareService passes requests on to it instead of opening the editor
     * itself; static, so one value is shared by all instances, and nothing in this class assigns
     * it.
     */
    public static ApiShareVideoCtrl.ShareProxy sShareProxy;
    /**
     * Rebuilt on each startGame and kept at alpha 0 until the first frame; onCreateView returns it
     * as the dialog content and publishes it through MiniAppHolder.holder.contentView.
     */
    public FrameLayout mRootLayout;
    /**
     * Set only by onGameLoadSuccess and reset to null by internalStopGame, so every user checks
     * for null before calling into it.
     */
    public IMiniGame mGameInstance;
    private TextureView mGameTextureView;
    private IMiniGameResourceManager mManager;
    /**
     * Set to true by startGame and back to false by internalStopGame.
     */
    private boolean mIsRunning;
    private String mTag;
    /**
     * Weak, so keeping the last activity passed to startGame in this static field does not hold it
     * in memory after it is gone.
     */
    public static WeakReference<Activity> sCurrentActivity;
    /**
     * True between onPause and onResume; while it is set, dismiss skips the framework dismiss but
     * still stops the game.
     */
    private boolean mhasPaused;
    /**
     * Comes from extra["publish_back_to_game"] of the last start and is copied into the editor
     * bundle; it is reset to false before each read, so a missing or mistyped value leaves it
     * false.
     */
    private boolean mPublishBackToGame;
    public ApiShareVideoCtrl.ShareResultListener mShareListener;
    /**
     * Moves from IDLE to UNEDITED in requestShareService, then to SUCCESS or FAILED on a publish
     * event or a service failure; onResume reports a leftover UNEDITED as a cancel and always
     * resets to IDLE.
     */
    public ApiShareVideoCtrl.ShareState mCurrentShareState = ApiShareVideoCtrl.ShareState.IDLE;

    public void setContext(String tag) {
        this.mTag = tag;
    }

    /**
     * Writes four flags as true into the per-app preferences file named storage prefix +
     * "permission_" + appID; for example, prefix "p_" and id "42" give "p_permission_42". Each put
     * opens its own editor and is applied asynchronously.
     */
    private void setPermissions(String appID, Activity context) {
        LoginEvent.getSharedPreferences(context, MiniAppHostDelegate.getInstance().getStorageKeyPrefix() + "permission_" + appID).edit().putBoolean("permission14", true).apply();
        LoginEvent.getSharedPreferences(context, MiniAppHostDelegate.getInstance().getStorageKeyPrefix() + "permission_" + appID).edit().putBoolean("permission18", true).apply();
        LoginEvent.getSharedPreferences(context, MiniAppHostDelegate.getInstance().getStorageKeyPrefix() + "permission_" + appID).edit().putBoolean("permission13", true).apply();
        LoginEvent.getSharedPreferences(context, MiniAppHostDelegate.getInstance().getStorageKeyPrefix() + "permission_" + appID).edit().putBoolean("permission11", true).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved state means the system recreated the fragment instead of startGame creating it,
        // so there is no root layout or game; dismissal is requested before super.onCreate runs.
        if (savedInstanceState != null) {
            dismiss();
        }
        super.onCreate(savedInstanceState);
        // Both branches remove the frame; below Android P an app style is used, and from P on the
        // platform full-screen no-title theme is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setStyle(android.app.DialogFragment.STYLE_NO_FRAME, R.style.ny);
        } else {
            setStyle(android.app.DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen);
        }

    }

    @Override
    public synchronized void startGame(String appId, final Activity activity, Map<String, Object> map, final MiniGameAppManager.IStartGameActivityCallback startGameActivityCallback) {

        sCurrentActivity = new WeakReference<>(activity);

        // Clears any earlier showing and game, since dismiss also runs internalStopGame;
        // exceptions from dismissing are swallowed so the new start carries on.
        try {
            dismiss();
        } catch (Exception e) {

        }

        this.mIsRunning = true;
        // Makes this fragment the share proxy, so share requests made during the game arrive at
        // requestShareService.
        ApiShareVideoCtrl.setShareProxy(this);
        this.mPublishBackToGame = false;

        // Reads map["extra"]["publish_back_to_game"]; a missing extra, a null value or a value
        // that is not a Boolean throws, is logged here, and leaves the flag false.
        try {
            Map<String,Object> extra  = (Map<String, Object>) map.get("extra");
            mPublishBackToGame = (Boolean) extra.get("publish_back_to_game");
        } catch (Exception e) {
            AppBrandLogger.e("GameDialogFragment", e);
        }


        // A shallow copy, so the top-level entries added below leave the caller's map unchanged;
        // nested maps such as schemaExtra stay shared with the caller. A null map starts an empty
        // one.
        final Map<String, Object> data;
        if (map == null) {
            data = new HashMap();
        } else {
            data = new HashMap<>(map);
        }

        // The activity goes to the resource manager through the data map, like every other launch
        // parameter.
        data.put("activity",activity);


        try {
            // If the entry is not a Dialog, the ClassCastException is logged and mLoadingDialog
            // keeps its earlier value.
            mLoadingDialog  = (Dialog) data.get("loadingLayout");
        } catch (Exception e) {
            AppBrandLogger.e("GameDialogFragment", e);
        }
        setPermissions(appId, activity);


        // A game left from an earlier start is paused and then destroyed before the new load
        // begins.
        if (mGameInstance != null) {
            mGameInstance.pause();
            mGameInstance.destroy();
            mGameInstance = null;
        }

        // Created once and reused by later starts, bound to the activity of the first call.
        if (mManager == null) {
            mManager = new SimpleMiniGameResourceManager(activity);
        }
        try {

            ViewGroup loadingLayout = (ViewGroup) data.get("loadingLayout");

        } catch (Exception e) {
            AppBrandLogger.e("GameDialogFragment", e);

        }
        // Each touch goes first to the loading dialog while it exists and then through normal
        // dispatch, so the game view still receives it.
        mRootLayout = new FrameLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                Log.d("GameDialogFragment", "layout touched");

                // forward touches to the loading dialog while it is shown
                if (mLoadingDialog != null){
                    mLoadingDialog.dispatchTouchEvent(ev);
                }



                return super.dispatchTouchEvent(ev);
            }
        };
        // Kept invisible while loading; the FirstFrame handler sets alpha to 1.
        mRootLayout.setAlpha(0f);

        // The texture view, the close button and the content view are looked up below by id inside
        // this inflated layout.
        activity.getLayoutInflater().inflate(R.layout.f_, mRootLayout);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MonitorBase.getScreenWidth(activity), MonitorBase.getScreenHeight(activity));
        mGameTextureView = mRootLayout.findViewById(R.id.tj);
        // The texture view keeps the params from the layout file, with only width and height
        // replaced by the display size.
        layoutParams = mGameTextureView.getLayoutParams();
        layoutParams.height = MonitorBase.getDisplayHeight(activity);
        layoutParams.width = MonitorBase.getDisplayWidth(activity);

        mGameTextureView.setLayoutParams(layoutParams);
        // Non-opaque, so pixels the game leaves transparent show what lies beneath.
        mGameTextureView.setOpaque(false);

        final ImageView close_btn;
        close_btn = mRootLayout.findViewById(R.id.nf);


        final SurfaceMiniGameView gameView = new SurfaceMiniGameView(mGameTextureView);
        final MicroSchemaEntity entity;
        // With a schema, the code parses it and merges in the launch option, scene and bdp_log,
        // then writes the re-serialized schema back. A schema that does not parse leaves data
        // unchanged.
        final String schema = getOrDefaultValue(data, "schema", null);

        if (schema != null) {
            entity = MicroSchemaEntity.parseFromSchema((String) data.get("schema"));
            if (entity != null) {
                // launchOption is read here, before the extra block below replaces it, so the
                // entity gets the caller's own launch option.
                final JSONObject launchOption = getOrDefaultValue(data, "launchOption", null);
                if (launchOption != null) {
                    Log.d("GameDialogFragment", "deal launch option:" + launchOption.toString());
                    entity.addCustomField("extra", launchOption);
                }
                Map<String, Object> schemaExtra = null;
                // getOrDefaultValue casts without checking the type, so this instanceof test is
                // what keeps a value that is not a map from being used as schemaExtra.
                if (getOrDefaultValue(data, "schemaExtra", null) instanceof Map) {
                    schemaExtra = getOrDefaultValue(data, "schemaExtra", null);
                }

                if (schemaExtra != null) {
                    String scene = getOrDefaultValue(schemaExtra, "scene", null);
                    if (scene != null) {
                        entity.setScene(scene);
                    }

                    Map<String, Object> bdp_log = null;
                    if (getOrDefaultValue(schemaExtra, "bdp_log", null) instanceof Map) {
                        bdp_log = getOrDefaultValue(schemaExtra, "bdp_log", null);
                    }
                    if (bdp_log != null) {
                        entity.setBdpLog(bdp_log);
                    }
                }
                data.put("schema", entity.toSchema());
                Log.d("GameDialogFragment", "use test schema:" + schema);
            }
        } else {
            // Without a schema, scene and bdp_log from schemaExtra are instead copied as top-level
            // entries of data.
            Map<String, Object> schemaExtra = null;
            if (getOrDefaultValue(data, "schemaExtra", null) instanceof Map) {
                schemaExtra = getOrDefaultValue(data, "schemaExtra", null);
            }

            if (schemaExtra != null) {
                String scene = getOrDefaultValue(schemaExtra, "scene", null);
                if (scene != null) {
                    data.put("scene", scene);
                }

                Map<String, Object> bdp_log = null;
                if (getOrDefaultValue(schemaExtra, "bdp_log", null) instanceof Map) {
                    bdp_log = getOrDefaultValue(schemaExtra, "bdp_log", null);
                }
                if (bdp_log != null) {
                    data.put("bdp_log", bdp_log);
                }

                // An absent key gives 0; the value is written back into schemaExtra, which is the
                // caller's own nested map, so that map then always holds is_daily.
                int is_daily = getOrDefaultValue(schemaExtra, "is_daily", 0);
                schemaExtra.put("is_daily", is_daily);
            }
        }


        try {

            // extra is turned into a JSONObject and stored as launchOption, replacing any
            // launchOption from the caller, with a weak reference to the content view added under
            // "contentView".
            Map<String, Object> extra = (Map<String, Object>) data.get("extra");
            if (extra != null) {
                JSONObject contextObj =new JSONObject(extra);
                WeakReference<View> contentView = new WeakReference<>(mRootLayout.findViewById(R.id.a9n));
                contextObj.put("contentView",contentView);
                data.put("launchOption", contextObj);
            }

        } catch (Exception e) {
            AppBrandLogger.e("GameDialogFragment", e);
        }

        // Events other than "FirstFrame" are ignored. On the first frame the handler enables
        // closing, stops touch forwarding, notifies the caller, then shows the root and turns the
        // window black and fully dimmed.
        data.put("GameEventCallback", new AbsMiniGameResourceManager.IGameEventCallback() {
            @Override
            public void onGameEvent(String eventName, Map<String, Object> data) {
                if (eventName.equals("FirstFrame")) {
                    // Any touch action on the close button, not just a click, dismisses the
                    // dialog; returning false lets the touch keep propagating.
                    close_btn.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            GameDialogFragment.this.dismiss();
                            AppBrandLogger.e("GameDialogFragment","close_btn.setOnTouchListener");
                            return false;
                        }
                    });

                    mLoadingDialog = null;

                    if (startGameActivityCallback != null) {
                        startGameActivityCallback.onGameFirstFrameEvent(new HashMap<String, Object>());
                    }

                    // View and window changes have to run on the UI thread, so they are posted
                    // there; if getDialog returns null, the resulting exception is caught and
                    // logged.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mRootLayout.setAlpha(1f);
                                Window window = getDialog().getWindow();
                                window.setBackgroundDrawableResource(android.R.color.black);
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.dimAmount = 1f;
                                window.setAttributes(lp);
                            } catch (Exception e) {
                                AppBrandLogger.e("GameDialogFragment", e);
                            }
                        }
                    });
                }
            }
        });

        // Loading is asynchronous: this call returns at once and the dialog is shown right after,
        // still transparent, while the callbacks below report the outcome.
        mManager.startGame(appId, gameView, new IMiniGameResourceManager.GameLoadCallback() {
            @Override
            public void onGameLoadSuccess(String appId, IMiniGame game) {
                mGameInstance = game;
            }

            @Override
            public void onGameLoadError(String appId, String msg, Throwable e) {
                // The error goes to the caller as errMsg, gameId and throwable under
                // "onGameLoadError", then the dialog is dismissed, which also runs
                // internalStopGame.
                if (startGameActivityCallback != null){
                    HashMap<String ,Object> result = new HashMap<String ,Object>();
                    result.put("errMsg",msg);
                    result.put("gameId",appId);
                    result.put("throwable",e);
                    startGameActivityCallback.onEvent("onGameLoadError",result);
                }
                try {
                    GameDialogFragment.this.dismiss();
                }catch (Exception exception){

                }

            }

                    @Override
                    public  void onDownloadStart(String appId, IMiniGameResourceManager.IGamePreloadTask iGamePreloadTask){

                    }
                    // Only progress is forwarded; start, cancel and success of the download do
                    // nothing here.
                    @Override
                    public void onDownloadingProgress(String appId, int progress){
                        if (startGameActivityCallback != null) {
                            HashMap<String ,Object> result = new HashMap<String ,Object>();
                            result.put("progress",progress);
                            startGameActivityCallback.onEvent("onDownloadingProgress",result);
                        }
                    }

                    @Override
                    public void onDownloadCancel(String appId){

                    }
                    // Handled like a load error, but reported under "onDownloadError".
                    @Override
                    public  void onDownloadError(String appId, String erroMsg, Throwable e){
                        if (startGameActivityCallback != null) {
                            HashMap<String ,Object> result = new HashMap<String ,Object>();
                            result.put("errMsg", erroMsg);
                            result.put("gameId", appId);
                            result.put("throwable", e);
                            startGameActivityCallback.onEvent("onDownloadError", result);
                        }
                        try {
                            GameDialogFragment.this.dismiss();
                        }catch (Exception exception){

                        }
                    }
                    @Override
                    public   void onDownloadSuccess(String appId){

                    }

                }, data);

        try {
            // Failures to show are logged only; the game load already started keeps running.
            show(activity.getFragmentManager(), "kuaipaiGame");
        } catch (Exception e) {
            AppBrandLogger.e("GameDialogFragment", e);
        }
    }

    @Override
    public void stopGame() {
        // Stopping always goes through dismiss, which clears the content view and calls
        // internalStopGame.
        dismiss();
    }

    public synchronized void internalStopGame() {
        // Pauses the game before destroying it, matching the order used in startGame; a second
        // call finds the game null and only repeats the resets.
        MiniAppHolder.holder.contentView = null;
        if (mGameInstance != null) {
            mGameInstance.pause();
            mGameInstance.destroy();
            mGameInstance = null;
        }
        mIsRunning = false;
    }

    @Override
    public void postMessage(final JSONObject message) {

        if (mGameInstance != null) {
            // Every message goes with id 0, and both the success and the error results are
            // ignored.
            mGameInstance.getMessageChannel().postMessage(0, message, new IGameMessageChannel.IGameMessageCallback() {
                @Override
                public void onSuccess(int id, JSONObject jsonObject) {
                }

                @Override
                public void onError(int id, JSONObject jsonObject, Throwable e) {
                }
            });
        }
    }

    @Override
    public void setOnMessageListener(final MiniGameAppManager.IOnMessageListener listener) {
        // The handler is only attached if the game has already loaded; when called earlier the
        // listener is never registered. Only the message data is forwarded, and
        // gameMessageCallback is not called.
        if (mGameInstance != null) {

            mGameInstance.getMessageChannel().addGameMessageHandler(new IGameMessageChannel.IGameMessageHandler() {
                @Override
                public void onGameSetMessageHandler(boolean isSet) {

                }

                @Override
                public void onGameMessage(int id, JSONObject data, IGameMessageChannel.IGameMessageCallback gameMessageCallback) {
                    listener.onMessage(data);
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Makes the window transparent and undimmed, match-parent in both directions (-1), and not
        // resized for the soft keyboard; from P on, it also lets content extend into the display
        // cutout.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0;
                lp.width = -1;
                lp.height = -1;
                lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                // 适配异形屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                dialogWindow.setAttributes(lp);
            }
        }
        // The root is published before it is returned; dismiss and internalStopGame set the holder
        // back to null.
        MiniAppHolder.holder.contentView = mRootLayout;
        return mRootLayout;
    }

    @Override
    public void dismiss() {
        // While paused, the dialog itself is left in place; the content view is cleared and the
        // game is stopped either way.
        if(!mhasPaused) {
            super.dismiss();
        }
        MiniAppHolder.holder.contentView = null;
        internalStopGame();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before the game is paused, so a dismiss arriving during or after the
        // pause skips the framework dismiss.
        mhasPaused = true;

        if (mGameInstance != null) {
            mGameInstance.pause();
            IMiniGameView igmv = mGameInstance.getMiniGameView();
            if (igmv != null) {
                igmv.onHide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mhasPaused = false;

        if (mGameInstance != null) {
            mGameInstance.resume();
            IMiniGameView igmv = mGameInstance.getMiniGameView();
            if (igmv != null) {
                igmv.onShow();
            }
        }

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Hides the system bars again, since they may have been shown while the fragment was
            // paused.
            hideBottomBar(dialog.getWindow());
        }

        // Returning here while still registered means the editor produced no publish event;
        // unregistering stops a late event, and a state still UNEDITED is reported as canceled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCurrentShareState == ApiShareVideoCtrl.ShareState.UNEDITED && mShareListener != null) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("isSuccess", false);
                ret.put("errMsg", "fail: edit canceled");
                mShareListener.onShareResult(ret);
            } catch (JSONException e) {
                AppBrandLogger.eWithThrowable("GameDialogFragment", "return json error", e);
            }
        }
        // Reset on every resume, including the first one when the state is already IDLE and
        // nothing is reported.
        mCurrentShareState = ApiShareVideoCtrl.ShareState.IDLE;
    }


    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Releasing the back key stops the game; returning false leaves the event to
                    // the dialog, which then closes as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        internalStopGame();
                    }
                    return false;
                }
            });

            // The window is only configured while no game has loaded yet; the listener hides the
            // bars again whenever the system UI visibility changes.
            if (mGameInstance == null) {
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.dimAmount = 0;
                    lp.width = -1;
                    lp.height = -1;
                    lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                    // 适配异形屏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                    dialogWindow.setAttributes(lp);
                    dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            Window dialogWindow = dialog.getWindow();
                            hideBottomBar(dialogWindow);
                        }
                    });
                }
            }
        }
    }


    @Override
    public void requestShareService(JSONObject params, ApiShareVideoCtrl.ShareResultListener listener) {

        // Registered before the editor opens, so the VideoPublishEvent that follows reaches
        // onEvent; the state stays UNEDITED until a result comes in.
        mShareListener = listener;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCurrentShareState = ApiShareVideoCtrl.ShareState.UNEDITED;
        // The delegate path still goes through the listener, registration and state setup above.
        if (sShareProxy != null) {
            sShareProxy.requestShareService(params, listener);
        } else {
            // 1.获取分享文案、头图
            JSONObject shareListParams = new JSONObject();
            try {
                shareListParams.put("channel", "video");
                shareListParams.put("title", params.opt("title"));
                shareListParams.put("extra", params.optJSONObject("extra"));
                shareListParams.put("query", params.optString("query"));
            } catch (JSONException e) {
            }
            ShareInfoModel miniAppShareListModel = new ShareInfoModel(shareListParams);
            ShareInfoModel resultShareListModel = ShareHelper.requestShareInfo(miniAppShareListModel, 30 * 1000L);


            // 2.构造发布器所需的信息相关参数
            MicroAppModel microAppModel = new MicroAppModel();
            AppInfoEntity appInfo = GameRecordHelper.getInstance().getMiniAppContext().getAppInfo();
            microAppModel.setAppId(appInfo.appId);
            microAppModel.setAppTitle(resultShareListModel != null ? resultShareListModel.title : miniAppShareListModel.title);
            microAppModel.setAppUrl(resultShareListModel != null ? resultShareListModel.queryString : miniAppShareListModel.queryString);
            microAppModel.setCardCode(null);
            microAppModel.setCardImage(resultShareListModel != null ? resultShareListModel.imageUrl : miniAppShareListModel.imageUrl);
            microAppModel.setDescription(null);
            microAppModel.setExtra(resultShareListModel != null ? resultShareListModel.getExtraString() : null);
            microAppModel.setSchema(appInfo.schema);

            // The recorded video path, together with an extra bundle the editor gets back,
            // including the publish_back_to_game flag.
            final VideoMedia videoMedia = new VideoMedia(params.optString("video_path"));
            Bundle extraBundle = new Bundle();
            extraBundle.putSerializable("micro_app_class", MiniGameAppActivity.class);
            extraBundle.putSerializable("micro_app_info", microAppModel);
            extraBundle.putBoolean("extra_cross_process", false);
            extraBundle.putBoolean("extra_cross_process_boolean_extra", false);
            extraBundle.putString("extra_game_launch_from", "kuaipai");
            extraBundle.putBoolean("publish_back_to_game", mPublishBackToGame);
            extraBundle.putBoolean("is_minigame", true);
            videoMedia.setExtraBundle(extraBundle);
            // Each request gets a fresh UUID as its creation id, is launched in a new task, and
            // uses request code 1.
            final EditConfig.Builder builder = (new EditConfig.Builder()).creationId(UUID.randomUUID().toString()).shootWay("record_screen").launchFlag(Intent.FLAG_ACTIVITY_NEW_TASK).requestCode(1);
            // 3. 拉起发布器
            builder.mediaInfo(videoMedia);
            // The editor service loads asynchronously; onLoad opens the editor on the mini app's
            // current activity, and onFailed unregisters, sets FAILED and reports the failure.
            TimeStore.getInstance().getService(IExternalService.class).asyncService(GameRecordHelper.getInstance().getMiniAppContext().getCurrentActivity(), "record_screen", new IExternalService.ServiceLoadCallback<AsyncAVService>() {
                public void onLoad(AsyncAVService service, long loadTime) {
                    service.uiService().editService().startEdit(GameRecordHelper.getInstance().getMiniAppContext().getCurrentActivity(), builder.build());
                }

                public void onFailed() {
                    try {
                        if (EventBus.getDefault().isRegistered(GameDialogFragment.this)) {
                            EventBus.getDefault().unregister(GameDialogFragment.this);
                        }
                        JSONObject ret = new JSONObject();
                        ret.put("isSuccess", false);
                        ret.put("errMsg", "fail: request share service failed");
                        mCurrentShareState = ApiShareVideoCtrl.ShareState.FAILED;
                        if (mShareListener != null) {
                            mShareListener.onShareResult(ret);
                        }
                    } catch (JSONException e) {
                        AppBrandLogger.eWithThrowable("GameDialogFragment", "share service error", e);
                    }
                }

                public void onDismiss() {

                }

                public void onOK() {

                }
            });

        }
    }

    @Override
    public void onShareResult(JSONObject ret) {
        if (mShareListener != null) {
            mShareListener.onShareResult(ret);
        }
    }

    @Subscribe
    public void onEvent(VideoPublishEvent event) {
        // Unregistering first means at most one publish event is handled per request; the state
        // then leaves UNEDITED, so onResume does not report a cancel as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            JSONObject ret = new JSONObject();
            if (event.isPublishSuccess()) {
                ret.put("isSuccess", true);
                mCurrentShareState = ApiShareVideoCtrl.ShareState.SUCCESS;
            } else {
                ret.put("isSuccess", false);
                ret.put("errMsg", "fail: share activity failed");
                mCurrentShareState = ApiShareVideoCtrl.ShareState.FAILED;
            }
            if (mShareListener != null) {
                mShareListener.onShareResult(ret);
            }
        } catch (JSONException e) {
            AppBrandLogger.e("GameDialogFragment", "onEvent json fail", e);
        }
    }

    public void hideBottomBar(Window dialogWindow) {
        // From P on, sticky immersive mode hides the status and navigation bars; from M up to P,
        // plain immersive mode; below M nothing changes.
        if (dialogWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Returns defaultValue for a null map or a missing key, but a key present with a null value
     * returns null; for example, {"scene": null} gives null, not the default. The cast is
     * unchecked, so a value of the wrong type only fails where the caller uses it.
     */
    protected static <V> V getOrDefaultValue(Map<String,Object> params,String key,V defaultValue) {
        if (null == params) {
            return defaultValue;
        }
        Object value = params.get(key);
        if (null != value || params.containsKey(key)) {
            return (V)value;
        } else {
            return defaultValue;
        }
    }
}
