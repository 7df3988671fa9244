// Stand-in for the xs mini-game SDK: a network request the SDK asks the host to send.
package com.tt.xs.option.g;

import java.util.Map;

public class h {
    private final String url;
    /** Method (GET, POST, HEAD, PUT, DELETE, OPTIONS). */
    public String c;
    /** Content-Encoding of the raw body, or null. */
    public String e;
    /** Request headers, or null. */
    public Map<String, String> f;
    /** Raw body of an any-method request, or null. */
    public byte[] h;
    /** Connect, write and read timeouts in ms. */
    public long i;
    public long j;
    public long k;
    /** Set by the sender: cancels the running request. */
    public volatile a_2 m;
    private final String body;
    private final String contentType;

    public h(String url, String method, String body, String contentType) {
        this.url = url;
        this.c = method;
        this.body = body;
        this.contentType = contentType;
    }

    /** The full URL. */
    public String e() {
        return url;
    }

    /** The text body of a POST. */
    public String c() {
        return body == null ? "" : body;
    }

    /** Content-Type of the body. */
    public String d() {
        return contentType;
    }

    /** Cancels a request that is running. */
    public abstract static class a_2 {
        public abstract void a();
    }
}
