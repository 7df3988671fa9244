package com.android.ttcjpaysdk.integrated.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.StartPathTest;
import com.bytedance.eai.xspace.pay.PayManager;
import com.renrazo.campai.R;
import java.io.File;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** PayManager buys an order from the backend: the cashier shows the order and its methods and answers unpaid. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest extends StartPathTest {
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.lp)).getText().toString();
    }

    @Test
    public void theCashierShowsTheOrdersMethodsAndAnswersUnpaid() throws Exception {
        launch();
        if (driver.find("c3") != null) {
            driver.tap("c3");
        }
        awaitInit();
        Activity host = driver.top();
        JSONObject[] answer = new JSONObject[1];
        new PayManager().createOrder(host, "710", "7101", "", "{}", "sale", json -> answer[0] = json);
        assertTrue(LoginSteps.waitFor(driver, () -> answer[0] != null));

        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CJPayCounterActivity);
        Activity cashier = driver.top();
        assertEquals("英语体验课 5 节", ((TextView) cashier.findViewById(R.id.cashier_trade_name)).getText().toString());
        assertEquals("¥9.90", ((TextView) cashier.findViewById(R.id.cashier_amount)).getText().toString());
        RecyclerView list = cashier.findViewById(R.id.cj_pay_payment_method_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // usable methods in order, the card whose number is invalid last, with the error subtitle
        assertEquals("招商银行储蓄卡 (6214)", title(list, 0));
        assertEquals("零钱", title(list, 1));
        assertEquals("建设银行储蓄卡", title(list, 3));
        assertEquals("卡号异常，暂不可用", ((TextView) list.getChildAt(3).findViewById(R.id.lm)).getText().toString());
        driver.screenshot(new File("/tmp/cashier-counter.png"));

        // unpaid (SDK 102 -> code 3) for the order it created
        assertEquals(1, answer[0].getInt("pay_result_code"));
        assertEquals(3, answer[0].getInt("code"));

        // choosing a method and confirming pays nothing: the cashier closes, no second answer comes
        answer[0] = null;
        list.getChildAt(0).performClick();
        driver.tap("cashier_confirm");
        assertTrue(cashier.isFinishing());
        assertEquals(null, answer[0]);
    }
}
