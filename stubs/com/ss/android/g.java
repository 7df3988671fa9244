// Stand-in for the passport SDK's HTTP response: status message, status code, headers and body.
package com.ss.android;

import java.util.List;

public class g {
    public final String a;
    public final int b;
    public final List<f> c;
    public final String d;

    public g(String statusMessage, int code, List<f> headers, String body) {
        this.a = statusMessage;
        this.b = code;
        this.c = headers;
        this.d = body;
    }
}
