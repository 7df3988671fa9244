/*
 * Books a trial lesson on the backend, hosts the study tab, and waits until the calendar's shown
 * day page has laid out its w_ cover; clicking that cover must start the arena activity with task
 * id 9001. shownDay picks the resumed DateTaskFragment among the calendar's child fragments. The
 * wait calls it again on each poll because child fragments can be added or resumed after the tab
 * first appears.
 */
package com.bytedance.eai.study.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.study.StudySteps;
import com.bytedance.eai.study.home.MainStudyFragment;
import com.renrazo.campai.R;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The week calendar once a lesson is booked: a task of the day opens the screen its schema names. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyCalendarFragmentTest extends BackendAppTest {
    /** The page of the day shown (the only resumed one). */
    private DateTaskFragment shownDay(StudyCalendarFragment calendar) {
        // Returns null while no DateTaskFragment is resumed, and the wait below treats that as not
        // ready yet.
        for (Fragment f : calendar.getChildFragmentManager().getFragments()) {
            // Resumed state is what singles out the shown day from any other DateTaskFragment the
            // child manager holds.
            if (f instanceof DateTaskFragment && f.isResumed()) {
                return (DateTaskFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theDaysRaceTaskOpensTheArenaItsSchemaNames() throws Exception {
        // Course 601 is booked before the tab is hosted, so the tab's first load already sees a
        // booked lesson.
        StudySteps.bookTrial(601, StudySteps.slot(1, 18, 0));
        FragmentActivity host = StudySteps.hostStudyTab(driver);
        MainStudyFragment tab = (MainStudyFragment) host.getSupportFragmentManager().findFragmentByTag("study_tab");
        // Each clause guards the next one: the calendar fragment first, then its resumed day, then
        // that day's w_ view.
        LoginSteps.waitFor(driver, () -> tab.getCalendarFragment() != null && shownDay(tab.getCalendarFragment()) != null
                && shownDay(tab.getCalendarFragment()).getView().findViewById(R.id.w_) != null);
        driver.screenshot(new File("/tmp/study-calendar.png"));

        // The day is looked up again rather than kept from the wait, so the view clicked is the
        // one resumed now.
        View cover = shownDay(tab.getCalendarFragment()).getView().findViewById(R.id.w_);
        assertNotNull(cover);
        cover.performClick();
        driver.settle();

        List<Intent> started = driver.started();
        // Only the intent started last is checked, so any starts made while hosting the tab don't
        // matter; if nothing was started at all, get(-1) throws instead of failing an assertion.
        Intent arena = started.get(started.size() - 1);
        assertEquals("com.bytedance.eai.game.arena.ArenaMainActivity", arena.getComponent().getClassName());
        // The extra is compared as the string "9001", and getStringExtra gives null for an extra
        // stored as a number, so a numeric id would fail here.
        assertEquals("9001", arena.getStringExtra("arena_task_id"));
    }
}
