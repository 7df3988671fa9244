/*
 * Opens the home tab activity on the tab named study_tab and waits for the list to fill from
 * BackendServer. It then checks the greeting, the five rows and a formal course's label, and taps
 * that course. rowShowing scrolls row by row, so rows off screen are bound before they are
 * searched. The purchase check reads the last Intent the driver recorded.
 */
package com.bytedance.eai.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.entrance.main.HomeTabActivity;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.study.StudySteps;
import com.renrazo.campai.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The sale tab: the banner and the courses of /v2/sell_home, and a course tap opening its purchase page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaleFragmentTest extends BackendAppTest {
    /**
     * Shared entry: it starts the app, opens the tab by route and asserts HomeTabActivity is on
     * top before casting, so a wrong screen fails with its name rather than a ClassCastException.
     */
    private HomeTabActivity openSaleTab() {
        LoginSteps.startApp(driver, app);
        open("//main?tab_name=study_tab");
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HomeTabActivity);
        return (HomeTabActivity) driver.top();
    }

    @Test
    public void theCoursesOfTheSaleHomeShowAndATapOpensThePurchasePage() throws Exception {
        HomeTabActivity home = openSaleTab();
        // The loop after this waits at most 20 × 100 ms = 2 s and stops as soon as a row exists;
        // it does not fail on timeout, and the count assertion below catches an empty list.
        RecyclerView list = home.findViewById(R.id.a85);
        // the reply comes over the network: let app time pass until the list is filled (bounded)
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        assertEquals("你好，小米粒", ((TextView) home.findViewById(R.id.ahz)).getText().toString());
        // the banner row, the trial-course grid, the formal-course title and two formal courses
        assertEquals(5, list.getAdapter().getItemCount());
        driver.screenshot(new File("/tmp/tabs-sale.png"));
        assertNotNull(StudySteps.rowShowing(driver, list, "英语体验课 5 节"));
        assertNotNull(StudySteps.rowShowing(driver, list, "系统课"));
        View formal = StudySteps.rowShowing(driver, list, "语文系统课 · 半年");
        assertNotNull(formal);
        // ais in the formal row must read the subject shown for that course.
        assertEquals("语文", ((TextView) formal.findViewById(R.id.ais)).getText().toString());
        driver.screenshot(new File("/tmp/tabs-sale-scrolled.png"));

        formal.performClick();
        driver.settle();
        List<Intent> started = driver.started();
        Intent purchase = started.get(started.size() - 1);
        assertTrue(String.valueOf(purchase), purchase.getComponent().getClassName().endsWith("WebViewActivity"));
        // The started WebViewActivity must carry a url extra ending in goods/7202.html.
        assertTrue(purchase.getStringExtra("url"), purchase.getStringExtra("url").endsWith("/static/page/goods/7202.html"));
    }
}
