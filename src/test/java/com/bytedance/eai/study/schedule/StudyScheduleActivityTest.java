/*
 * Sets up a booked formal course and a trial whose time has passed, then opens
 * StudyScheduleActivity for subject 1 and checks the formal lesson list. It then switches the
 * subject's inner tabs to the trial cards. The missed trial's rebook card opens the time dialog,
 * and confirming a time must shrink the trial list from two cards to one. resumed searches the
 * fragment tree for a resumed fragment of a given type. The test calls it again after each switch
 * or booking, because the fragments it returns can change.
 */
package com.bytedance.eai.study.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.guix.tablayout.SlidingTabLayout;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.study.StudySteps;
import com.renrazo.campai.R;
import java.io.File;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The study schedule (//course/schedule): formal lessons per subject, and booking a missed trial again. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyScheduleActivityTest extends BackendAppTest {
    /**
     * Depth-first search across fm and the children of each fragment: a resumed fragment of the
     * type is returned before its own children are searched, the first match in manager order
     * wins, and null means none is resumed.
     */
    private <T extends Fragment> T resumed(Class<T> type, androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            // Children are searched only for added fragments, since getChildFragmentManager throws
            // on a fragment that is not attached.
            T inner = f.isAdded() ? resumed(type, f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void listsTheLessonsAndBooksAMissedTrialAgain() throws Exception {
        StudySteps.bookFormalLessonsNow();
        StudySteps.bookTrial(601, StudySteps.slot(1, 18, 0));
        // Two days, 2 × 24 × 3600 × 1000 = 172,800,000 ms, are added to the backend clock after
        // booking, so the trial's slot is already past when the schedule loads.
        BackendServer.logic().advanceClock(2L * 24 * 3600 * 1000); // the trial's time is over, it was missed

        // What the route //course/schedule?subject=1 starts (the router sends a signed-out user to login first).
        Intent intent = new Intent(app, StudyScheduleActivity.class).putExtra("subject", "1");
        // The activity is started from an explicit intent, so the router and its login redirect
        // take no part in this test.
        StudyScheduleActivity schedule = (StudyScheduleActivity) driver.start(intent);
        LoginSteps.waitFor(driver, () -> driver.find("tvCourseTitle") != null);

        SlidingTabLayout subjects = (SlidingTabLayout) driver.find("adx");
        assertEquals("英语", subjects.getTitleView(0).getText().toString());
        RecyclerView formal = (RecyclerView) driver.find("normal_course_list");
        // Two formal lessons are expected; the count comes from the adapter, while the title is
        // read from the first laid-out child.
        assertEquals(2, formal.getAdapter().getItemCount());
        assertEquals("Unit 1 Hello!", ((TextView) formal.getChildAt(0).findViewById(R.id.tvCourseTitle)).getText().toString());
        driver.screenshot(new File("/tmp/study-schedule.png"));

        ScheduleSubjectFragment english = resumed(ScheduleSubjectFragment.class, schedule.getSupportFragmentManager());
        // adx is also the id of the activity's subject bar, so the kind tabs are looked up inside
        // the subject fragment's own view; selecting the second kind below clicks the title's
        // parent, the tab item, not the title view itself.
        SlidingTabLayout kinds = english.getView().findViewById(R.id.adx);
        assertEquals("体验课", kinds.getTitleView(1).getText().toString());
        ((View) kinds.getTitleView(1).getParent()).performClick();
        LoginSteps.waitFor(driver, () -> resumed(ScheduleTrailFragment.class, schedule.getSupportFragmentManager()) != null);
        ScheduleTrailFragment trials = resumed(ScheduleTrailFragment.class, schedule.getSupportFragmentManager());
        RecyclerView cards = trials.getView().findViewById(R.id.a__);
        // The wait is for two laid-out children, not just the adapter count, so getChildAt(1)
        // below has a view to return.
        LoginSteps.waitFor(driver, () -> cards.getChildCount() == 2);
        assertEquals(2, cards.getAdapter().getItemCount());
        View rebook = cards.getChildAt(1);
        assertEquals("重新预约", ((TextView) rebook.findViewById(R.id.age)).getText().toString());
        driver.settle();
        driver.screenshot(new File("/tmp/study-schedule-trials.png"));

        rebook.findViewById(R.id.w_).performClick();
        driver.settle();
        RecyclerView options = (RecyclerView) driver.find("a_6");
        assertNotNull("the time dialog is open", options);
        driver.tap("fn");
        // The trial fragment and its view are looked up again on every poll, so a replaced
        // fragment or view is still found; the wait ends when its list holds a single card.
        LoginSteps.waitFor(driver, () -> {
            ScheduleTrailFragment t = resumed(ScheduleTrailFragment.class, schedule.getSupportFragmentManager());
            return t != null && t.getView() != null
                    && ((RecyclerView) t.getView().findViewById(R.id.a__)).getAdapter().getItemCount() == 1;
        });

        // Booked again: the missed trial has a time ahead, so the stand-in offers no second rebooking.
        ScheduleTrailFragment after = resumed(ScheduleTrailFragment.class, schedule.getSupportFragmentManager());
        assertEquals(1, ((RecyclerView) after.getView().findViewById(R.id.a__)).getAdapter().getItemCount());
        // A further booking of course 601 straight through StudySteps must be answered with 20204
        // rather than accepted, in line with the single card left above.
        assertEquals(20204, StudySteps.setExpSchedule(601, StudySteps.slot(3, 19, 0)));
    }
}
