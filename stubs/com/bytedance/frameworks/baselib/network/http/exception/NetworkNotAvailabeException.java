// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): a request failed while the device has no network.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class NetworkNotAvailabeException extends IOException {
    public NetworkNotAvailabeException(String message) {
        super(message);
    }
}
