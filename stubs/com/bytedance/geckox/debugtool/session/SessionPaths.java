// Stand-in for the GeckoX resource-package SDK: where the network log's session files are (one JSON file per request).
package com.bytedance.geckox.debugtool.session;

import android.content.Context;

import java.io.File;

public final class SessionPaths {
    private SessionPaths() {
    }

    public static File getSessionDir(Context context) {
        return new File(context.getFilesDir(), "gecko-debug-info/sessions");
    }
}
