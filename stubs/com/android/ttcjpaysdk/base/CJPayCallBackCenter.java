// Stand-in for the in-house payment SDK (CJPay) base: the host's callbacks (its action listener and the result code the cashier ends with).
package com.android.ttcjpaysdk.base;

import android.util.Log;

import com.android.ttcjpaysdk.ttcjpayapi.ICustomActionListener;

public final class CJPayCallBackCenter {
    private static final CJPayCallBackCenter INSTANCE = new CJPayCallBackCenter();

    /** The host's listener for the cashier's actions (none unless the host sets one). */
    public ICustomActionListener actionListener;
    private int resultCode = -1;

    public static CJPayCallBackCenter getInstance() {
        return INSTANCE;
    }

    public ICustomActionListener getActionListener() {
        return actionListener;
    }

    /** The cashier ends with this code (108: not logged in). */
    public void notifyResult(int code) {
        resultCode = code;
        Log.i("CJPayCallBackCenter", "result " + code);
    }

    public int getResultCode() {
        return resultCode;
    }
}
