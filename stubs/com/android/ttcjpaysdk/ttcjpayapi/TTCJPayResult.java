// Stand-in for the in-house payment SDK (CJPay): the result of a payment.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Collections;
import java.util.Map;

public class TTCJPayResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 102;
    public static final int CODE_CANCEL = 104;
    public static final int CODE_NOT_LOGIN = 108;
    public static final int CODE_NETWORK_ERROR = 109;

    private final int code;
    private final Map<String, String> callBackInfo;

    public TTCJPayResult(int code, Map<String, String> callBackInfo) {
        this.code = code;
        this.callBackInfo = callBackInfo == null ? Collections.<String, String>emptyMap() : callBackInfo;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getCallBackInfo() {
        return callBackInfo;
    }
}
