// Stand-in for the xs mini-game SDK: the game-record module's record manager (the running mini app, the path of its recorded clip).
package com.tt.xs.miniapp.gameRecord;

import com.tt.xs.miniapp.MiniAppContext;

import java.io.File;

public class GameRecordManager {
    private static final GameRecordManager INSTANCE = new GameRecordManager();
    private volatile MiniAppContext app = new MiniAppContext();

    public static GameRecordManager getInstance() {
        return INSTANCE;
    }

    /** The running mini app (the engine sets it when a game loads). */
    public MiniAppContext getApp() {
        return app;
    }

    public void setApp(MiniAppContext app) {
        this.app = app == null ? new MiniAppContext() : app;
    }

    /** Where the screen recorder writes the running app's clip. */
    public static String getVideoPath() {
        return new File(INSTANCE.app.getFileManager().getTempDir(), "record_screen.mp4").getAbsolutePath();
    }
}
