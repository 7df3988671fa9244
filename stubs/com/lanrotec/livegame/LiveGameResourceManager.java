// Stand-in for the lanrotec live-stream game engine: starts a live game the way the mini-game manager starts a mini game.
package com.lanrotec.livegame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameView;

import java.util.Map;

public class LiveGameResourceManager implements IMiniGameResourceManager<IMiniGame, IMiniGameView> {
    private final Handler main = new Handler(Looper.getMainLooper());

    public LiveGameResourceManager(Context context) {
    }

    @Override
    public void startGame(final String gameId, final IMiniGameView view, final GameLoadCallback<IMiniGame> callback, Map<String, ?> extra) {
        main.post(() -> {
            if (gameId == null || gameId.trim().isEmpty()) {
                callback.onGameLoadError(gameId, "game id is empty", new IllegalArgumentException("game id is empty"));
                return;
            }
            callback.onDownloadStart(gameId, () -> { });
            callback.onDownloadingProgress(gameId, 100);
            callback.onDownloadSuccess(gameId);
            callback.onGameLoadSuccess(gameId, new LiveStreamGame(gameId, view));
        });
    }

    @Override
    public void clearGameResource(String gameId) {
    }
}
