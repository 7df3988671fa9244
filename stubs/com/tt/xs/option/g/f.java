// Stand-in for the xs mini-game SDK: the state of a host download (task, status, message, error), filled as it runs.
package com.tt.xs.option.g;

public class f {
    /** The running download. */
    public volatile com.tt.xs.miniapp.net.DownloadManager.Task a;
    public volatile int b;
    public volatile String c;
    public volatile Throwable e;
}
