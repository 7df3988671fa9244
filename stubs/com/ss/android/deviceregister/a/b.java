// Stand-in for the in-house device register (com.ss.android.deviceregister.a.b): the name of its preferences file.
package com.ss.android.deviceregister.a;

public class b {
    /** SharedPreferences file holding device_id, install_id, openudid and clientudid. */
    public static String a() {
        return "applog_stats";
    }
}
