package com.bytedance.eai.course.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.course.LessonMainViewModel;
import com.bytedance.eai.course.LessonMainViewModelTest;
import com.bytedance.eai.course.LessonMainViewStatus;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.usersession.DialogEvent;
import com.ss.android.messagebus.BusProvider;

import org.junit.Test;

/**
 * Study time of an open lesson: it is stored per lesson while the lesson runs, stops while the quit dialog shows
 * (DialogEvent) and is uploaded to the server, which then holds it, the local store being emptied.
 */
public class StayTimeTest extends BackendAppTest {
    private static long storedMs(long lessonId) {
        long total = 0;
        for (StudyDuration d : StayTimeSpUtils.INSTANCE.getDurations(lessonId)) total += d.endTime - d.startTime;
        return total;
    }

    @Test
    public void timeIsStoredPausedByTheQuitDialogAndReported() throws Exception {
        LifecycleRegistry[] holder = new LifecycleRegistry[1];
        // A lesson_id from a route URL arrives as a String.
        LessonMainViewModel viewModel = LessonMainViewModelTest.open("5001", holder);
        LessonMainViewStatus[] last = new LessonMainViewStatus[1];
        viewModel.getUiState().observeForever(e -> last[0] = e.getStatus());
        LoginSteps.waitFor(Duration.ZERO, () -> viewModel.getLessonModel() != null);

        Thread.sleep(700);                                   // studying
        BusProvider.post(new DialogEvent(true, ""));         // the quit dialog shows
        LoginSteps.waitFor(Duration.ZERO, () -> last[0] == LessonMainViewStatus.QUIT_DIALOG_SHOW);
        long afterFirst = storedMs(5001L);
        assertTrue("first span stored: " + afterFirst, afterFirst >= 700);

        Thread.sleep(1000);                                  // the dialog stays open: not counted
        BusProvider.post(new DialogEvent(false, ""));        // "continue"
        LoginSteps.waitFor(Duration.ZERO, () -> last[0] == LessonMainViewStatus.QUIT_DIALOG_HIDE);
        Thread.sleep(700);
        holder[0].setCurrentState(Lifecycle.State.STARTED);  // the screen pauses: the span is stored
        long stored = storedMs(5001L);
        assertTrue("second span without the dialog's second: " + stored, stored - afterFirst >= 700 && stored - afterFirst < 1700);

        viewModel.reportStudyTime("test");
        LoginSteps.waitFor(Duration.ZERO, () -> BackendServer.logic().studyMs(5001L) > 0);
        assertEquals(stored, BackendServer.logic().studyMs(5001L));
        LoginSteps.waitFor(Duration.ZERO, () -> StayTimeSpUtils.INSTANCE.getDurations(5001L).isEmpty());
    }
}
