// Stand-in for the lanrotec mini-game engine: downloads a game's package and starts the game.
package com.lanrotec.minigame.base;

import java.util.Map;

public interface IMiniGameResourceManager<G extends IMiniGame, V extends IMiniGameView> {
    interface IGamePreloadTask {
        void cancel();
    }

    interface GameLoadCallback<G extends IMiniGame> {
        void onDownloadStart(String gameId, IGamePreloadTask task);

        void onDownloadingProgress(String gameId, int progress);

        void onDownloadSuccess(String gameId);

        void onDownloadError(String gameId, String message, Throwable error);

        void onDownloadCancel(String gameId);

        void onGameLoadSuccess(String gameId, G game);

        void onGameLoadError(String gameId, String message, Throwable error);
    }

    void startGame(String gameId, V view, GameLoadCallback<G> callback, Map<String, ?> extra);

    void clearGameResource(String gameId);
}
