package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * When the server cannot be reached as the last scene of a unit ends, the lesson is not closed: the screen is asked
 * to offer "retry / exit" (AGAIN_DIALOG_SHOW) and the flow stays on that scene.
 */
public class LessonRetryTest extends BackendAppTest {
    @Test
    public void aFailedFinishOffersRetryInsteadOfEnding() throws Exception {
        LessonMainViewModel viewModel = LessonMainViewModelTest.open(5001L, new LifecycleRegistry[1]);
        List<Integer> types = new ArrayList<>();
        viewModel.getStateEvents().observeForever(e -> types.add(e.getPluginData().getPluginType()));
        List<LessonMainViewStatus> statuses = new ArrayList<>();
        viewModel.getUiState().observeForever(e -> statuses.add(e.getStatus()));
        LoginSteps.waitFor(Duration.ZERO, () -> types.size() == 1);
        // Step to the last scene of the lesson (interactive, type 8).
        for (int step = 0; step < 20 && types.get(types.size() - 1) != 8; step++) {
            int before = types.size();
            viewModel.moveToNextScene();
            LoginSteps.waitFor(Duration.ZERO, () -> types.size() > before);
        }
        assertEquals(Integer.valueOf(8), types.get(types.size() - 1));

        BackendServer.stop();
        int shown = types.size();
        viewModel.moveToNextScene();
        LoginSteps.waitFor(Duration.ZERO, () -> statuses.contains(LessonMainViewStatus.AGAIN_DIALOG_SHOW));
        assertFalse(statuses.contains(LessonMainViewStatus.FINISH_ACTIVITY));
        assertEquals(shown, types.size());
        assertTrue(viewModel.getPluginData().getPluginType() == 8);
    }
}
