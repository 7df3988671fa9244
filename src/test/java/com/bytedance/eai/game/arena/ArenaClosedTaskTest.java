/*
 * Opens the arena screen directly for task 9002 and taps the start button ge once it appears. The
 * toast text is read from the c2 view inside the toast's own view when there is one, and otherwise
 * from the plain toast text, so either kind of toast satisfies the check. After settling, the
 * entrance fragment must still be current and no question container may exist, showing that no
 * match began.
 */
package com.bytedance.eai.game.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.game.arena.entrance.EntranceFragment;
import com.bytedance.eai.launcher.BackendAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A closed race task (the stand-in's task 9002): the start button only toasts and no match starts. */
public class ArenaClosedTaskTest extends BackendAppTest {
    @Test
    public void closedTaskToastsInsteadOfMatching() throws Exception {
        Intent intent = new Intent(app, ArenaMainActivity.class).putExtra("arena_task_id", "9002");
        ArenaMainActivity page = (ArenaMainActivity) driver.start(intent);
        LoginSteps.waitFor(driver, () -> driver.find("ge") != null);
        driver.tap("ge");
        driver.screenshot(new java.io.File("/tmp/arena-closed.png"));
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertTrue("a toast", toast != null);
        android.view.View text = toast.getView() == null ? null : toast.getView().findViewById(com.renrazo.campai.R.id.c2);
        assertEquals("本期竞速已结束", text instanceof android.widget.TextView
                ? ((android.widget.TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast());
        driver.settle();
        assertTrue(page.currentFragment instanceof EntranceFragment);
        assertEquals(null, driver.find("arena_question_container"));
    }
}
