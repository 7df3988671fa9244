// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): an I/O error of the Cronet stack with its trace code.
// Requests here go through OkHttp, so nothing throws it; callers still catch it.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final String traceCode;

    public CronetIOException(String message, String traceCode) {
        super(message);
        this.traceCode = traceCode;
    }

    public String getTraceCode() {
        return traceCode;
    }
}
