// Stand-in for the in-house app-update SDK (com.ss.android.update): told of check results and download progress.
package com.ss.android.update;

public interface OnUpdateStatusChangedListener {
    /** A check started (true) or was refused because one already runs (false). */
    void a(boolean started);

    /** A check ended: 1 an update is available, 0 none, -1 the check failed. */
    void a(int status);

    /** Download progress: bytes read of total. */
    void a(int progress, int total, boolean isPreDownload);

    /** A download ended, successfully or not. */
    void a(boolean success, boolean isPreDownload);

    /** A download failed with this code and message. */
    void a(int code, String message, boolean isPreDownload);
}
