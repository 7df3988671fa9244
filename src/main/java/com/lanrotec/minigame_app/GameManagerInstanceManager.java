/*
 * Keeps one game manager and one game context per string tag in two static maps, so every
 * component given the same tag reaches the same game state. Creation and destruction are
 * synchronized and change both maps together.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 缓存game管理实例
 */
public class GameManagerInstanceManager {
    private static HashMap<String, IMiniGameAppManager> mManagers = new HashMap<>();
    private static HashMap<String, MiniGameAppActivityContext> mContexts = new HashMap<>();


    /**
     * A null tag yields null. A tag that is already registered returns its cached manager and
     * keeps its context, so a fresh context needs destroyGameManagerInstance first.
     */
    public static synchronized IMiniGameAppManager createGameManagerInstance(String tag) {
        if (tag == null) {
            return null;
        }

        if (mManagers.containsKey(tag)) {
            return mManagers.get(tag);
        }

        mContexts.put(tag, new MiniGameAppActivityContext());
        GameDialogFragment frag = new GameDialogFragment();
        frag.setContext(tag);
        mManagers.put(tag, frag);
        return frag;
    }

    public static MiniGameAppActivityContext getContext(String tag) {
        return mContexts.get(tag);
    }

    /**
     * Removing the manager first means a later create for this tag builds a new context and
     * manager; an unknown tag only removes any context mapped to it.
     */
    public static synchronized void destroyGameManagerInstance(String tag) {
        if (tag == null) {
            return;
        }
        IMiniGameAppManager manager = mManagers.remove(tag);
        if (manager != null) {
            manager.stopGame();
        }
        mContexts.remove(tag);
    }


    public interface IMiniGameAppManager {

        void postMessage(JSONObject msg);

        void setOnMessageListener(MiniGameAppManager.IOnMessageListener msgListener);

        void stopGame();

        void startGame(String gameId, Activity contextTarget, Map<String, Object> config, MiniGameAppManager.IStartGameActivityCallback callback);
    }
}
