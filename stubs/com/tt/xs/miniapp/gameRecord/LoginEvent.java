// Stand-in for the xs mini-game SDK: the game-record module's access to the running app (its context is the record manager's running app).
package com.tt.xs.miniapp.gameRecord;

import com.tt.xs.miniapp.MiniAppContext;

public class LoginEvent {
    private static final LoginEvent INSTANCE = new LoginEvent();

    public static LoginEvent getInstance() {
        return INSTANCE;
    }

    public MiniAppContext getAppContext() {
        return GameRecordManager.getInstance().getApp();
    }
}
