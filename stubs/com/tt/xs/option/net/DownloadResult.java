// Stand-in for the xs mini-game SDK: the result of a host download (an error message and cause when it failed).
package com.tt.xs.option.net;

public class DownloadResult {
    public String errorMsg;
    public Throwable throwable;
}
