/*
 * Packs mini app arguments into a keyed data entity and sends it through CrossProcessClient under
 * a named action. Methods that need an answer read it from the returned entity and fall back to
 * null or false when none comes back. The others either pass a LoginEvent callback or ignore the
 * result. Keys and action names must match what the receiving side reads.
 */
package com.tt.xs.miniapp.hostbridge;

import com.tt.xs.miniapphost.process.callback.LoginEvent;
import com.tt.xs.miniapphost.process.client.CrossProcessClient;
import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity;

/**
 * Static helpers that forward mini app requests to the host process.
 */
public class CrossProcessHostApi {

    public static void savePlatformSession(String platformSession, String miniApp) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .put("miniAppId", miniApp)
                .put("platformSession", platformSession)
                .build();
        // A null callback is passed, so no reply to the save is handled here.
        CrossProcessClient.call("savePlatformSession", data, null);
    }

    public static String getPlatformSession(String miniApp) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .put("miniAppId", miniApp)
                .build();
        CrossProcessDataEntity result = CrossProcessClient.call("getPlatformSession", data);
        if (result != null) {
            // This returns null both when the result is null and when the entity lacks the key.
            return result.getString("platformSession");
        }
        return null;
    }

    public static boolean checkHostDownloadInstall(String miniAppId, String version) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .put("miniAppId", miniAppId)
                .put("miniAppVersion", version)
                .build();
        CrossProcessDataEntity result = CrossProcessClient.call("checkHostDownloadInstallApp", data);
        if (result != null) {
            // The default is false when the key is absent, so a missing flag reads the same as a
            // negative check.
            return result.getBoolean("checkHostDownloadInstallResult", false);
        }
        return false;
    }

    public static void observeHostDownloadInstall(String miniAppId, String version, final LoginEvent loginEvent) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .put("miniAppId", miniAppId)
                .put("miniAppVersion", version)
                .build();
        // Any answer reaches the caller through loginEvent instead of a return value.
        CrossProcessClient.call("observeHostDownloadInstallApp", data, loginEvent);
    }

    public static void getLocation(LoginEvent loginEvent) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .build();
        CrossProcessClient.call("getLocation", data, loginEvent);
    }

    public static void saveSpData(String spFile, String spKey, String spValue) {
        CrossProcessDataEntity data = CrossProcessDataEntity.Builder.newBuilder()
                .put("sp_data_key", spKey)
                .put("sp_data_file", spFile)
                .put("sp_data_value", spValue)
                .build();
        // The returned entity is discarded, so the caller gets no sign the value was stored.
        CrossProcessClient.call("saveSpData", data);
    }
}
