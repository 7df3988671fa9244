// Stand-in for the xs mini-game SDK: the answer to a network request (status, message, body, headers, error).
package com.tt.xs.option.g;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class i {
    private String body;
    private final List<g> headers = new ArrayList<>();
    /** HTTP status, 0 when nothing was sent. */
    public int b;
    /** Status message or error text. */
    public String c;
    /** Raw body of an any-method request. */
    public byte[] d;
    /** The error, if the request failed. */
    public Throwable e;

    /** Sets the text body. */
    public void a(String body) {
        this.body = body;
    }

    /** The text body (the raw body decoded as UTF-8 when there is no text body). */
    public String a() {
        if (body == null && d != null) {
            return new String(d, StandardCharsets.UTF_8);
        }
        return body;
    }

    /** Response headers, in the order received. */
    public List<g> b() {
        return headers;
    }
}
