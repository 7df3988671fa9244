package com.bytedance.eai.profile.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.entrance.main.HomeTabActivity;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.study.StudySteps;
import com.renrazo.campai.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab of a signed-in child: the user card, the report and the tools, a tool opening its page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest extends BackendAppTest {
    @Test
    public void theSignedInChildIsShownAndAToolOpensItsPage() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340101");
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // the family renamed the child on the profile screen (passport keeps the name)
        com.bytedance.sdk.account.impl.PassportStore.get(app).updateProfile(java.util.Collections.singletonMap("name", "乐乐"));
        open("//main?tab_name=profile_tab");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HomeTabActivity);
        HomeTabActivity home = (HomeTabActivity) driver.top();
        RecyclerView list = home.findViewById(R.id.a80);
        // the reply comes over the network: let app time pass until the sections are in (bounded)
        LoginSteps.waitFor(driver, () -> list.getAdapter().getItemCount() >= 2);
        // user, report, list cards, banner and tools, in the server's order
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("乐乐", ((TextView) home.findViewById(R.id.mineUserNameTv)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.mineUserTextDesc).getVisibility());
        assertEquals("学习报告", ((TextView) home.findViewById(R.id.mineReportTitle)).getText().toString());
        driver.screenshot(new File("/tmp/tabs-mine.png"));

        // the user card opens the child's profile
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(String.valueOf(last()), last().getComponent().getClassName().endsWith("account.activity.ProfileActivity"));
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
        assertTrue(String.valueOf(last()), last().getComponent().getClassName().endsWith("AboutActivity"));
    }
}
