/*
 * Plays a whole knowledge race through the screen against the backend that BackendAppTest starts
 * before each test, then checks three pieces on their own: the question mapper on an exercise with
 * no options, the result view's score label during the coin animation, and the match view bound
 * twice. The race test opens the arena by route, taps the start button and answers five questions
 * by touching their option views. It then reads the coins from the finish response kept in the
 * page's view model. Each wait goes through LoginSteps.waitFor because loading, matching and
 * finishing complete asynchronously.
 */
package com.bytedance.eai.game.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.game.arena.battle.BattleFragment;
import com.bytedance.eai.game.arena.battle.BattleQuestionMapper;
import com.bytedance.eai.game.arena.entrance.widget.ArenaMatchView;
import com.bytedance.eai.game.arena.question.view.ArenaChoiceQuestionView;
import com.bytedance.eai.game.arena.result.BattleResultFragment;
import com.bytedance.eai.game.arena.result.widget.ArenaUserResultView;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.edu.campai.model.nano.ChoiceOption;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ImageStruct;
import com.bytedance.edu.campai.model.nano.KnowledgeRaceMatchPlayer;
import com.bytedance.edu.campai.model.nano.KnowledgeRaceAnswerTimeRange;
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercise;
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace;
import com.bytedance.edu.campai.model.nano.UserGameBaseInfo;
import com.renrazo.campai.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A race from the arena route: start page, match, five questions (right and wrong), finish, result with coins. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaRaceTest extends BackendAppTest {
    /**
     * Returns the question view now shown, or null when the container is absent or empty, as
     * between two questions; the first child is cast, so any other child type there would throw.
     */
    private ArenaChoiceQuestionView<?> question(ArenaMainActivity page) {
        ViewGroup box = page.findViewById(R.id.arena_question_container);
        return box == null || box.getChildCount() == 0 ? null : (ArenaChoiceQuestionView<?>) box.getChildAt(0);
    }

    /**
     * Touches the centre of the view in screen coordinates instead of calling performClick; for a
     * view at (100, 400) sized 200 by 80, the touch lands at (200, 440).
     */
    private void fingerOn(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        driver.touch(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    @Test
    public void raceFromStartPageToResult() throws Exception {
        LoginSteps.startApp(driver, app);
        // The offer may or may not appear, so it is dismissed only when found.
        if (driver.find("xw") != null) {
            driver.tap("xw"); // the upgrade offer: later
        }
        open("//game/arena?arena_task_id=9001");
        // The top activity is the failure message, so a wrong route shows what opened instead.
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof ArenaMainActivity);
        ArenaMainActivity page = (ArenaMainActivity) driver.top();
        LoginSteps.waitFor(driver, () -> driver.find("ge") != null);
        driver.screenshot(new File("/tmp/arena-start.png"));
        assertEquals("开始匹配", ((TextView) driver.find("gi")).getText().toString());

        fingerOn(driver.find("ge")); // a finger: whatever lies over the button (the toolbar) would take it
        driver.settle();
        // Both conditions are needed because the fragment can switch before its first question
        // view is attached.
        LoginSteps.waitFor(driver, () -> page.currentFragment instanceof BattleFragment && question(page) != null);
        assertNotNull("battle shows a question", question(page));
        driver.screenshot(new File("/tmp/arena-battle.png"));

        // question 1 (text): option 0 is right; question 2 (image): option 1 is wrong; the rest: option 0
        for (int q = 0; q < 5; q++) {
            ArenaChoiceQuestionView<?> view = question(page);
            assertNotNull("question " + q, view);
            fingerOn(driver.find(q == 1 ? "hx" : "hw"));
            // The answer is registered by the touch itself, before settle runs any pending work.
            assertTrue(view.getAnswered());
            if (q < 2) {
                driver.screenshot(new File(q == 0 ? "/tmp/arena-right.png" : "/tmp/arena-wrong.png"));
            }
            driver.settle();
            final ArenaChoiceQuestionView<?> answered = view;
            // The loop moves on when the container holds a different view, compared by identity,
            // or when the result fragment has replaced the battle; after the fifth answer no new
            // question appears, so the second condition ends the wait.
            LoginSteps.waitFor(driver, () -> question(page) != answered || page.currentFragment instanceof BattleResultFragment);
        }

        // The fragment switch and the finish response need not arrive together, so the wait covers
        // both.
        LoginSteps.waitFor(driver, () -> page.currentFragment instanceof BattleResultFragment && page.getViewModel().getRoundState().getResult() != null);
        RespOfFinishKnowledgeRace result = page.getViewModel().getRoundState().getResult();
        assertNotNull("finish_knowledge_race answered", result);
        // 3301 right (10), 3302 wrong, 3303 right (10), 3304 wrong (sad), 3305 wrong (sun)
        assertEquals(20, result.myResultInfo.getRaceCoin());
        // Pending result-screen work runs before the screenshot is taken.
        driver.settle();
        driver.screenshot(new File("/tmp/arena-result.png"));
    }

    @Test
    public void questionWithNoListedAnswerIsMapped() {
        // Every nested message the race carries is filled in except the choice option's lists, and
        // the mapper must then report -1 as the selected option id.
        KnowledgeRaceExercise race = new KnowledgeRaceExercise();
        race.userFinishedCompetitorAnswerTime = new KnowledgeRaceAnswerTimeRange();
        race.userUnfinishedCompetitorAnswerTime = new KnowledgeRaceAnswerTimeRange();
        race.exercise = new Exercise();
        race.exercise.exerciseOption = new ExerciseOption();
        race.exercise.exerciseOption.choiceOption = new ChoiceOption(); // options and answers both empty
        assertEquals(-1L, new BattleQuestionMapper().createTextQuestion(race, "apple", null).getSelectedOptionId());
    }

    @Test
    public void scoreShownAs999PlusStaysWhileCoinsCountUp() {
        ArenaUserResultView view = new ArenaUserResultView(RuntimeEnvironment.getApplication());
        // idleFor advances the paused main looper by one second and runs the coin animation's
        // frames; the score label must still read "999+" afterwards.
        view.bind(R.drawable.ii, "me", -1, 5);
        view.animateCoins();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("999+", ((TextView) view.findViewById(R.id.ai7)).getText().toString());
    }

    @Test
    public void matchViewBoundTwiceShowsTheSecondPlayers() {
        KnowledgeRaceMatchPlayer[] players = new KnowledgeRaceMatchPlayer[2];
        for (int i = 0; i < 2; i++) {
            players[i] = new KnowledgeRaceMatchPlayer();
            players[i].userBaseInfo = new UserGameBaseInfo().setNickname("p" + i);
            players[i].userBaseInfo.avatar = new ImageStruct().setImageUrl("https://img.example/" + i + ".png");
        }
        ArenaMatchView view = new ArenaMatchView(RuntimeEnvironment.getApplication());
        // Binding a second time with the roles swapped must still leave exactly four children.
        view.bindPlayers(players[0], new KnowledgeRaceMatchPlayer[] {players[1]});
        view.bindPlayers(players[1], new KnowledgeRaceMatchPlayer[] {players[0]});
        assertEquals(4, view.getChildCount());
    }
}
