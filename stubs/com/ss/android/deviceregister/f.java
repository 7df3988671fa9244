// Stand-in for the in-house device register (com.ss.android.deviceregister.f): the device's current ids.
package com.ss.android.deviceregister;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

public class f {
    private final String deviceId;
    private final String installId;

    private f(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }

    /** The ids known now (stored ones are loaded first); null without a context. */
    public static f a(Context context) {
        if (context == null) {
            return null;
        }
        AppLog.loadIds(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return new f(AppLog.getServerDeviceId(), AppLog.getInstallId());
    }

    /** Install id. */
    public String a() {
        return installId;
    }

    /** Device id. */
    public String b() {
        return deviceId;
    }
}
