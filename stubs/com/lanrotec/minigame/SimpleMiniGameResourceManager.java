// Stand-in for the lanrotec mini-game engine: fetches the game package (through the mini-game SDK's package service) and starts the game.
package com.lanrotec.minigame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameView;
import com.tt.xs.download.GameDownload;
import com.tt.xs.download.GamePackageService;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports download start, progress and success as the package service reports them, then loads the
 * game on the main thread. A blank game id fails with onGameLoadError.
 */
public class SimpleMiniGameResourceManager implements IMiniGameResourceManager<IMiniGame, IMiniGameView> {
    /** The games started, by id (the last one per id). */
    public static final Map<String, SimpleMiniGame> GAMES = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public SimpleMiniGameResourceManager(Context context) {
    }

    @Override
    public void startGame(final String gameId, final IMiniGameView view, final GameLoadCallback<IMiniGame> callback, Map<String, ?> extra) {
        if (gameId == null || gameId.trim().isEmpty()) {
            main.post(() -> callback.onGameLoadError(gameId, "game id is empty", new IllegalArgumentException("game id is empty")));
            return;
        }
        new GamePackageService().preloadGamePackage(gameId, new GameDownload.DownloadCallback() {
            @Override public void onDownloadStart(String id, GameDownload.DownloadInfo info) {
                callback.onDownloadStart(id, () -> { });
            }
            @Override public void onDownloadProgress(String id, int progress) {
                callback.onDownloadingProgress(id, progress);
            }
            @Override public void onDownloadSuccess(String id) {
                callback.onDownloadSuccess(id);
                SimpleMiniGame game = new SimpleMiniGame(id, view);
                GAMES.put(id, game);
                callback.onGameLoadSuccess(id, game);
            }
            @Override public void onDownloadError(String id, String message, Throwable error) {
                callback.onDownloadError(id, message, error);
                callback.onGameLoadError(id, message, error);
            }
            @Override public void onDownloadCancel(String id) {
                callback.onDownloadCancel(id);
            }
        });
    }

    @Override
    public void clearGameResource(String gameId) {
        GAMES.remove(gameId);
    }
}
