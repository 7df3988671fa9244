package com.bytedance.eai.profile;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.upgrade.UpgradeDialog;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started against the backend stand-in, consent given, at the login screen with the day's automatic update
 * offer put off (as a person would before going on); screens drawn for screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class StartedAppTest extends BackendAppTest {
    protected void startAtLogin() throws InterruptedException {
        startConsented();
        waitFor(() -> driver.shownDialogs().stream().anyMatch(d -> d instanceof UpgradeDialog));
        driver.tap("xw");
    }

    protected String text(String idName) {
        return String.valueOf(((TextView) driver.find(idName)).getText());
    }

    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(LoginSteps.waitFor(driver, condition));
    }

    protected void screenshot(String name) throws Exception {
        driver.screenshot(new File("/tmp/tools-" + name + ".png"));
    }
}
