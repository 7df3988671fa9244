// Stand-in for the in-house payment SDK (CJPay) cashier core: the dialog confirming a payment made with income (title, trade, text, cancel/confirm).
package com.android.ttcjpaysdk.integrated.counter.incomepay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IncomePayDialog extends Dialog {
    public IncomePayDialog(Context context, String title, String tradeName, String content,
            View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {title, tradeName, content}) {
            TextView line = new TextView(context);
            line.setText(text);
            root.addView(line);
        }
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(cancelListener);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(confirmListener);
        root.addView(cancel);
        root.addView(confirm);
        setContentView(root);
    }
}
