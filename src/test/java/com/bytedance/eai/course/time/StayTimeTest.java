package com.bytedance.eai.course.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import backend.BackendServer;

import com.bytedance.eai.course.LessonMainViewModel;
import com.bytedance.eai.course.LessonMainViewModelTest;
import com.bytedance.eai.course.LessonMainViewStatus;
import com.bytedance.eai.xspace.usersession.DialogEvent;
import com.ss.android.messagebus.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Study time of an open lesson: it is stored per lesson while the lesson runs, stops while the quit dialog shows
 * (DialogEvent) and is uploaded to the server, which then holds it, the local store being emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class StayTimeTest {
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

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
        LessonMainViewModelTest.waitFor(() -> viewModel.getLessonModel() != null);

        Thread.sleep(700);                                   // studying
        BusProvider.post(new DialogEvent(true, ""));         // the quit dialog shows
        LessonMainViewModelTest.waitFor(() -> last[0] == LessonMainViewStatus.QUIT_DIALOG_SHOW);
        long afterFirst = storedMs(5001L);
        assertTrue("first span stored: " + afterFirst, afterFirst >= 700);

        Thread.sleep(1000);                                  // the dialog stays open: not counted
        BusProvider.post(new DialogEvent(false, ""));        // "continue"
        LessonMainViewModelTest.waitFor(() -> last[0] == LessonMainViewStatus.QUIT_DIALOG_HIDE);
        Thread.sleep(700);
        holder[0].setCurrentState(Lifecycle.State.STARTED);  // the screen pauses: the span is stored
        long stored = storedMs(5001L);
        assertTrue("second span without the dialog's second: " + stored, stored - afterFirst >= 700 && stored - afterFirst < 1700);

        viewModel.reportStudyTime("test");
        LessonMainViewModelTest.waitFor(() -> BackendServer.logic().studyMs(5001L) > 0);
        assertEquals(stored, BackendServer.logic().studyMs(5001L));
        LessonMainViewModelTest.waitFor(() -> StayTimeSpUtils.INSTANCE.getDurations(5001L).isEmpty());
    }
}
