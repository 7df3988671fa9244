// Stand-in for the xs mini-game SDK: the host app's resources.
package com.tt.xs.miniapphost.util;

import com.tt.xs.miniapphost.MiniAppManager;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return MiniAppManager.getInst().getApplicationContext().getString(resId);
    }
}
