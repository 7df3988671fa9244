/*
 * Opens a login route whose query carries enter_from=test and checks that LoginActivity opens with
 * that value as a string extra, so route parameters reach the intent.
 */
package com.bytedance.eai.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.api.launcher.LauncherApi;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.TaskGraph;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class RouteTest extends StartPathTest {
    @Test
    public void aRouteOpensItsActivityWithItsParameters() {
        startConsented();
        // open goes through the app's router and settles, so the activity is on top by the next
        // line.
        open("//account/login?enter_from=test");

        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("test", driver.top().getIntent().getStringExtra("enter_from"));
    }
}
