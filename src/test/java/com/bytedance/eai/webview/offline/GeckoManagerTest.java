package com.bytedance.eai.webview.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.webview.WebViewApiIml;
import com.bytedance.geckox.debugtool.session.SessionPaths;
import com.bytedance.geckox.debugtool.ui.ChannelUpdateInfoActivity;
import com.bytedance.geckox.debugtool.ui.GeckoDebugMenuActivity;
import com.bytedance.geckox.debugtool.ui.GeckoNetDetailActivity;
import com.bytedance.geckox.debugtool.ui.GeckoNetRequestListActivity;
import com.bytedance.geckox.debugtool.ui.GeckoXUpdateTargetChannelActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Gecko check the app runs after device registration (WebViewApiIml.initGecko), against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GeckoManagerTest extends BackendAppTest {
    @Test
    public void aCheckActivatesTheGroupsPackageAndSkipsTheBundledChannel() throws Exception {
        new WebViewApiIml().initGecko();
        awaitChecks();

        File key = new File(OfflineConfig.INSTANCE.getGeckoRootDir(), OfflineConfig.channelHash);
        File page = new File(key, "lesson_h5/index.html");
        assertTrue(new String(Files.readAllBytes(page.toPath()), "UTF-8").contains("lesson_h5 v3"));
        assertTrue(new File(key, "lesson_h5/main.js").isFile());
        // The server offers campai_bundled too, but the app bundles it (assets), so it is neither fetched nor activated.
        assertFalse(new File(key, "campai_bundled").exists());
        assertFalse(new File(key, ".pending/campai_bundled-2.zip").exists());

        // The page's resource is served from the activated package.
        OfflineManager.INSTANCE.init();
        String prefix = OfflineConfig.INSTANCE.getCdnHosts().get(0);
        assertEquals(page.getCanonicalFile(), OfflineManager.INSTANCE.getFalconClient().find(prefix + "lesson_h5/index.html").getCanonicalFile());

        // The debug tool's network log lists the check and shows its reply.
        GeckoNetRequestListActivity list = (GeckoNetRequestListActivity) driver.start(new Intent(app, GeckoNetRequestListActivity.class));
        assertEquals(1, ((ListView) driver.find("yj")).getAdapter().getCount());
        driver.screenshot(new File("/tmp/gecko-net-list.png"));
        File session = new File(list.sessionPaths.get(0));
        assertEquals(SessionPaths.getSessionDir(app), session.getParentFile());
        driver.start(new Intent(app, GeckoNetDetailActivity.class).putExtra("session", session.getPath()));
        assertTrue(((TextView) driver.find("al3")).getText().toString().endsWith("/gecko/server/v3/package"));
        assertTrue(((TextView) driver.find("a8c")).getText().toString().contains("campai_bundled"));
        driver.screenshot(new File("/tmp/gecko-net-detail.png"));

        // The update records the debug trackers wrote: access key, channel and record file rows.
        driver.start(new Intent(app, ChannelUpdateInfoActivity.class));
        assertTrue(((ListView) driver.find("yj")).getAdapter().getCount() > 3);
        driver.screenshot(new File("/tmp/gecko-update-info.png"));
        driver.start(new Intent(app, GeckoDebugMenuActivity.class));
        driver.screenshot(new File("/tmp/gecko-menu.png"));

        // Updating the channel to the version it has: the debug screen's check answers no package.
        driver.start(new Intent(app, GeckoXUpdateTargetChannelActivity.class).putExtra("channel", "lesson_h5")
                .putExtra("accessKey", OfflineConfig.channelHash));
        driver.type("alt", "3");
        driver.tap("akk");
        awaitChecks();
        driver.settle();
        assertTrue(ShadowToast.showedToast("本地已经是最新"));
        driver.screenshot(new File("/tmp/gecko-target.png"));
    }

    /** Waits until the checks queued on the client's executor have run. */
    private static void awaitChecks() throws Exception {
        FutureTask<Void> checked = new FutureTask<>(() -> null);
        GeckoManager.INSTANCE.getGeckoClient().executor.execute(checked);
        checked.get(30, TimeUnit.SECONDS);
    }
}
