// Stand-in for the lanrotec mini-game engine: fetches the game package (through the mini-game SDK's package service) and starts the game.
package com.lanrotec.minigame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameResourceManager;
import com.lanrotec.minigame.base.IMiniGameView;
import com.tt.xs.download.GameDownload;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.gameRecord.GameRecordManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.download.GamePackageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports download start, progress and success as the package service reports them, then loads the
 * game on the main thread. A blank game id fails with onGameLoadError. Once loaded, the game becomes the
 * game-record module's running app (its activity is the extras' "activity") and its first frame is reported to
 * the extras' "GameEventCallback".
 */
public class SimpleMiniGameResourceManager extends AbsMiniGameResourceManager<IMiniGame, IMiniGameView> {
    /** The games started, by id (the last one per id). */
    public static final Map<String, SimpleMiniGame> GAMES = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final List<String> started = new ArrayList<>();

    public SimpleMiniGameResourceManager(Context context) {
        super(context);
    }

    /** The same start for callers that hold a game view over a TextureView and take SimpleMiniGame. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startGame(String gameId, SurfaceMiniGameView view, GameLoadCallback<SimpleMiniGame> callback, Map<String, ?> extra) {
        startGame(gameId, (IMiniGameView) view, (GameLoadCallback) callback, extra);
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
                started.add(id);
                MiniAppContext app = new MiniAppContext();
                app.setAppInfo(new AppInfoEntity(id));
                Object activity = extra == null ? null : extra.get("activity");
                app.setCurrentActivity(activity instanceof Activity ? (Activity) activity : null);
                GameRecordManager.getInstance().setApp(app);
                callback.onGameLoadSuccess(id, game);
                Object events = extra == null ? null : extra.get("GameEventCallback");
                if (events instanceof IGameEventCallback) {
                    main.post(() -> {
                        if (!game.destroyed) ((IGameEventCallback) events).onGameEvent("FirstFrame", new HashMap<>());
                    });
                }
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
        started.remove(gameId);
    }

    @Override
    public void clearAllGameResource() {
        for (String id : new ArrayList<>(started)) clearGameResource(id);
    }
}
