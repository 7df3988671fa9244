package com.renrazo.campai.entrance.ordersupplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** After purchase: WeChat → schedule (the pick is checked and booked) → finish with the booked lessons. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderSupplementActivityTest extends BackendAppTest {
    @BeforeClass
    public static void inServerZone() {
        // the phone is in the server's time zone (the booked times read the same on both), from before the app starts:
        // the first thread to read the default zone sets it from user.timezone, and an app thread doing so while a test
        // set it would undo that
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void stepsInOrder() throws Exception {
        OrderSupplementActivity screen = (OrderSupplementActivity) driver.start(
                new Intent(app, OrderSupplementActivity.class).putExtra("order_id", "77"));
        OrderSupplementPresenter presenter = (OrderSupplementPresenter) screen.presenter;
        // WeChat: the guide bubbles, then the teacher's WeChat card; copying it shows "next"
        LoginSteps.waitFor(driver, () -> ((LinearLayout) driver.find("va")).getChildCount() == 4);
        assertEquals(OrderSupplementPresenter.PAGE_WECHAT, presenter.getPageState());
        assertEquals(View.VISIBLE, driver.find("s9").getVisibility());
        assertEquals("campai_lily01", text("tvWeChatId"));
        driver.screenshot(new File("/tmp/rzentry-order-wechat.png"));
        driver.tap("btnCopyCheckInfo");
        assertEquals(View.VISIBLE, driver.find("g0").getVisibility());
        driver.tap("g0");
        // schedule: the offer with its recommended section picked; confirm books it
        assertEquals(OrderSupplementPresenter.PAGE_SCHEDULE, presenter.getPageState());
        LoginSteps.waitFor(driver, () -> driver.find("jj") != null && ((GridView) driver.find("jj")).getChildCount() == 4);
        assertEquals("选择固定上课时间", text("a8g"));
        assertTrue(driver.find("dr").isEnabled());
        // the book's cover turns (a view animation runs as the screen is drawn), showing the step
        driver.screenshot(new File("/tmp/rzentry-order-schedule.png"));
        driver.settle();
        driver.screenshot(new File("/tmp/rzentry-order-schedule.png"));
        assertEquals(View.VISIBLE, driver.find("rl").getVisibility());
        GridView grid = (GridView) driver.find("jj");
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        driver.tap("dr");
        LoginSteps.waitFor(driver, () -> presenter.getPageState() == OrderSupplementPresenter.PAGE_FINISH && driver.find("aax") != null
                && !text("aax").isEmpty());
        // finish: the lessons booked at the picked time
        assertEquals("你的专属课程表", text("aax"));
        assertEquals("Hello! 认识新朋友", text("a_x"));
        assertTrue(text("a_u").endsWith("19:30-20:00"));
        assertEquals(View.VISIBLE, driver.find("z_").getVisibility());
        driver.screenshot(new File("/tmp/rzentry-order-finish.png"));
    }
}
