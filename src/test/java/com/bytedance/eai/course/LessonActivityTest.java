package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import backend.BackendServer;

import com.bytedance.eai.course.time.StayTimeViewModel;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Taking a lesson: LessonActivity opened by its route starts lesson 5001 on the backend stand-in and shows the
 * first scene's plugin; the quit dialog pauses study time and "continue" resumes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonActivityTest {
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

    static void waitFor(AppDriver driver, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static long studyTimeStart(LessonMainViewModel viewModel) throws Exception {
        Field start = StayTimeViewModel.class.getDeclaredField("startTime");
        start.setAccessible(true);
        return start.getLong(viewModel);
    }

    @Test
    public void theRouteOpensTheFirstSceneAndTheQuitDialogPausesStudyTime() throws Exception {
        com.bytedance.router.i.a(app, "//course/lesson?lesson_id=5001").a();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LessonActivity);
        LessonActivity lesson = (LessonActivity) driver.top();
        waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView().isAdded());

        LessonMainViewModel viewModel = lesson.getViewModel();
        assertEquals((Object) 5001L, viewModel.getLessonId());
        // the first scene of the server's route is the check-in (type 1), in the plugin container
        assertEquals(1, viewModel.getPluginData().getPluginType());
        assertSame(lesson.getPlugin().getContentView(), lesson.getSupportFragmentManager().findFragmentById(R.id.a4q));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.aeb).getVisibility());
        assertFalse(lesson.findViewById(R.id.zl).isShown());
        driver.screenshot(new File("/tmp/lessonui-first-scene.png"));

        assertNotEquals(-1L, studyTimeStart(viewModel));
        driver.tap("a0i");
        assertEquals(1, driver.shownDialogs().size());
        assertEquals(LessonMainViewStatus.QUIT_DIALOG_SHOW, viewModel.getUiState().getValue().getStatus());
        assertEquals(-1L, studyTimeStart(viewModel));
        driver.screenshot(new File("/tmp/lessonui-quit-dialog.png"));

        driver.tap("go"); // continue learning
        assertTrue(driver.shownDialogs().isEmpty());
        assertNotEquals(-1L, studyTimeStart(viewModel));
        assertFalse(lesson.isFinishing());
    }
}
