/*
 * Starts a mini game under a tag: it rewrites the launch config, loads the game into a hidden view
 * attached to the launching activity, and on the first rendered frame pauses the game and opens
 * MiniGameAppActivity to show it. Load, download and first-frame events go to an
 * IStartGameActivityCallback. All state lives in the MiniGameAppActivityContext registered for the
 * tag, so that context must exist in GameManagerInstanceManager before this class is built.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanrotec.loader.Log;
import com.lanrotec.minigame.AbsMiniGameResourceManager;
import com.lanrotec.minigame.SimpleMiniGame;
import com.lanrotec.minigame.SimpleMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.tt.xs.miniapphost.entity.MicroSchemaEntity;
import com.tt.xs.miniapphost.util.MonitorBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MiniGameAppManager extends SimpleMiniGameResourceManager {
    public String mTag;
    public MiniGameAppActivityContext mGameContext;
    /**
     * Replaced on each startGame; the load and first-frame handlers read this field when they
     * fire, not when they are created.
     */
    public IStartGameActivityCallback mStartGameActivityCallback;
    private IOnMessageListener mOuterMessageListener;

    public static Activity mGameActivity;

    public void setMessageSender(IOnMessageListener listener) {
        mOuterMessageListener = listener;
    }

    public void setStartGameActivityCallback(IStartGameActivityCallback callback) {
        mStartGameActivityCallback = callback;
    }


    public MiniGameAppManager(Activity contextTarget, String tag) {
        super(contextTarget);
        mTag = tag;
        // Looked up once at construction; if the tag has no context yet, this stays null.
        mGameContext = GameManagerInstanceManager.getContext(mTag);
    }

    public synchronized void startGame(String gameId, Map<String, Object> config,
                                       IStartGameActivityCallback callback) {
        // The new id is set before stopGame, so a load of the previous game that finishes later
        // fails the id check in onGameLoadSuccess and is destroyed.
        mGameContext.mCurrentGameId = gameId;
        setStartGameActivityCallback(callback);
        // Destroys any running game, clears cached game resources and closes an open game activity
        // before the new load starts.
        stopGame();


        // 补充一些信息进入config
        Map<String, Object> newConfig = new HashMap<>(config);

        // "schema", if present, must be a String; every other key is copied unchanged into
        // newConfig, leaving the caller's map untouched.
        String schema = getOrDefaultValue(config, "schema", null);
        if (schema != null) {
            MicroSchemaEntity schemaEntity = MicroSchemaEntity.parseFromSchema((String) config.get("schema"));
            if (schemaEntity != null) {
                // "launchOption", if present, must be a JSONObject; it is added to the schema as
                // the custom field "extra".
                JSONObject launchOption = getOrDefaultValue(config, "launchOption", null);
                if (launchOption != null) {
                    Log.d("MiniGameAppManager", "deal launch option:" + launchOption.toString());
                    schemaEntity.addCustomField("extra", launchOption);
                }

                // The instanceof check makes a non-Map "schemaExtra" count as absent instead of
                // failing the cast; the same guard applies to "bdp_log" below.
                Map<String, Object> schemaExtra = getOrDefaultValue(config, "schemaExtra", null) instanceof Map ? getOrDefaultValue(config, "schemaExtra", null) : null;
                if (schemaExtra != null) {
                    String scene = getOrDefaultValue(schemaExtra, "scene", null);
                    if (scene != null) {
                        schemaEntity.setScene(scene);
                    }
                    Map<String, String> bdpLog = getOrDefaultValue(schemaExtra, "bdp_log", null) instanceof Map ? getOrDefaultValue(schemaExtra, "bdp_log", null) : null;
                    if (bdpLog != null) {
                        schemaEntity.setBdpLog(bdpLog);
                    }
                }
                // Only a schema that parses is replaced in newConfig; one that does not parse is
                // passed on as given.
                newConfig.put("schema", schemaEntity.toSchema());
                com.lanrotec.loader.Log.d("MiniGameAppManager", "use test schema:" + schema);
            }
        }

        // mContext is cast to Activity below, so this manager must be built with an activity.
        mGameContext.init(mContext);

        ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView()
                .findViewById(android.R.id.content);

        ((Activity) mContext).getWindow();
        int screenWidth = MonitorBase.getScreenWidth(mContext);
        int screenHeight = MonitorBase.getScreenHeight(mContext);


        // Portrait size whatever the orientation: on a 2340x1080 screen the root gets width 1080
        // and height 2340.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.min(screenWidth, screenHeight), Math.max(screenWidth, screenHeight));

        decorView.addView(mGameContext.mRootView, layoutParams);
        decorView.bringChildToFront(mGameContext.mRootView);
        // Disabled and fully transparent, the root stays in the layout while the game loads;
        // MiniGameAppActivity sets its alpha back to 1.
        mGameContext.mRootView.setEnabled(false);
        mGameContext.mRootView.setAlpha(0);

        // The loader receives the activity and this event callback through the config map under
        // "activity" and "GameEventCallback".
        newConfig.put("activity", mContext);
        newConfig.put("GameEventCallback", new AbsMiniGameResourceManager.IGameEventCallback() {
            @Override
            public void onGameEvent(String even, Map<String, Object> args) {
                // Only "FirstFrame" is handled: the game is paused, the caller notified, and the
                // activity started with the game id and tag it needs to find this context and
                // confirm the game is still current.
                if (even.equals("FirstFrame")) {
                    // 开始游戏
                    mGameContext.mGameInstance.pause();

                    if (mStartGameActivityCallback != null) {
                        mStartGameActivityCallback.onGameFirstFrameEvent(new HashMap<String, Object>());
                    }

                    Intent intent = new Intent(mContext, MiniGameAppActivity.class);
                    intent.putExtra("gameId", mGameContext.mCurrentGameId);
                    intent.putExtra("tag", mTag);
                    mContext.startActivity(intent);
                }
            }
        });
        // 开始拉起游戏
        mGameContext.mGameResourceManager.startGame(mGameContext.mCurrentGameId, mGameContext.mGameSurfaceView, new IMiniGameResourceManager.GameLoadCallback<SimpleMiniGame>() {
            @Override
            public void onGameLoadSuccess(String gameId, SimpleMiniGame game) {
                // Guards against a late success from an earlier startGame; such a game is paused
                // and destroyed instead of replacing the current one.
                if (!gameId.equals(mGameContext.mCurrentGameId)) {
                    game.pause();
                    game.destroy();
                    return;
                }
                mGameContext.mGameInstance = game;
            }

            @Override
            public void onGameLoadError(String gameId, String errMsg, Throwable throwable) {
                // Load and download errors reach the caller as events named after the callback
                // method, with errMsg, gameId and throwable in the map.
                if (mStartGameActivityCallback != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("errMsg", errMsg);
                    map.put("gameId", gameId);
                    map.put("throwable", throwable);
                    mStartGameActivityCallback.onEvent("onGameLoadError", map);
                }
            }

            @Override
            public void onDownloadStart(String gameId, IMiniGameResourceManager.IGamePreloadTask preloadTask) {

            }

            @Override
            public void onDownloadingProgress(String gameId, int percent) {
                // Progress reaches the caller as "onDownloadingProgress" with the percent under
                // "progress"; no game id is included.
                if (mStartGameActivityCallback != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("progress", percent);
                    mStartGameActivityCallback.onEvent("onDownloadingProgress", map);
                }
            }

            @Override
            public void onDownloadError(String gameId, String errMsg, Throwable throwable) {
                if (mStartGameActivityCallback != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("errMsg", errMsg);
                    map.put("gameId", gameId);
                    map.put("throwable", throwable);
                    mStartGameActivityCallback.onEvent("onDownloadError", map);
                }
            }

            @Override
            public void onDownloadCancel(String gameId) {

            }

            @Override
            public void onDownloadSuccess(String gameId) {

            }
        }, newConfig);

    }

    /**
     * Returns the default only when the map is null or the key is absent; a key mapped to null
     * returns null, e.g. {"scene": null} with default "x" gives null. The cast is unchecked, so a
     * wrong value type fails at the caller's assignment.
     */
    protected static <V> V getOrDefaultValue(Map<String, Object> map, String key, V defaultValue) {
        if (map == null) {
            return defaultValue;
        }

        Object value = map.get(key);
        if (value == null && map.containsKey(key) == false) {
            return defaultValue;
        }

        return (V) value;
    }


    public void onMessageRecieved(JSONObject msg) {
    }

    /**
     * Each step is skipped when its target is null, so with nothing running it only clears
     * resources if a resource manager exists.
     */
    public synchronized void stopGame() {
        if (mGameContext.mGameInstance != null) {
            mGameContext.mGameInstance.pause();
            mGameContext.mGameInstance.destroy();
            mGameContext.mGameInstance = null;
        }
        if (mGameContext.mGameResourceManager != null) {
            mGameContext.mGameResourceManager.clearAllGameResource();
        }
        if (mGameContext.mGameActivity != null) {
            mGameContext.mGameActivity.finish();
        }
    }


    public interface IOnMessageListener {
        public void onMessage(JSONObject msg);
    }

    /**
     * Receives the first-frame signal before MiniGameAppActivity starts, and the named load and
     * download events.
     */
    public interface IStartGameActivityCallback {
        public void onGameFirstFrameEvent(Map<String, Object> args);

        public void onEvent(String event, Map<String, Object> args);
    }
}
