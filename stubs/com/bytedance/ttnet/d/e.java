// Stand-in for TTNet (com.bytedance.ttnet): a per-request context. The timeouts (ms, 0 = the client's)
// are applied to the OkHttp call; the counters are reported to the monitor.
package com.bytedance.ttnet.d;

public class e {
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
    public int cdn_request_num;
    public int https_to_http;
}
