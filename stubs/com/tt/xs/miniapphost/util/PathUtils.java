// Stand-in for the xs mini-game SDK: the SDK's default file path (an output file in the host's cache).
package com.tt.xs.miniapphost.util;

import android.app.Application;

import com.tt.xs.miniapphost.MiniAppManager;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    public static String getDefaultPath() {
        Application app = MiniAppManager.getInst().getApplicationContext();
        File dir = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "preEditedShareVideo.mp4").getAbsolutePath();
    }
}
