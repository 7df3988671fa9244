/*
 * Posts feedback straight through FeedBackViewModel with content of a single space, which the
 * local backend refuses. The test checks that the view model's network status ends as LOAD_FAILED
 * and that nothing was stored. The wait ends as soon as any status is posted.
 */
package com.bytedance.eai.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.bytedance.eai.feedback.fragment.FeedBackViewModel;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.xspace.mvvm.Status;
import java.util.Collections;
import org.junit.Test;

/** A post counts as done only when the endpoint's JSON says "success": a refused post fails. */
public class FeedbackRefusedTest extends StartedAppTest {
    @Test
    public void aPostTheServerRefusesEndsAsAFailure() throws Exception {
        startAtLogin();
        FeedBackViewModel model = new FeedBackViewModel();

        model.postFeedback(" ", "13800001111", Collections.emptyList(), app);
        waitFor(() -> model.getNetStatus().getValue() != null);

        assertEquals(Status.LOAD_FAILED, model.getNetStatus().getValue().getStatus());
        assertTrue(BackendServer.logic().feedback().isEmpty());
    }
}
