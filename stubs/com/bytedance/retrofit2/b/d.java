// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the raw HTTP response: URL b, status c, reason d,
// headers e and body f (kept as bytes, so it can be read again).
package com.bytedance.retrofit2.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d {
    public final String b;
    public final int c;
    public final String d;
    public final List<com.bytedance.retrofit2.b.b> e;
    public final com.bytedance.retrofit2.mime.f f;

    public d(String url, int status, String reason, List<com.bytedance.retrofit2.b.b> headers,
             com.bytedance.retrofit2.mime.f body) {
        this.b = url;
        this.c = status;
        this.d = reason;
        this.e = headers == null ? Collections.<com.bytedance.retrofit2.b.b>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(headers));
        this.f = body;
    }

    public String getUrl() {
        return b;
    }

    public int getStatus() {
        return c;
    }

    public String getReason() {
        return d;
    }

    public List<com.bytedance.retrofit2.b.b> getHeaders() {
        return e;
    }

    public com.bytedance.retrofit2.mime.f getBody() {
        return f;
    }
}
