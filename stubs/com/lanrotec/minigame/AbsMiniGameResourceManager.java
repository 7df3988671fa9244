// Stand-in for the lanrotec mini-game engine: the resource manager's base (the host's context, game events such as the first frame, clearing all games).
package com.lanrotec.minigame;

import android.content.Context;
import android.content.ContextWrapper;

import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameView;

import java.util.Map;

public abstract class AbsMiniGameResourceManager<G extends IMiniGame, V extends IMiniGameView> implements IMiniGameResourceManager<G, V> {
    /** Receives the running game's events ("FirstFrame" once its first frame is drawn); passed in startGame's extras under "GameEventCallback". */
    public interface IGameEventCallback {
        void onGameEvent(String event, Map<String, Object> args);
    }

    protected ContextWrapper mContext;

    protected AbsMiniGameResourceManager(Context context) {
        mContext = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
    }

    /** Drops the resources of every game started through this manager. */
    public abstract void clearAllGameResource();
}
