/*
 * After a consented start, checks that the init graph reports no problems, that every task in it
 * finished, and that each finished task's predecessors finished earlier.
 */
package com.bytedance.eai.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.api.launcher.LauncherApi;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.TaskGraph;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class InitOrderTest extends StartPathTest {
    @Test
    public void initRunsEveryTaskAfterWhatItWaitsOn() {
        startConsented();

        TaskGraph graph = InitScheduler.INSTANCE.graph();
        List<String> order = InitScheduler.INSTANCE.finishedOrder();
        assertTrue(graph.getProblems().isEmpty());
        assertTrue(order.containsAll(graph.taskNames()));
        for (String name : order) {
            // Tasks without predecessors give an empty set, and an index of -1 means the
            // predecessor never finished. For example, with B waiting on A and a finished order of
            // [A, C, B], A's index 0 is below B's 2, so the check passes.
            for (String before : graph.getPredecessors().getOrDefault(name, java.util.Collections.emptySet())) {
                assertTrue(before + " before " + name, order.indexOf(before) >= 0 && order.indexOf(before) < order.indexOf(name));
            }
        }
    }
}
