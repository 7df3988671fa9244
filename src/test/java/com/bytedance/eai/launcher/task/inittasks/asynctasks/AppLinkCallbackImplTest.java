/*
 * Hands app links to DeepLinkApi from the login screen. While logged out, the link is refused and
 * AboutActivity stays closed. Once a user is logged in through LoginManager, the same schema is
 * accepted and AboutActivity comes to the top.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.profile.about.AboutActivity;
import com.bytedance.eai.xspace.user.UserEntity;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import org.junit.Test;

/** App links (ZLink): a link on the app's link host opens the schema it carries, only for a logged-in user. */
public class AppLinkCallbackImplTest extends StartedAppTest {
    @Test
    public void aLinkOpensItsSchemaOnlyWhenLoggedIn() throws Exception {
        startAtLogin();

        assertFalse(DeepLinkApi.handleAppLink(link("campai://about", 1)));
        driver.settle();
        assertFalse(driver.top() instanceof AboutActivity);

        UserEntity user = new UserEntity();
        user.setUserId("1001");
        user.setNickName("小米");
        LoginManager.getInstance().login(user);
        assertTrue(DeepLinkApi.handleAppLink(link("campai://about", 2)));
        driver.settle();
        assertTrue(driver.top() instanceof AboutActivity);
    }

    private static Uri link(String schema, int n) {
        return Uri.parse("https://link.app.example/s/" + n + "?schema=" + Uri.encode(schema));
    }
}
