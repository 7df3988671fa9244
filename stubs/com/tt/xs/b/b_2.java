// Stand-in for the mini-game SDK (com.tt.xs) under its obfuscated names: b_2.c is the package download callback, b_2.a_2 its start info.
package com.tt.xs.b;

import com.tt.xs.download.GameDownload;

public class b_2 {
    public static class a_2 extends GameDownload.DownloadInfo {
        public a_2(boolean fromCache) {
            super(fromCache);
        }
    }

    public interface c extends GameDownload.DownloadCallback {
        void onDownloadStart(String gameId, a_2 status);

        @Override
        default void onDownloadStart(String gameId, GameDownload.DownloadInfo info) {
            onDownloadStart(gameId, info instanceof a_2 ? (a_2) info : new a_2(info != null && info.fromCache));
        }
    }
}
