// Stand-in for the in-house device register (com.ss.android.deviceregister.e): start flags, id loading and the registration listener.
package com.ss.android.deviceregister;

import com.ss.android.common.applog.AppLog;

public class e {
    private static volatile boolean sInitWithActivity;
    private static volatile boolean sAnonymous;

    /** Listener told when the device ids are loaded from storage or newly registered. */
    public interface a_2 {
        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onDidLoadLocally(boolean success);
    }

    /** Start flags, set before the logger starts. */
    public static void a(boolean initWithActivity, boolean anonymous) {
        sInitWithActivity = initWithActivity;
        sAnonymous = anonymous;
    }

    /** Makes sure the stored ids are loaded, so common parameters can carry them. */
    public static void m() {
        AppLog.loadIds(AppLog.context());
    }

    public static boolean isAnonymous() {
        return sAnonymous;
    }

    public static boolean isInitWithActivity() {
        return sInitWithActivity;
    }
}
