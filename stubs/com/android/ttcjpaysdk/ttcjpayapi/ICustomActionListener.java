// Stand-in for the in-house payment SDK (CJPay) entry: the host's listener for cashier actions.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

public interface ICustomActionListener {
    enum ActionType {
        CASHIER_CONFIRM_CLICK
    }

    void onAction(ActionType type, Map<String, String> params);
}
