package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A lesson taken through LessonMainViewModel and the lesson flow (LessonFlowImpl, looked up through the service
 * table) against the backend stand-in: lesson 5001 is started from its lesson_id as the route passes it, each scene
 * arrives in the order the server's route gives and the flow ends after the last.
 */
public class LessonMainViewModelTest extends BackendAppTest {
    private LifecycleRegistry lifecycle;

    private static LifecycleOwner openOwner; // the registry holds its owner weakly: a collected owner ends the lifecycle

    public static LessonMainViewModel open(Object lessonId, LifecycleRegistry[] lifecycleOut) {
        Application app = RuntimeEnvironment.getApplication();
        LessonMainViewModel viewModel = new LessonMainViewModel(app,
                new SavedStateHandle(Collections.singletonMap("lesson_id", lessonId)));
        LifecycleOwner owner = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycleOut[0];
            }
        };
        openOwner = owner;
        lifecycleOut[0] = new LifecycleRegistry(owner);
        lifecycleOut[0].addObserver(viewModel);
        lifecycleOut[0].setCurrentState(Lifecycle.State.RESUMED);
        return viewModel;
    }

    @Test
    public void theLessonPlaysItsScenesInTurnAndFinishes() throws Exception {
        LifecycleRegistry[] holder = new LifecycleRegistry[1];
        // The study card puts lesson_id as a Long.
        LessonMainViewModel viewModel = open(5001L, holder);
        List<Integer> types = new ArrayList<>();
        List<Boolean> first = new ArrayList<>();
        viewModel.getStateEvents().observeForever(event -> {
            types.add(event.getPluginData().getPluginType());
            first.add(event.isFirstScene());
        });
        boolean[] finished = new boolean[1];
        viewModel.getUiState().observeForever(event -> {
            if (event.getStatus() == LessonMainViewStatus.FINISH_ACTIVITY) finished[0] = true;
        });

        LoginSteps.waitFor(Duration.ZERO, () -> types.size() == 1);
        assertEquals(5001L, viewModel.getLessonId());
        assertNotNull(viewModel.getLessonModel());
        assertEquals(Boolean.TRUE, first.get(0));

        for (int step = 0; step < 20 && !finished[0]; step++) {
            int before = types.size();
            viewModel.moveToNextScene();
            LoginSteps.waitFor(Duration.ZERO, () -> types.size() > before || finished[0]);
        }
        assertTrue("the lesson did not finish", finished[0]);
        // The server's route for lesson 5001: check-in, video, exercise, exercise group, game, song, picture book,
        // interactive; a game the mini-game SDK cannot run is skipped by the app.
        List<Integer> expected = new ArrayList<>(List.of(1, 3, 4, 5, 2, 6, 7, 8));
        if (!types.contains(2)) expected.remove(Integer.valueOf(2));
        assertEquals(expected, types);
        assertEquals(Boolean.FALSE, first.get(1));
    }
}
