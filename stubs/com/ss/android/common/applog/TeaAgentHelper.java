// Stand-in for the in-house event logger (AppLog/TeaAgent): registers device-registration listeners.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.e;

public class TeaAgentHelper {
    public static void addOnDeviceConfigUpdateListener(e.a_2 listener) {
        AppLog.addDeviceListener(listener);
    }
}
