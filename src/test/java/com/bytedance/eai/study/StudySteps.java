package com.bytedance.eai.study;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.eai.api.study.StudyApi;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.edu.campai.model.nano.LandingTimeOption;
import com.bytedance.edu.campai.model.nano.ReqOfSetUserExpSchedule;
import com.bytedance.edu.campai.model.nano.ReqOfSetUserLandingSchedule;
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import org.robolectric.shadows.ShadowToast;

/** Steps the home-tab tests share: host the study tab as the home screen does, find a shown text. */
public final class StudySteps {
    private StudySteps() {
    }

    /** A plain activity holding the fragment the StudyApi service hands out for the study tab. */
    public static FragmentActivity hostStudyTab(AppDriver driver) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FragmentActivity.class);
        FragmentActivity host = (FragmentActivity) driver.start(intent);
        Fragment tab = a.a_2.a(StudyApi.class).studyTabFragment().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "study_tab").commitNow();
        return host;
    }

    /** The stand-in's time zone: the start of a slot [days] from today at hour:minute, in epoch seconds. */
    public static long slot(int days, int hour, int minute) {
        java.time.ZoneId zone = java.time.ZoneId.of("Asia/Shanghai");
        return java.time.LocalDate.now(zone).plusDays(days).atTime(hour, minute).atZone(zone).toEpochSecond();
    }

    /** Books a trial source's slot through the app's ClientApi, as the time dialog does. */
    public static void bookTrial(long sourceId, long startTime) throws Exception {
        int errNo = setExpSchedule(sourceId, startTime);
        if (errNo != 0) {
            throw new AssertionError("booking refused: " + errNo);
        }
    }

    /** Asks the stand-in to book a trial slot; 0, or the error number it refuses with. */
    public static int setExpSchedule(long sourceId, long startTime) throws Exception {
        ReqOfSetUserExpSchedule req = new ReqOfSetUserExpSchedule().setSourceId(sourceId);
        req.timeOption = new ScheduleTimeOption().setStartTime(startTime);
        try {
            return ApiFactory.getNewClientApi().setUserExpSchedule(req).execute().body().getErrNo();
        } catch (com.bytedance.eai.network.ApiError e) {
            return e.mErrorCode;
        }
    }

    /** Books the first formal lessons from now on, as onboarding's "start now" does. */
    public static void bookFormalLessonsNow() throws Exception {
        ReqOfSetUserLandingSchedule req = new ReqOfSetUserLandingSchedule();
        req.lessonIds = new long[] {5001, 5002};
        req.timeOption = new LandingTimeOption().setIsNow(true);
        ApiFactory.getNewClientApi().setUserLandingSchedule(req).execute();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder out = new StringBuilder();
        collectText(toast.getView(), out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view with this id under a root, or null. */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The first text view under a view (itself included) showing exactly this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list (scrolled into view) that shows this text, or null. */
    public static View rowShowing(AppDriver driver, RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            driver.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }
}
