// Stand-in for the in-house payment SDK (CJPay) dialogs: what a common dialog shows and does.
package com.android.ttcjpaysdk.base.ui.dialog;

import android.app.Activity;
import android.view.View;

public class CJPayDialogBuilder {
    Activity activity;
    String content = "";
    String leftBtnStr = "";
    String rightBtnStr = "";
    View.OnClickListener leftBtnListener;
    View.OnClickListener rightBtnListener;

    public CJPayDialogBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CJPayDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public CJPayDialogBuilder setLeftBtnStr(String text) {
        leftBtnStr = text;
        return this;
    }

    public CJPayDialogBuilder setRightBtnStr(String text) {
        rightBtnStr = text;
        return this;
    }

    public CJPayDialogBuilder setLeftBtnListener(View.OnClickListener listener) {
        leftBtnListener = listener;
        return this;
    }

    public CJPayDialogBuilder setRightBtnListener(View.OnClickListener listener) {
        rightBtnListener = listener;
        return this;
    }
}
