// Stand-in for the xs mini-game SDK: a host download; its progress listener.
package com.tt.xs.option.net;

public class DownloadTask {
    public interface ProgressListener {
    }
}
