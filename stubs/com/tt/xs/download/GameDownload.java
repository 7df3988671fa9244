// Stand-in for the mini-game SDK (com.tt.xs) package download: the download callback and its start info.
package com.tt.xs.download;

public class GameDownload {
    /** State of a download when it starts. */
    public static class DownloadInfo {
        public final boolean fromCache;

        public DownloadInfo(boolean fromCache) {
            this.fromCache = fromCache;
        }
    }

    public interface DownloadCallback {
        void onDownloadStart(String gameId, DownloadInfo info);

        void onDownloadCancel(String gameId);

        void onDownloadSuccess(String gameId);

        void onDownloadProgress(String gameId, int progress);

        void onDownloadError(String gameId, String message, Throwable error);
    }
}
