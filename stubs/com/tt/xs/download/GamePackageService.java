// Stand-in for the mini-game SDK (com.tt.xs) package service: the stand-in game engine needs no package, so a preload completes at once.
package com.tt.xs.download;

import android.os.Handler;
import android.os.Looper;

import com.tt.xs.b.b_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GamePackageService {
    private static final Set<String> sReady = Collections.synchronizedSet(new HashSet<String>());

    /** Reports start, 100 % and success on the main thread; a blank game id is an error. */
    public void preloadGamePackage(final String gameId, final GameDownload.DownloadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (gameId == null || gameId.trim().isEmpty()) {
                    callback.onDownloadError(gameId, "empty game id", new IllegalArgumentException("empty game id"));
                    return;
                }
                callback.onDownloadStart(gameId, new b_2.a_2(sReady.contains(gameId)));
                callback.onDownloadProgress(gameId, 100);
                sReady.add(gameId);
                callback.onDownloadSuccess(gameId);
            }
        });
    }

    public static boolean isReady(String gameId) {
        return sReady.contains(gameId);
    }
}
