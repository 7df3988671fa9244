package com.android.ttcjpaysdk.integrated.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.ttcjpaysdk.integrated.counter.incomepay.view.CashdeskIncomeView;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.pay.PayManager;
import com.renrazo.campai.R;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Goods whose orders ask for the newer confirm pages reach them through PayManager; each shows the order and its methods, and answers unpaid on confirm, cancelled on back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierConfirmPagesTest extends BackendAppTest {
    private final JSONObject[] answer = new JSONObject[1];

    /** Buys the goods through PayManager: its cashier. */
    private Activity buy(Activity host, String spu, String sku) {
        Activity before = driver.top();
        answer[0] = null;
        new PayManager().createOrder(host, spu, sku, "", "{}", "sale", json -> answer[0] = json);
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof CJPayCounterActivity && driver.top() != before));
        return driver.top();
    }

    private static String text(Activity cashier, int row, int id) {
        RecyclerView list = cashier.findViewById(R.id.l3);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int code() throws Exception {
        assertTrue(LoginSteps.waitFor(driver, () -> answer[0] != null));
        return answer[0].getInt("code");
    }

    @Test
    public void eachGoodsReachesItsConfirmPage() throws Exception {
        Activity host = startPastPrompts();

        // 7301: PaymentConfirmWrapper lists the order's third-party methods, the first chosen
        Activity cashier = buy(host, "730", "7301");
        assertEquals("19.90", ((TextView) cashier.findViewById(R.id.mm)).getText().toString());
        assertEquals("英语体验课 10 节", ((TextView) cashier.findViewById(R.id.lr)).getText().toString());
        assertNull(cashier.findViewById(R.id.k8));
        assertNull(cashier.findViewById(R.id.jy));
        assertEquals("微信支付", text(cashier, 0, R.id.lp));
        assertEquals("支付宝", text(cashier, 1, R.id.lp));
        driver.screenshot(new File("/tmp/cashier-confirm1.png"));
        driver.tap("is");
        assertEquals(3, code());

        // 7303: PaymentConfirmWrapper2 lists the wallet's methods and offers income pay (30.00 of 49.90), on; a tap turns it off
        cashier = buy(host, "732", "7303");
        CashdeskIncomeView income = cashier.findViewById(R.id.k8);
        assertTrue(income.isShown());
        assertTrue(income.getIncomepaySwitchStatus());
        assertEquals("可用 ¥30.00", ((TextView) income.getChildAt(1)).getText().toString());
        assertEquals("30.00", ((TextView) income.getChildAt(2)).getText().toString());
        assertEquals("招商银行储蓄卡 (6214)", text(cashier, 0, R.id.lp));
        driver.screenshot(new File("/tmp/cashier-confirm2.png"));
        driver.tap("k8");
        assertFalse(income.getIncomepaySwitchStatus());
        driver.tap("is");
        assertEquals(3, code());

        // 7304: PaymentConfirmWrapper4 lists the third-party methods and the wallet row with its first card; back cancels
        cashier = buy(host, "733", "7304");
        assertNotNull(cashier.findViewById(R.id.jy));
        assertEquals("微信支付", text(cashier, 0, R.id.lp));
        assertEquals("钱包支付", text(cashier, 2, R.id.js));
        assertEquals("招商银行储蓄卡 (6214)", text(cashier, 2, R.id.jw));
        driver.screenshot(new File("/tmp/cashier-confirm4.png"));
        driver.back();
        assertEquals(2, code());
    }

    @Test
    @Config(qualifiers = "land")
    public void theWalletPageInLandscapeOffersIncomePayAndConfirms() throws Exception {
        Activity host = startPastPrompts();

        // 7303 in landscape: income pay is offered as in portrait; with it off the chosen card pays
        Activity cashier = buy(host, "732", "7303");
        CashdeskIncomeView income = cashier.findViewById(R.id.k8);
        assertTrue(income.isShown());
        driver.tap("k8");
        assertFalse(income.getIncomepaySwitchStatus());
        driver.tap("is");
        assertEquals(3, code());
    }
}
