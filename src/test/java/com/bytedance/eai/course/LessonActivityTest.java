package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.api.ExerciseController;
import com.bytedance.eai.api.ExerciseGuideType;
import com.bytedance.eai.api.VideoPluginView;
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.course.time.StayTimeViewModel;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.oralengine.OralEngineInitHelper;
import com.bytedance.eai.plugin.ExercisePluginFragment;
import com.bytedance.eai.plugin.LessonExerciseScenesKt;
import com.bytedance.eai.plugin.PictureBookFragment;
import com.bytedance.eai.plugin.handler.BasePictureBookHandler;
import com.bytedance.eai.plugin.handler.BasePictureBookHandler.PictureBookRecordStatus;
import com.renrazo.campai.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Taking a lesson: LessonActivity opened by its route starts lesson 5001 on the backend stand-in and shows the
 * first scene's plugin; the quit dialog pauses study time and "continue" resumes it. Taken up again at its picture
 * book, the lesson asks before quitting, flies the book's coins into the toolbar and moves on when the book ends. At
 * its video, a tap on the video shows the video's toolbar again once it has hidden.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonActivityTest extends BackendAppTest {
    static long studyTimeStart(LessonMainViewModel viewModel) throws Exception {
        Field start = StayTimeViewModel.class.getDeclaredField("startTime");
        start.setAccessible(true);
        return start.getLong(viewModel);
    }

    @Test
    public void theRouteOpensTheFirstSceneAndTheQuitDialogPausesStudyTime() throws Exception {
        open("//course/lesson?lesson_id=5001");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LessonActivity);
        LessonActivity lesson = (LessonActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView().isAdded()));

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

    @Test
    public void theBookSceneAsksBeforeQuittingPaysIntoTheToolbarAndEnds() throws Exception {
        OralEngineInitHelper.INSTANCE.init(app, "1");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LessonExerciseScenesKt.reachScene(7); // the server keeps the lesson's place: its third unit, the book
        open("//course/lesson?lesson_id=5001");
        LessonActivity lesson = (LessonActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView() instanceof PictureBookFragment
                && ((PictureBookFragment) lesson.getPlugin().getContentView()).getPictureBookHandler() != null));
        BasePictureBookHandler handler = ((PictureBookFragment) lesson.getPlugin().getContentView()).getPictureBookHandler();

        // The book's own layout has a view named like the lesson's loading view: closing still asks.
        driver.tap("a0i");
        assertEquals(1, driver.shownDialogs().size());
        driver.tap("go");

        // The child reads the cover and both pages aloud, each take started and ended with the record button.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    audioData[offset + i] = (short) (i % 20 < 10 ? 4000 : -4000);
                }
                return size;
            }
        });
        for (int take = 0; take < 3; take++) {
            assertTrue(LoginSteps.waitFor(driver, () -> handler.status == PictureBookRecordStatus.READY_FOR_DRAWING));
            driver.tap("a7u");
            assertTrue(LoginSteps.waitFor(driver, () -> handler.status == PictureBookRecordStatus.RECORDING));
            Thread.sleep(1500); // the speech engine hears in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the app times the take on its own clock
            driver.tap("a7u");
        }
        // The server pays 3 coins a page; they fly into the toolbar, and the lesson moves on to its next scene.
        assertTrue(LoginSteps.waitFor(driver, () -> "9".contentEquals(((TextView) lesson.findViewById(R.id.a0k)).getText())));
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getViewModel().getPluginData().getPluginType() == 8));
        driver.screenshot(new File("/tmp/lessonui-after-book.png"));
    }

    @Test
    public void aTapOnTheVideoShowsItsToolbarAgain() throws Exception {
        new ProgressBar(app); // fills the drawable cache the video scene's spinner loads from (see LessonDebugDialogTest)
        SPUtils.Companion.getInstance(app, "GUIDE_RECORD").put("ROKA_GUIDE_SHOW", false); // the child has had the buddy's guide
        LessonExerciseScenesKt.reachScene(3); // the server keeps the lesson's place: its video
        open("//course/lesson?lesson_id=5001");
        LessonActivity lesson = (LessonActivity) driver.top();
        View bar = lesson.findViewById(R.id.alx);
        LoginSteps.waitFor(driver, () -> lesson.getPlugin() instanceof VideoPluginView && ((VideoPluginView) lesson.getPlugin()).getDuration() > 0);
        assertEquals(View.GONE, bar.getVisibility()); // the bar hides as the video starts

        View video = ((VideoPluginView) lesson.getPlugin()).getVideoView();
        driver.touch(video.getWidth() / 2f, video.getHeight() / 2f);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void aTapBesideTheHandsFreeGuideClosesIt() throws Exception {
        LessonExerciseScenesKt.reachScene(4); // the server keeps the lesson's place: its exercise
        open("//course/lesson?lesson_id=5001");
        LessonActivity lesson = (LessonActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView() instanceof ExercisePluginFragment
                && lesson.getPlugin().getContentView().isAdded()));
        ExerciseController exercise = ((ExercisePluginFragment) lesson.getPlugin().getContentView()).getPluginContext();

        // The exercise shows the hands-free guide; the child taps the screen beside its button.
        exercise.setGuide(ExerciseGuideType.ORAL_FREE_GUIDE, v -> { });
        driver.settle();
        assertTrue(exercise.isFinished()); // the lesson's answer to "is the guide showing"
        View layer = lesson.findViewById(R.id.y1);
        driver.touch(layer.getWidth() / 2f, layer.getHeight() / 2f);
        assertFalse(exercise.isFinished());
    }
}
