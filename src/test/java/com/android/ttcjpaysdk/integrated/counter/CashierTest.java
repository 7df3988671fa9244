package com.android.ttcjpaysdk.integrated.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.pay.PayManager;
import com.renrazo.campai.R;
import java.io.File;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** PayManager buys an order from the backend: the cashier shows the order on its confirm page, its methods behind "more", and answers unpaid on confirm, cancelled on back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest extends BackendAppTest {
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.lp)).getText().toString();
    }

    @Test
    public void theCashierShowsTheOrdersMethodsAndAnswersUnpaid() throws Exception {
        Activity host = startPastPrompts();
        JSONObject[] answer = new JSONObject[1];
        new PayManager().createOrder(host, "710", "7101", "", "{}", "sale", json -> answer[0] = json);
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof CJPayCounterActivity));

        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CJPayCounterActivity);
        Activity cashier = driver.top();
        // first the confirm page: amount, trade name, the first three methods and a "more" row, confirm
        assertEquals("9.90", ((TextView) cashier.findViewById(R.id.mm)).getText().toString());
        assertEquals("英语体验课 5 节", ((TextView) cashier.findViewById(R.id.lr)).getText().toString());
        assertEquals("确认支付", ((TextView) cashier.findViewById(R.id.is)).getText().toString());
        RecyclerView confirmList = cashier.findViewById(R.id.l3);
        assertEquals(4, confirmList.getAdapter().getItemCount());
        assertEquals("招商银行储蓄卡 (6214)", title(confirmList, 0));
        driver.screenshot(new File("/tmp/cashier2-confirm.png"));

        // customer service: the help icon opens the popup; QQ is copied, the phone number opens the dialer
        driver.tap("m7");
        assertTrue(cashier.findViewById(R.id.j2).isShown());
        driver.screenshot(new File("/tmp/cashier2-service.png"));
        driver.tap("cj_pay_service_qq_button");
        assertEquals("10000", ((ClipboardManager) cashier.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        driver.tap("cj_pay_service_tel_button");
        List<Dialog> dialogs = driver.shownDialogs();
        ((AlertDialog) dialogs.get(dialogs.size() - 1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(cashier).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        driver.settle();
        driver.tap("cj_pay_service_close");
        assertTrue(!cashier.findViewById(R.id.j2).isShown());

        // the "more" row opens the full method list
        confirmList.scrollToPosition(3);
        driver.settle();
        confirmList.findViewHolderForAdapterPosition(3).itemView.performClick();
        driver.settle();
        RecyclerView list = cashier.findViewById(R.id.cj_pay_payment_method_recycler_view);
        assertTrue(list.isShown());
        assertEquals(4, list.getAdapter().getItemCount());
        // usable methods in order, the card whose number is invalid last, with the error subtitle
        assertEquals("招商银行储蓄卡 (6214)", title(list, 0));
        assertEquals("零钱", title(list, 1));
        assertEquals("建设银行储蓄卡", title(list, 3));
        assertEquals("卡号异常，暂不可用", ((TextView) list.getChildAt(3).findViewById(R.id.lm)).getText().toString());
        driver.screenshot(new File("/tmp/cashier-counter.png"));

        // choosing a method and confirming pays nothing: the cashier closes and answers unpaid (SDK 102 -> code 3)
        list.getChildAt(0).performClick();
        driver.back();
        assertTrue(confirmList.isShown());
        assertEquals(null, answer[0]);
        driver.tap("is");
        assertTrue(LoginSteps.waitFor(driver, () -> answer[0] != null));
        assertEquals(1, answer[0].getInt("pay_result_code"));
        assertEquals(3, answer[0].getInt("code"));

        // leaving the cashier by back answers cancelled (SDK 104 -> code 2)
        answer[0] = null;
        new PayManager().createOrder(host, "710", "7101", "", "{}", "sale", json -> answer[0] = json);
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof CJPayCounterActivity && driver.top() != cashier));
        driver.back();
        assertTrue(LoginSteps.waitFor(driver, () -> answer[0] != null));
        assertEquals(2, answer[0].getInt("code"));
    }
}
