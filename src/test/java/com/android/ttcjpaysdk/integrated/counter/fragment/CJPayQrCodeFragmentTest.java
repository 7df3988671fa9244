/*
 * Drives the cashier's scan-to-pay page against the backend. PayManager creates an order, which
 * opens the counter activity, and a tap selects the QR method. The test then checks the page's
 * code image and texts, and that the fragment's poller keeps running while the trade stays unpaid.
 * Finally, going back must hand the order callback an answer with code 2.
 */
package com.android.ttcjpaysdk.integrated.counter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.pay.PayManager;
import com.renrazo.campai.R;
import java.io.File;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Goods 7305's order chooses scan-to-pay first: confirming opens the QR page with the order's code, which polls the unpaid trade; back cancels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CJPayQrCodeFragmentTest extends BackendAppTest {
    @Test
    public void theQrPageShowsTheCodeAndKeepsPollingUnpaid() throws Exception {
        startPastPrompts();
        JSONObject[] answer = new JSONObject[1];
        // The callback's answer is kept in a one-element array because a lambda can only write
        // through an effectively final reference; it stays null until the order ends.
        new PayManager().createOrder(driver.top(), "734", "7305", "", "{}", "sale", json -> answer[0] = json);
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof CJPayCounterActivity));
        Activity cashier = driver.top();

        driver.tap("is"); // scan-to-pay is chosen first
        View page = cashier.findViewById(R.id.cashier_qr_page);
        ImageView qrCode = page.findViewById(R.id.ly);
        // the code's image loads from the server off the main thread
        LoginSteps.waitFor(Duration.ZERO, Duration.ofMillis(20), () -> qrCode.getDrawable() != null);
        assertNotNull(qrCode.getDrawable());
        assertEquals("9.90", ((TextView) page.findViewById(R.id.mm)).getText().toString());
        assertEquals("英语口语体验课", ((TextView) page.findViewById(R.id.lr)).getText().toString());
        assertEquals("保存图片到相册", ((TextView) page.findViewById(R.id.lv)).getText().toString());

        // The cast assumes the QR fragment is the activity's first fragment; any other fragment
        // there makes it throw ClassCastException.
        CJPayQrCodeFragment qr = (CJPayQrCodeFragment) ((FragmentActivity) cashier).getSupportFragmentManager().getFragments().get(0);
        // Seven seconds of app time at one poll per two seconds gives polls near 2, 4 and 6 s,
        // hence the lower bound of three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(qr.getWrapper().getPoller().getPollCount() >= 3); // every 2 s
        assertTrue(qr.getWrapper().getPoller().isRunning());
        assertFalse(cashier.isFinishing()); // unpaid: the page stays
        driver.screenshot(new File("/tmp/cashier-qrcode.png"));

        driver.back();
        // The answer only arrives after the back press closes the cashier, so the screen is
        // settled until the callback has written the array.
        assertTrue(LoginSteps.waitFor(driver, () -> answer[0] != null));
        assertEquals(2, answer[0].getInt("code")); // left unpaid: cancelled
    }
}
