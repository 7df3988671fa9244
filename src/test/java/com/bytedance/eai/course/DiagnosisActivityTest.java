package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.common.imagedetail.activity.ImageActivityTest;
import com.bytedance.eai.course.diagnosis.DiagnosisChoiceExerciseView;
import com.bytedance.eai.course.diagnosis.report.CourseReportActivity;
import com.bytedance.eai.course.plugin.exercise.DiagnosisExerciseFragment;
import com.bytedance.eai.course.plugin.video.VideoPluginFragment;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.edu.campai.model.nano.LessonPluginInfo;
import com.bytedance.edu.campai.model.nano.Option;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The composite (placement) test from its route: the video scene plays to its end, then the exercise scenes are
 * answered one question at a time (each graded by the stand-in, 2 coins when right, shown in the toolbar), until
 * the server says it is finished and the report opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class DiagnosisActivityTest extends BackendAppTest {
    /** Lets app time pass (and real time, for the server's answers) until done. */
    private void shot(String name) throws Exception {
        driver.screenshot(new File("/tmp/diag2-" + name + ".png"));
    }

    private int optionIndex(DiagnosisActivity screen, long optionId) {
        Object plugin = screen.getCurrentPlugin();
        if (!(plugin instanceof DiagnosisExerciseFragment)
                || !(((DiagnosisExerciseFragment) plugin).getExerciseView() instanceof DiagnosisChoiceExerciseView)) {
            return -1;
        }
        DiagnosisChoiceExerciseView view = (DiagnosisChoiceExerciseView) ((DiagnosisExerciseFragment) plugin).getExerciseView();
        Option[] options = view.getItem().getExercise().exerciseOption.choiceOption.options;
        for (int i = 0; i < options.length; i++) {
            if (options[i].getOptionId() == optionId && view.getOptionButtons().get(i).isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the option once the question that has it is on screen. */
    private void answer(DiagnosisActivity screen, long optionId) throws InterruptedException {
        assertTrue("a question with option " + optionId, LoginSteps.waitFor(driver, () -> optionIndex(screen, optionId) >= 0));
        DiagnosisExerciseFragment plugin = (DiagnosisExerciseFragment) (Object) screen.getCurrentPlugin();
        ((DiagnosisChoiceExerciseView) plugin.getExerciseView()).getOptionButtons().get(optionIndex(screen, optionId)).performClick();
        driver.settle();
    }

    private String coins(DiagnosisActivity screen) {
        return ((TextView) screen.findViewById(com.renrazo.campai.R.id.mainToolbarCoinNum)).getText().toString();
    }

    @Test
    public void videoToItsEndThenAnswersWithCoinsThenTheReport() throws Exception {
        open("//course/diagnosis");
        DiagnosisActivity screen = (DiagnosisActivity) driver.top();
        assertEquals(Long.valueOf(7001), screen.getViewModel().getLessonId());
        assertTrue(String.valueOf(screen.getCurrentPlugin()), (Object) screen.getCurrentPlugin() instanceof VideoPluginFragment);
        shot("video");

        assertTrue("the video's end opens the questions", LoginSteps.waitFor(driver, () -> (Object) screen.getCurrentPlugin() instanceof DiagnosisExerciseFragment));
        assertEquals("ct-vocab", screen.getViewModel().getCurrentPlugin().getPluginId());
        shot("exercise");
        answer(screen, 171); // right
        assertTrue("the 2 coins in the toolbar", LoginSteps.waitFor(driver, () -> "2".equals(coins(screen))));
        shot("coins");
        answer(screen, 173); // wrong
        answer(screen, 175); // right
        assertTrue("the last question", LoginSteps.waitFor(driver, () -> optionIndex(screen, 178) >= 0));
        assertTrue("its stem shows", ImageActivityTest.findText(screen.getWindow().getDecorView(), "Lily has two dogs. How many dogs does Lily have?"));
        answer(screen, 178); // wrong, the last scene
        // The test routes to the diagnosis as the task's only screen, so its finish opens the main page over the report.
        assertTrue("the report", LoginSteps.waitFor(driver, () -> driver.activities().stream().anyMatch(a -> a instanceof CourseReportActivity)));
        assertEquals("4", coins(screen));
        shot("report");
    }

    @Test
    public void anExerciseSceneWithoutItsExercisesCountsAsEmpty() {
        DiagnosisLessonViewModel viewModel = new DiagnosisLessonViewModel(app);
        viewModel.setCurrentPlugin(new LessonPluginInfo().setPluginType(3)); // an exercise scene the server sent no exercises with
        assertFalse(viewModel.hasSupportedExercise());
    }

    @Test
    public void twoCoinGainsAtOnceBothReachTheToolbar() throws Exception {
        open("//course/diagnosis");
        DiagnosisActivity screen = (DiagnosisActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> (Object) screen.getCurrentPlugin() instanceof VideoPluginFragment));
        int before = Integer.parseInt(coins(screen));
        screen.addCoin(2, false);
        screen.addCoin(3, false);
        assertTrue("both gains counted", LoginSteps.waitFor(driver, () -> String.valueOf(before + 5).equals(coins(screen))));
    }
}
