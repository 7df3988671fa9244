/*
 * Drives a purchase from a web page through the app.androidPay bridge call. The test logs in,
 * opens a page in WebViewActivity, and sends the bridge message the page's script would send. It
 * then confirms in the cashier activity and reads the callback the app evaluates back into the
 * WebView. The first purchase runs with the cashier's default result; the second forces a success
 * code with TTCJPayUtils.setResultCodeForTest, which resetCashier clears after each test.
 */
package com.bytedance.eai.xspace.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.sdk.bridge.BridgeCore;
import com.renrazo.campai.webview.WebViewActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** A page buys through app.androidPay: the order is created on the backend, the cashier answers, the result goes to the page. */
public class PayBridgeTest extends BackendAppTest {
    @After
    public void resetCashier() {
        TTCJPayUtils.setResultCodeForTest(null);
    }

    private JSONObject pay(WebView web) throws Exception {
        // Records the last evaluated script first, so the wait below can tell a new callback from
        // an earlier one.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        // Has the call shape the bridge reads: a call type, the callback id the answer will carry,
        // the function name and its params.
        JSONObject msg = new JSONObject().put("__msg_type", "call").put("__callback_id", "pay").put("func", "app.androidPay")
                .put("params", new JSONObject().put("goods_spu_id", "710").put("goods_sku_id", "7101").put("coupon_id", "")
                        .put("cash_desk_params", "{}").put("channel_source", "sale"));
        ((BridgeCore.PageChannel) shadowOf(web).getJavascriptInterface(BridgeCore.JS_OBJECT))._invokeMethod(msg.toString());
        // Waits until the cashier activity is on top before confirming in it.
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity));
        driver.tap("is"); // confirm: the cashier answers when it ends
        // != compares references, so any newly recorded script counts as changed. It must also
        // mention the "pay" callback id.
        assertTrue(LoginSteps.waitFor(driver, () -> shadowOf(web).getLastEvaluatedJavascript() != before
                && shadowOf(web).getLastEvaluatedJavascript().contains("\"pay\"")));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The script wraps the JSON reply in a call. The text between the first '(' and the last
        // ')' is parsed, and its __params.data holds the payment result.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getJSONObject("__params").getJSONObject("data");
    }

    @Test
    public void anOrderIsCreatedAndThePageGetsTheCashiersAnswer() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340002");
        com.bytedance.router.i.a(driver.top(), "campai://webview?url=https%3A%2F%2Fwww.host-one.example%2Fsale").a();
        driver.settle();
        WebView web = ((WebViewActivity) driver.top()).webView;

        JSONObject unpaid = pay(web);
        // Without a forced result the cashier answers with pay code 1 and data code 3, yet an
        // order id was still issued.
        assertEquals(1, unpaid.getInt("pay_result_code"));
        assertEquals(3, unpaid.getInt("code"));
        String orderId = unpaid.getString("order_id");
        assertNotEquals("", orderId);

        // Forcing success makes the second purchase report pay code 0.
        TTCJPayUtils.setResultCodeForTest(TTCJPayResult.CODE_SUCCESS);
        JSONObject paid = pay(web);
        assertEquals(0, paid.getInt("pay_result_code"));
        // Each purchase creates its own order, so the two ids differ.
        assertNotEquals(orderId, paid.getString("order_id"));
    }
}
