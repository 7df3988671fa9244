// Stand-in for the xs mini-game SDK: the host's answer to a network request (an error message and cause when it failed).
package com.tt.xs.option.net;

public class RecordingListener {
    public String errorMsg;
    public Throwable throwable;
}
