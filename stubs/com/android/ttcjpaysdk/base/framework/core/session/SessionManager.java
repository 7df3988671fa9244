// Stand-in for the in-house payment SDK (CJPay) session: the id of the cashier session.
package com.android.ttcjpaysdk.base.framework.core.session;

public final class SessionManager {
    private static final String SESSION = String.valueOf(System.currentTimeMillis());

    private SessionManager() {
    }

    public static String getSessionValue() {
        return SESSION;
    }
}
