// Stand-in for the xs mini-game SDK: the context of one running mini app (here only its download manager).
package com.tt.xs.miniapp;

import com.tt.xs.miniapp.net.DownloadManager;

public class MiniAppContext {
    private final DownloadManager downloadManager = new DownloadManager();

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
