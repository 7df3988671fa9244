// Stand-in for the in-house payment SDK (CJPay) dialogs: a message with a left and a right button.
package com.android.ttcjpaysdk.base.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class CJPayCommonDialog extends AlertDialog {
    public CJPayCommonDialog(Context context) {
        super(context);
    }
}
