package com.android.ttcjpaysdk.integrated.counter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Choosing the scan-to-pay row and confirming opens the QR page: it shows the order's code and keeps polling the unpaid trade. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CJPayQrCodeFragmentTest {
    @Test
    public void theQrPageShowsTheCodeAndKeepsPollingUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver driver = new AppDriver(app);
        Activity host = driver.start(new Intent(app, Activity.class));
        Bitmap code = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 21 * 21; i++) {
            code.setPixel(i % 21, i / 21, (i % 21 / 3 + i / 63) % 2 == 0 ? Color.BLACK : Color.WHITE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        code.compress(Bitmap.CompressFormat.PNG, 100, png);
        Map<String, String> order = new HashMap<>();
        order.put("trade_no", "78");
        order.put("product_name", "英语体验课");
        order.put("total_amount", "990");
        order.put("show_style", "3");
        order.put("paytype_items", "[{ptcode:'wx',title:'微信支付'},{ptcode:'qrcode',title:'扫码支付'}]");
        order.put("default_ptcode", "wx");
        order.put("qrcode_data", new JSONObject().put("share_image_switch", true).put("share_desc", "到相册")
                .put("image_url", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)).toString());
        TTCJPayUtils.getInstance().setContext(host).init();
        TTCJPayUtils.getInstance().setRequestParams(order).execute();
        driver.settle();
        Activity cashier = driver.top();
        assertTrue(String.valueOf(cashier), cashier instanceof CJPayCounterActivity);

        androidx.recyclerview.widget.RecyclerView methods = cashier.findViewById(R.id.l3);
        methods.getChildAt(1).performClick(); // choose the scan-to-pay row
        driver.settle();
        driver.tap("is");
        View page = cashier.findViewById(R.id.cashier_qr_page);
        ImageView qrCode = page.findViewById(R.id.ly);
        for (int i = 0; i < 250 && qrCode.getDrawable() == null; i++) {
            Thread.sleep(20); // the code's image loads off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(qrCode.getDrawable());
        assertEquals("9.90", ((TextView) page.findViewById(R.id.mm)).getText().toString());
        assertEquals("英语体验课", ((TextView) page.findViewById(R.id.lr)).getText().toString());
        assertEquals("保存图片到相册", ((TextView) page.findViewById(R.id.lv)).getText().toString());

        CJPayQrCodeFragment qr = (CJPayQrCodeFragment) ((FragmentActivity) cashier).getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(qr.getWrapper().getPoller().getPollCount() >= 3); // every 2 s
        assertTrue(qr.getWrapper().getPoller().isRunning());
        assertFalse(cashier.isFinishing()); // unpaid: the page stays
        driver.screenshot(new File("/tmp/cashier-qrcode.png"));
    }
}
