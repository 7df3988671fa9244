package com.bytedance.eai.profile.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.entrance.main.HomeTabActivity;
import com.bytedance.eai.study.StudySteps;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab of a signed-in child: the user card, the report and the tools, a tool opening its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver(app);

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private Intent lastStarted() {
        List<Intent> started = driver.started();
        return started.get(started.size() - 1);
    }

    @Test
    public void theSignedInChildIsShownAndAToolOpensItsPage() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340101");
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // the family renamed the child on the profile screen (passport keeps the name)
        com.bytedance.sdk.account.impl.PassportStore.get(app).updateProfile(java.util.Collections.singletonMap("name", "乐乐"));
        com.bytedance.router.i.a(app, "//main?tab_name=profile_tab").a();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HomeTabActivity);
        HomeTabActivity home = (HomeTabActivity) driver.top();
        RecyclerView list = home.findViewById(R.id.a80);
        // the reply comes over the network: let app time pass until the sections are in (bounded)
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        // user, report, list cards, banner and tools, in the server's order
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("乐乐", ((TextView) home.findViewById(R.id.mineUserNameTv)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.mineUserTextDesc).getVisibility());
        assertEquals("学习报告", ((TextView) home.findViewById(R.id.mineReportTitle)).getText().toString());
        driver.screenshot(new File("/tmp/tabs-mine.png"));

        // the user card opens the child's profile
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(String.valueOf(lastStarted()), lastStarted().getComponent().getClassName().endsWith("account.activity.ProfileActivity"));
        while (!(driver.top() instanceof HomeTabActivity)) {
            driver.top().finish();
            driver.settle();
        }
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HomeTabActivity);

        View tools = StudySteps.rowShowing(driver, list, "关于我们");
        assertNotNull(tools);
        for (int i = 0; i < 10; i++) { // images arrive from the network and decode off the main thread
            Thread.sleep(100);
            driver.settle();
        }
        driver.screenshot(new File("/tmp/tabs-mine-tools.png"));
        View about = StudySteps.find(tools, "关于我们");
        ((View) about.getParent()).performClick();
        driver.settle();
        assertTrue(String.valueOf(lastStarted()), lastStarted().getComponent().getClassName().endsWith("AboutActivity"));
    }
}
