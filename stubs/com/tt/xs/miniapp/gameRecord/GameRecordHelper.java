// Stand-in for the xs mini-game SDK: the game-record helper; its mini-app context is the record manager's running app.
package com.tt.xs.miniapp.gameRecord;

import com.tt.xs.miniapp.MiniAppContext;

public class GameRecordHelper {
    private static final GameRecordHelper INSTANCE = new GameRecordHelper();

    public static GameRecordHelper getInstance() {
        return INSTANCE;
    }

    public MiniAppContext getMiniAppContext() {
        return GameRecordManager.getInstance().getApp();
    }
}
