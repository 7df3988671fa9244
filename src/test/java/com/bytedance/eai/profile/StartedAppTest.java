package com.bytedance.eai.profile;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import backend.BackendServer;
import com.bytedance.eai.launcher.StartPathTest;
import com.bytedance.eai.upgrade.UpgradeDialog;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started against the backend stand-in, consent given, at the login screen with the day's automatic update
 * offer put off (as a person would before going on); screens drawn for screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class StartedAppTest extends StartPathTest {
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    protected void startAtLogin() throws InterruptedException {
        launch();
        driver.tap("c3");
        awaitInit();
        waitFor(() -> driver.shownDialogs().stream().anyMatch(d -> d instanceof UpgradeDialog));
        driver.tap("xw");
    }

    protected void open(String route) {
        com.bytedance.router.i.a(app, route).a();
        driver.settle();
    }

    protected String text(String idName) {
        return String.valueOf(((TextView) driver.find(idName)).getText());
    }

    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            driver.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected void screenshot(String name) throws Exception {
        driver.screenshot(new File("/tmp/tools-" + name + ".png"));
    }
}
