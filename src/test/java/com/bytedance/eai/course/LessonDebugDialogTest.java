package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.course.dialog.LessonDebugDialog;
import com.bytedance.eai.launcher.BackendAppTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * A debug build (-Dcampai.debug=true): in lesson 5001 the toolbar's coin opens the lesson debug panel, and its
 * "next plugin" moves from the check-in to the next scene.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonDebugDialogTest extends BackendAppTest {
    @BeforeClass
    public static void debugBuild() {
        System.setProperty("campai.debug", "true");
    }

    @Test
    public void theCoinOpensTheDebugPanelAndNextPluginAdvances() throws Exception {
        // The lesson's scaled Resources (xspace BaseActivity's CompatResources) load a framework drawable class
        // through the system class loader, which under Robolectric holds an uninstrumented android-all: the video
        // scene's spinner loads only from the drawable cache that the app's first screens fill as it runs (the start
        // command passes the login screens first). A fresh process fills it the same way.
        new ProgressBar(app);
        open("//course/lesson?lesson_id=5001");
        LessonActivity lesson = (LessonActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView().isAdded()));
        LessonMainViewModel viewModel = lesson.getViewModel();
        assertEquals(500101L, viewModel.getPluginData().getPluginId());

        driver.tap("a0l");
        assertEquals(1, driver.shownDialogs().size());
        assertTrue(driver.shownDialogs().get(0) instanceof LessonDebugDialog);

        driver.tap("pa");
        assertTrue(driver.shownDialogs().isEmpty());
        assertTrue(LoginSteps.waitFor(driver, () -> viewModel.getPluginData().getPluginId() == 500102L));
    }
}
