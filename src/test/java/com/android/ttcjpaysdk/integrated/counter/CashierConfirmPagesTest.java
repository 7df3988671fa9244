package com.android.ttcjpaysdk.integrated.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The cashier's newer confirm pages (show styles 2 and 3) show the order and its methods; confirming pays nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierConfirmPagesTest {
    @Test
    public void theNewerConfirmPagesShowTheOrderAndAnswerUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver driver = new AppDriver(app);
        Activity host = driver.start(new Intent(app, Activity.class));
        for (int style = 2; style <= 3; style++) {
            Map<String, String> order = new HashMap<>();
            order.put("trade_no", "77");
            order.put("product_name", "英语体验课");
            order.put("total_amount", "990");
            order.put("show_style", String.valueOf(style));
            order.put("sub_pay_type_info_list", "[{sub_pay_type:'bank_card',title:'招商银行储蓄卡',card_no:'6214'},"
                    + "{sub_pay_type:'balance',title:'零钱'}]");
            order.put("paytype_items", "[{ptcode:'wx',title:'微信支付'},{ptcode:'qrcode',title:'扫码支付'},"
                    + "{ptcode:'bytepay',title:'钱包支付'}]");
            order.put("default_ptcode", "wx");
            TTCJPayResult[] answer = new TTCJPayResult[1];
            TTCJPayObserver observer = (TTCJPayObserver) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {TTCJPayObserver.class}, (p, m, a) -> {
                        if (m.getName().equals("onPayCallback")) {
                            answer[0] = (TTCJPayResult) a[0];
                        }
                        return null;
                    });
            TTCJPayUtils.getInstance().setContext(host).init();
            TTCJPayUtils.getInstance().setRequestParams(order).setObserver(observer).execute();
            driver.settle();

            Activity cashier = driver.top();
            assertTrue(String.valueOf(cashier), cashier instanceof CJPayCounterActivity);
            assertEquals("9.90", ((TextView) cashier.findViewById(R.id.mm)).getText().toString());
            assertEquals("英语体验课", ((TextView) cashier.findViewById(R.id.lr)).getText().toString());
            RecyclerView list = cashier.findViewById(R.id.l3);
            // style 2 lists the wallet's methods, style 3 the order's third-party methods
            TextView first = list.getChildAt(0).findViewById(R.id.lp);
            assertEquals(style == 2 ? "招商银行储蓄卡" : "微信支付", first.getText().toString());
            if (style == 3) { // the wallet row lists its first card under it
                View wallet = list.getChildAt(2);
                assertEquals("钱包支付", ((TextView) wallet.findViewById(R.id.js)).getText().toString());
                assertEquals("招商银行储蓄卡", ((TextView) wallet.findViewById(R.id.jw)).getText().toString());
            }
            driver.screenshot(new File("/tmp/cashier-confirm" + style + ".png"));
            assertEquals(TTCJPayResult.CODE_FAILED, answer[0].getCode());

            answer[0] = null;
            driver.tap("is");
            assertTrue(cashier.isFinishing());
            driver.settle();
            assertEquals(null, answer[0]);
        }
    }
}
