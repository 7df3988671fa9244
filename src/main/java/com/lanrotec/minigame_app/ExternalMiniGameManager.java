/*
 * Runs an external mini game inside a dialog fragment. startGame first tears down any earlier
 * dialog and game. It then builds a white full-screen layout around a TextureView and has
 * SimpleMiniGameResourceManager load the named game into it. Load and download results become
 * onEvent calls on the caller's callback, and the game's "FirstFrame" event becomes
 * onGameFirstFrameEvent. The loaded game is kept in mGameInstance, which postMessage,
 * setOnMessageListener and stopGame all use; before a load succeeds, posted messages are dropped
 * and a listener is only stored, then attached when the load succeeds.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanrotec.game.IGameMessageChannel;
import com.lanrotec.minigame.AbsMiniGameResourceManager;
import com.lanrotec.minigame.SimpleMiniGameResourceManager;
import com.lanrotec.minigame.SurfaceMiniGameView;
import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.tt.xs.miniapphost.util.MonitorBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过 SimpleMiniGameResourceManager 加载并运行外部小游戏。
 */
public class ExternalMiniGameManager implements GameManagerInstanceManager.IMiniGameAppManager {

    /**
     * This is cast to Activity in startGame and in the first-frame handler, so it has to be an
     * Activity instance, or those casts throw ClassCastException.
     */
    public ContextWrapper mContext;
    /**
     * This stays null until onGameLoadSuccess sets it, and stopGame sets it back to null.
     */
    public IMiniGame mGameInstance;
    public GameDialogFragment mDialog;
    private String mTag;
    private IMiniGameResourceManager mResourceManager;
    /**
     * The listener is kept so that one registered before the game loads can be attached to the new
     * game's message channel when the load succeeds.
     */
    private MiniGameAppManager.IOnMessageListener mMessageListener;

    /**
     * One resource manager is created per manager and reused by every startGame call.
     */
    public ExternalMiniGameManager(ContextWrapper contextWrapper, String tag) {
        mContext = contextWrapper;
        mTag = tag;
        mResourceManager = new SimpleMiniGameResourceManager(contextWrapper);
    }


    @Override
    public void startGame(String name, final Activity activity, Map<String, Object> data, final MiniGameAppManager.IStartGameActivityCallback startGameResultCallback) {
        // The earlier dialog and game are released first, so a manager shows only one game at a
        // time.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mGameInstance != null) {
            mGameInstance.pause();
            mGameInstance.destroy();
        }
        mDialog = new GameDialogFragment();
        TextureView textureView = new TextureView(mContext);
        final RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setBackgroundColor(Color.WHITE);
        // This sizes the game layout inside the root FrameLayout to the screen's pixel width and
        // height, while the TextureView fills that layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MonitorBase.getScreenWidth(mContext), MonitorBase.getScreenHeight(mContext));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(textureView, params);
        // The Button is added after the TextureView, so the RelativeLayout draws it on top of the
        // game surface.
        relativeLayout.addView(new Button(mContext));
        mDialog.mRootLayout = new FrameLayout(mContext);
        mDialog.mRootLayout.addView(relativeLayout, layoutParams);
        mDialog.show(((Activity) mContext).getFragmentManager(), "game");
        relativeLayout.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        SurfaceMiniGameView gameView = new SurfaceMiniGameView(textureView);


        // The resource manager receives the host activity under the key "activity" and the event
        // callback under "GameEventCallback".
        Map<String, Object> extras = new HashMap<>();
        extras.put("activity", mContext);
        extras.put("GameEventCallback", new AbsMiniGameResourceManager.IGameEventCallback() {
            @Override
            public void onGameEvent(String event, Map<String, Object> params) {
                // Only "FirstFrame" is handled and every other event is ignored; the caller
                // receives an empty map.
                if (event.equals("FirstFrame")) {
                    if (startGameResultCallback != null) {
                        Map<String, Object> callBackData = new HashMap<>();
                        startGameResultCallback.onGameFirstFrameEvent(callBackData);
                    }

                    relativeLayout.setAlpha(1);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDialog.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        }
                    });
                }

            }
        });
        mResourceManager.startGame(name, gameView, new IMiniGameResourceManager.GameLoadCallback() {
            @Override
            public void onGameLoadSuccess(String s, IMiniGame game) {
                // Applying the stored listener again registers its handler on this newly loaded
                // game's message channel.
                mGameInstance = game;
                if (mMessageListener != null) {
                    ExternalMiniGameManager.this.setOnMessageListener(mMessageListener);
                }
            }

            @Override
            public void onGameLoadError(String gameId, String msg, Throwable e) {
                // Errors are forwarded as the "onGameLoadError" event with the keys errMsg, gameId
                // and throwable; download errors use the same keys under "onDownloadError".
                if (startGameResultCallback != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("errMsg", msg);
                    data.put("gameId", gameId);
                    data.put("throwable", e);
                    startGameResultCallback.onEvent("onGameLoadError", data);
                }
            }

            @Override
            public void onDownloadStart(String s, IMiniGameResourceManager.IGamePreloadTask iGamePreloadTask) {

            }

            @Override
            public void onDownloadingProgress(String s, int i) {
                if (startGameResultCallback != null) {
                    Map<String, Object> data = new HashMap<>();
                    // Progress is passed on as the boxed int that the resource manager reports.
                    data.put("progress", i);
                    startGameResultCallback.onEvent("onDownloadingProgress", data);
                }
            }

            @Override
            public void onDownloadSuccess(String s) {

            }

            @Override
            public void onDownloadError(String gameId, String msg, Throwable e) {
                if (startGameResultCallback != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("errMsg", msg);
                    data.put("gameId", gameId);
                    data.put("throwable", e);
                    startGameResultCallback.onEvent("onDownloadError", data);
                }
            }

            @Override
            public void onDownloadCancel(String s) {

            }


        }, extras);

    }

    /**
     * For a null map this returns defaultValue. For {"k": null} it returns null, because
     * containsKey is true. For a map without "k" it returns defaultValue. The cast is unchecked,
     * so a value of the wrong type only fails as a ClassCastException where the caller assigns it.
     */
    protected static <V> V getOrDefaultValue(Map<String, Object> data, String key, V defaultValue) {
        if (data == null) {
            return defaultValue;
        }
        Object value = data.get(key);
        if (value != null || data.containsKey(key)) {
            return (V) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    public void stopGame() {
        // After the game is paused and destroyed, the field is cleared, so postMessage does
        // nothing and setOnMessageListener only stores its listener until another load succeeds.
        if (mGameInstance != null) {
            mGameInstance.pause();
            mGameInstance.destroy();
            mGameInstance = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void postMessage(JSONObject msg) {
        if (mGameInstance != null) {
            // Messages are sent with type 0, and their success and error results are ignored.
            mGameInstance.getMessageChannel().postMessage(0, msg, new IGameMessageChannel.IGameMessageCallback() {
                @Override
                public void onSuccess(int code, JSONObject message) {

                }

                @Override
                public void onError(int code, JSONObject message, Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void setOnMessageListener(final MiniGameAppManager.IOnMessageListener listener) {
        // The listener is stored even when no game is loaded; each call made while a game is
        // loaded adds a further handler to that game's channel.
        mMessageListener = listener;
        if (mGameInstance != null) {
            mGameInstance.getMessageChannel().addGameMessageHandler(new IGameMessageChannel.IGameMessageHandler() {
                @Override
                public void onGameMessage(int i, JSONObject msg, IGameMessageChannel.IGameMessageCallback callback) {
                    // Only the JSON message is passed on; the int and the reply callback are not
                    // used.
                    listener.onMessage(msg);
                }

                @Override
                public void onGameSetMessageHandler(boolean typesChanged) {

                }
            });
        }
    }

}
