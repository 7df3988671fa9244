package com.bytedance.eai.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The widgets call the host by their own names (short ones from the choice widget and the help
 * video, readable ones elsewhere); each call must reach the method of the host that does the
 * work: the single exercise plugin (ExerciseCallbackBase) or an exercise group page
 * (HandwriteRecognizerBase).
 */
public class ExerciseContextRoutingTest {

    static class PluginHost extends ExerciseCallbackBase {
        final List<String> calls = new ArrayList<>();
        boolean guide;

        @Override public void submitAnswer() { calls.add("submit"); }
        @Override public void finishExercise() { calls.add("finish"); }
        @Override public void skipExercise() { calls.add("skip"); }
        @Override public void enableSubmit() { calls.add("enableSubmit"); }
        @Override public void showGuide(GuideType type) { calls.add("guide:" + type); guide = true; }
        @Override public void hideGuide() { calls.add("hideGuide"); guide = false; }
        @Override public boolean isGuideShowing() { return guide; }
    }

    static class GroupPage extends HandwriteRecognizerBase {
        final List<String> calls = new ArrayList<>();

        @Override public void onFinish() { calls.add("save"); }
        @Override public void onUnfinish() { calls.add("unsave"); }
        @Override public void onSubmit() { calls.add("explain"); }
        @Override public void enableInput() { calls.add("enableInput"); }
        @Override public void lockPage() { calls.add("lock"); }
        @Override public void unlockPage() { calls.add("unlock"); }
    }

    @Test
    public void widgetCallsReachTheSingleExercisePlugin() {
        PluginHost host = new PluginHost();
        host.b();               // choice answer submitted
        host.onAnswerSubmitted(); // oral answer submitted
        host.g();               // next from the analysis
        host.goNext();
        host.onNextState();
        host.h();               // skip from the analysis
        host.c();               // "继续学习"
        host.a(GuideType.ORAL_FREE_GUIDE);
        assertTrue(host.j());
        host.i();

        assertEquals(Arrays.asList("submit", "submit", "finish", "finish", "finish", "skip", "finish",
                "guide:ORAL_FREE_GUIDE", "hideGuide"), host.calls);
    }

    @Test
    public void widgetCallsReachTheGroupPage() {
        GroupPage page = new GroupPage();
        page.b();                  // a choice answered inside a group is saved
        page.onAnswerComplete();   // all lines drawn
        page.onAnswerIncomplete(); // a line removed
        page.onCompleted();        // all blanks filled
        page.f();                  // the answer's video explanation
        page.c();                  // next: the page refreshes its controls
        page.m();                  // help video covers the page
        page.l();

        assertEquals(Arrays.asList("save", "save", "unsave", "save", "explain", "lock", "unlock"), page.calls);
    }
}
