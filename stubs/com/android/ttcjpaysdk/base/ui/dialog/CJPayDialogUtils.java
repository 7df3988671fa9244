// Stand-in for the in-house payment SDK (CJPay) dialogs: builds a common dialog from a builder.
package com.android.ttcjpaysdk.base.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

public final class CJPayDialogUtils {
    private CJPayDialogUtils() {
    }

    public static CJPayDialogBuilder getDefaultBuilder(Activity activity) {
        return new CJPayDialogBuilder().setActivity(activity);
    }

    public static CJPayCommonDialog initDialog(CJPayDialogBuilder builder) {
        CJPayCommonDialog dialog = new CJPayCommonDialog(builder.activity);
        dialog.setMessage(builder.content);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.leftBtnStr, (d, w) -> click(builder.leftBtnListener, dialog));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.rightBtnStr, (d, w) -> click(builder.rightBtnListener, dialog));
        return dialog;
    }

    private static void click(View.OnClickListener listener, CJPayCommonDialog dialog) {
        if (listener != null) {
            listener.onClick(dialog.getWindow() == null ? null : dialog.getWindow().getDecorView());
        }
    }
}
