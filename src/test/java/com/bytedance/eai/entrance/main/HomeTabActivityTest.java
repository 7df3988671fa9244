package com.bytedance.eai.entrance.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home screen's three tabs, switching between them, their colours and leaving with two back presses. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabActivityTest extends BackendAppTest {
    /** Starts the app, agrees to the consent, waits for init and opens the home route (as login does when done). */
    private HomeTabActivity openHome(String route) {
        LoginSteps.startApp(driver, app);
        open(route);
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HomeTabActivity);
        return (HomeTabActivity) driver.top();
    }

    /** Whether the latest toast (the app draws its own toast view) shows this text. */
    private static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || viewShows(toast.getView(), text));
    }

    private static boolean viewShows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (viewShows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private TextView title(HomeTabActivity home, int tab) {
        HomeTabViewGroup bar = home.findViewById(R.id.u_);
        return ((HomeTabView) bar.getChildAt(tab)).findViewById(R.id.acd);
    }

    /**
     * One test per class: the app's activity stack is process-wide (Surefire forks a process per class), and
     * leaving the app finishes every activity on it.
     */
    @Test
    public void threeTabsSwitchInTheirColoursAndTwoBackPressesLeave() throws Exception {
        HomeTabActivity home = openHome("//main?tab_name=profile_tab");
        HomeTabViewGroup bar = home.findViewById(R.id.u_);
        ViewPager2 pager = home.findViewById(R.id.ub);
        int selected = ContextCompat.getColor(app, R.color.tabs_home_tab_selected);
        int unselected = ContextCompat.getColor(app, R.color.tabs_home_tab_unselected);
        assertEquals(3, bar.getChildCount());
        assertEquals("学习", title(home, 0).getText().toString());
        assertEquals("选课", title(home, 1).getText().toString());
        assertEquals("我的", title(home, 2).getText().toString());
        // the tab_name extra picks the page and the tab bar marks it
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, title(home, 2).getCurrentTextColor());
        assertEquals(unselected, title(home, 0).getCurrentTextColor());

        bar.getChildAt(0).performClick();
        driver.settle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, title(home, 0).getCurrentTextColor());
        assertEquals(unselected, title(home, 2).getCurrentTextColor());
        assertEquals(unselected, title(home, 1).getCurrentTextColor());
        driver.screenshot(new File("/tmp/tabs-home.png"));

        // two presses in quick succession (AppDriver.back() lets two seconds pass after each)
        home.onBackPressed();
        assertTrue(toastShows("再按一次退出"));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
