/*
 * Drives the study tab while nothing is booked. setUp hosts the tab and waits for the trial card's
 * title. Each test then either books a time through the dialog or makes a booking the backend
 * refuses. The tab's state is read from MainStudyFragment itself: getPreStudyFragment while
 * unbooked, getCalendarFragment after a booking, and the view model's page style. A refused
 * booking must leave the calendar absent and show a toast that names the reason.
 */
package com.bytedance.eai.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.guix.tablayout.SlidingTabLayout;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.study.StudySteps;
import com.bytedance.eai.study.calendar.StudyCalendarFragment;
import com.bytedance.eai.study.prestudy.PreStudyFragment;
import com.bytedance.eai.study.prestudy.PreTaskFragment;
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption;
import com.renrazo.campai.R;
import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The study tab before any lesson is booked: trial and test cards, choosing a trial time, and the slots refused. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainStudyFragmentTest extends BackendAppTest {
    private FragmentActivity host;
    private MainStudyFragment tab;

    @Before
    public void setUp() throws Exception {
        host = StudySteps.hostStudyTab(driver);
        tab = (MainStudyFragment) host.getSupportFragmentManager().findFragmentByTag("study_tab");
        // A found ah1 view is not enough for the text assertions, so the wait also requires its
        // text to be non-empty.
        LoginSteps.waitFor(driver, () -> driver.find("ah1") != null && ((TextView) driver.find("ah1")).length() > 0);
    }

    /**
     * Casts whatever driver.find returns to TextView; a missing id gives a NullPointerException
     * rather than an assertion message.
     */
    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void cardsShowAndBookingATimeTurnsTheTabIntoTheCalendar() throws Exception {
        assertTrue(tab.getPreStudyFragment() instanceof PreStudyFragment);
        SlidingTabLayout tabs = (SlidingTabLayout) driver.find("adw");
        // Three subject tabs are expected, and only the first and third titles are checked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("英语", tabs.getTitleView(0).getText().toString());
        assertEquals("测评", tabs.getTitleView(2).getText().toString());
        assertEquals("英语体验课：Hello, Animals!", text("ah1"));
        assertEquals("选择上课时间", text("age"));
        driver.screenshot(new File("/tmp/study-prestudy.png"));

        // Tapping w_ opens the time dialog, whose option list is a_6; the first row's aiz text
        // must contain a colon, as a clock time does.
        driver.tap("w_");
        RecyclerView options = (RecyclerView) driver.find("a_6");
        assertNotNull("the time dialog is open", options);
        String chosen = ((TextView) options.getChildAt(0).findViewById(R.id.aiz)).getText().toString();
        assertTrue(chosen, chosen.contains(":"));
        driver.screenshot(new File("/tmp/study-time-dialog.png"));

        // fn confirms the chosen option, and the booking goes through the backend, so the calendar
        // only appears later and the wait polls until it is resumed.
        driver.tap("fn");
        LoginSteps.waitFor(driver, () -> tab.getCalendarFragment() != null && tab.getCalendarFragment().isResumed());

        assertTrue(tab.getCalendarFragment() instanceof StudyCalendarFragment);
        // After booking, the page style is CALENDAR and the pre-study fragment is gone, so the tab
        // swaps one fragment for the other.
        assertEquals(StudyMainPageStyle.CALENDAR, tab.getViewModel().getPageStyle().getValue());
        assertNull(tab.getPreStudyFragment());
        // Either ahc or aiz being present is taken as the calendar having drawn its content.
        LoginSteps.waitFor(driver, () -> driver.find("ahc") != null || driver.find("aiz") != null);
        driver.screenshot(new File("/tmp/study-calendar-after-booking.png"));
    }

    @Test
    public void aSlotThatHasPassedIsRefusedWithAToast() throws Exception {
        driver.tap("w_");
        // The clock jumps 5 × 24 × 3600 × 1000 = 432,000,000 ms after the dialog has opened, so
        // its options were fetched before the jump, and confirming one sends a time the backend
        // now sees as past.
        BackendServer.logic().advanceClock(5L * 24 * 3600 * 1000); // every offered time is now past
        driver.tap("fn");
        LoginSteps.waitFor(driver, () -> ShadowToast.getLatestToast() != null);

        assertEquals("这个时间已经过去了，请选择其他时间", StudySteps.latestToastText());
        // A refused booking must not switch pages: there is no calendar, and the pre-study
        // fragment stays.
        assertNull(tab.getCalendarFragment());
        assertTrue(tab.getPreStudyFragment() instanceof PreStudyFragment);
    }

    @Test
    public void aFullSlotIsRefusedWithAToast() throws Exception {
        // The Chinese trial's slot in two days at 17:00 has all 3 seats taken since the list was shown.
        PreTaskFragment chinese = null;
        // The trial page is matched by its extra_position argument of 1 rather than by the order
        // of the child fragments; if nothing matches, the assertNotNull below fails.
        for (Fragment f : tab.getPreStudyFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof PreTaskFragment && f.getArguments().getInt("extra_position") == 1) {
                chinese = (PreTaskFragment) f;
            }
        }
        assertNotNull(chinese);
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        // The date and hour are computed in Asia/Shanghai, not the machine's default zone, and
        // converted to epoch seconds with toEpochSecond; that value is what goes to setStartTime.
        long full = LocalDate.now(zone).plusDays(2).atTime(17, 0).atZone(zone).toEpochSecond();
        ScheduleTimeOption option = new ScheduleTimeOption();
        option.setStartTime(full);
        // makeSchedule is called on the view model directly for course 602, skipping the dialog,
        // so the test decides the exact start time that is sent.
        chinese.getViewModel().makeSchedule(602, option);
        LoginSteps.waitFor(driver, () -> ShadowToast.getLatestToast() != null);

        // Only the toast text tells a full slot from a past one; both refusals leave the calendar
        // absent.
        assertEquals("该时段已约满，请选择其他时间", StudySteps.latestToastText());
        assertNull(tab.getCalendarFragment());
    }
}
