// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): a request as interceptors see it: method b, URL c,
// headers d, body e, plus the per-call options read from the service method's arguments.
package com.bytedance.retrofit2.b;

import com.bytedance.retrofit2.mime.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    public final String b;
    public final String c;
    public final List<com.bytedance.retrofit2.b.b> d;
    public final g e;
    /** Largest body to read, or -1 for no limit. */
    public final int maxLength;
    /** Whether TTNet's common query parameters are appended before sending. */
    public final boolean addCommonParams;
    /** A com.bytedance.ttnet.d.e (timeouts) or any other request context; may be null. */
    public final Object extraInfo;

    public c(String method, String url, List<com.bytedance.retrofit2.b.b> headers, g body) {
        this(method, url, headers, body, -1, true, null);
    }

    public c(String method, String url, List<com.bytedance.retrofit2.b.b> headers, g body,
             int maxLength, boolean addCommonParams, Object extraInfo) {
        this.b = method;
        this.c = url;
        this.d = headers == null ? Collections.<com.bytedance.retrofit2.b.b>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(headers));
        this.e = body;
        this.maxLength = maxLength;
        this.addCommonParams = addCommonParams;
        this.extraInfo = extraInfo;
    }

    public String getMethod() {
        return b;
    }

    public String getUrl() {
        return c;
    }

    public List<com.bytedance.retrofit2.b.b> getHeaders() {
        return d;
    }

    public g getBody() {
        return e;
    }

    /** First header with this name (case-insensitive), or null. */
    public com.bytedance.retrofit2.b.b a(String name) {
        for (com.bytedance.retrofit2.b.b h : d) {
            if (h != null && h.b != null && h.b.equalsIgnoreCase(name)) return h;
        }
        return null;
    }

    /** Copy with another URL and header list (for interceptors that rewrite the request). */
    public c a(String url, List<com.bytedance.retrofit2.b.b> headers) {
        return new c(b, url, headers, e, maxLength, addCommonParams, extraInfo);
    }

    @Override
    public String toString() {
        return b + " " + c;
    }
}
