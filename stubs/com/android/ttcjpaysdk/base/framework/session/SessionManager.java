// Stand-in for the in-house payment SDK (CJPay) session under its other package: the same session; its current code is
// the result the cashier was last told (-1: none).
package com.android.ttcjpaysdk.base.framework.session;

import com.android.ttcjpaysdk.base.CJPayCallBackCenter;

public final class SessionManager {
    private SessionManager() {
    }

    public static int currentCode() {
        return CJPayCallBackCenter.getInstance().getResultCode();
    }

    public static String getSessionValue() {
        return com.android.ttcjpaysdk.base.framework.core.session.SessionManager.getSessionValue();
    }
}
