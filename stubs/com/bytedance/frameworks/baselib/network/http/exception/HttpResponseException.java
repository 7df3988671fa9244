// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): an HTTP status outside 2xx.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "HttpResponseException{statusCode=" + statusCode + ", message=" + getMessage() + "}";
    }
}
