/*
 * Starts the app through login, taps xw if it shows, and opens task 9001 by route. It then taps ge
 * and waits until the battle fragment is current and its timer view exists. Back must only raise a
 * dialog and leave the battle in place. Clicking gn in that dialog returns the activity to the
 * entrance fragment, and the final assertion prints the current fragment so a failure shows where
 * the screen ended.
 */
package com.bytedance.eai.game.arena;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.game.arena.battle.BattleFragment;
import com.bytedance.eai.game.arena.entrance.EntranceFragment;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Back during a battle asks first; giving up returns to the entrance. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaQuitTest extends BackendAppTest {
    @Test
    public void backInBattleAsksThenGivesUp() throws Exception {
        LoginSteps.startApp(driver, app);
        if (driver.find("xw") != null) driver.tap("xw");
        open("//game/arena?arena_task_id=9001");
        ArenaMainActivity page = (ArenaMainActivity) driver.top();
        LoginSteps.waitFor(driver, () -> driver.find("ge") != null);
        driver.tap("ge");
        LoginSteps.waitFor(driver, () -> page.currentFragment instanceof BattleFragment && driver.find("timer_text") != null);
        assertTrue(page.currentFragment instanceof BattleFragment);

        driver.back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("quit dialog", dialog);
        assertTrue(dialog.isShowing());
        driver.screenshot(new File("/tmp/rzarena-quit.png"));
        assertTrue("still in battle", page.currentFragment instanceof BattleFragment);
        dialog.findViewById(R.id.gn).performClick(); // 我要认输
        driver.settle();
        assertTrue(String.valueOf(page.currentFragment), page.currentFragment instanceof EntranceFragment);
    }
}
