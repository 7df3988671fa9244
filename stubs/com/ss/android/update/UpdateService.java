// Stand-in for the in-house app-update SDK (com.ss.android.update): the update service the app looks up through the service manager.
package com.ss.android.update;

public interface UpdateService {
    /** True while a check or a download runs. */
    boolean isUpdating();

    /**
     * Asks the update server for a newer release; each registered listener then gets a(status):
     * 1 an update is available, 0 none, -1 the check failed. auto marks an automatic check.
     */
    void checkUpdate(int type, OnUpdateStatusChangedListener listener, boolean auto);

    void removeUpdateStatusListener(OnUpdateStatusChangedListener listener);

    /** Reports an update dialog event: type 1 shown, 2 confirmed, 3 dismissed. */
    void reportDialogInfo(int type, boolean flag);

    /** Whether the release found by the last check must be installed. */
    boolean isForceUpdate();

    /** What the release found by the last check brings. */
    String getWhatsNew();

    /** Downloads the release found by the last check, then installs it. */
    void startDownload();

    /** Ends the update flow: a running download stops and the listeners are dropped. */
    void exitUpdate();
}
