// Stand-in for the in-house plugin framework (Mira, com.bytedance.mira.pm.c): the installed plugins and their versions (none are shipped with this app).
package com.bytedance.mira.pm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {
    private static final Map<String, Integer> sInstalled = new ConcurrentHashMap<>();

    /** Package names of the installed plugins. */
    public static List<String> b() {
        return new ArrayList<>(sInstalled.keySet());
    }

    /** Installed version of pkg, -1 when it is not installed. */
    public static int c(String pkg) {
        Integer version = pkg == null ? null : sInstalled.get(pkg);
        return version == null ? -1 : version;
    }

    /** Records pkg as installed at versionCode. */
    public static void a(String pkg, int versionCode) {
        if (pkg != null) {
            sInstalled.put(pkg, versionCode);
        }
    }
}
