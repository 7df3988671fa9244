// Stand-in for the xs mini-game SDK: calls from the game process to the host process; game and host share one process here, so the host's side
// (platform sessions, sp data) is kept in this process.
package com.tt.xs.miniapphost.process.client;

import com.tt.xs.miniapphost.process.callback.LoginEvent;
import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrossProcessClient {
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, String> SP = new ConcurrentHashMap<>();

    private CrossProcessClient() {
    }

    public static CrossProcessDataEntity call(String type, CrossProcessDataEntity data) {
        String app = data == null ? null : data.getString("miniAppId");
        switch (type) {
            case "savePlatformSession":
                if (app != null) {
                    String session = data.getString("platformSession");
                    if (session == null) SESSIONS.remove(app);
                    else SESSIONS.put(app, session);
                }
                return null;
            case "getPlatformSession":
                String session = app == null ? null : SESSIONS.get(app);
                return session == null ? null : CrossProcessDataEntity.Builder.newBuilder().put("platformSession", session).build();
            case "saveSpData":
                String value = data.getString("sp_data_value");
                String key = data.getString("sp_data_file") + "/" + data.getString("sp_data_key");
                if (value == null) SP.remove(key);
                else SP.put(key, value);
                return null;
            case "checkHostDownloadInstallApp":
                // The host installs no apps for mini games.
                return CrossProcessDataEntity.Builder.newBuilder().put("checkHostDownloadInstallResult", false).build();
            default:
                return null;
        }
    }

    public static void call(String type, CrossProcessDataEntity data, LoginEvent callback) {
        CrossProcessDataEntity result = call(type, data);
        if (callback != null) callback.onIpcCallback(result);
    }
}
