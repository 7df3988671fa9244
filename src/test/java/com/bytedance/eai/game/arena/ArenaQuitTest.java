package com.bytedance.eai.game.arena;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.game.arena.battle.BattleFragment;
import com.bytedance.eai.game.arena.entrance.EntranceFragment;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Back during a battle asks first; giving up returns to the entrance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaQuitTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver(app);

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void backInBattleAsksThenGivesUp() throws Exception {
        LoginSteps.startApp(driver, app);
        if (driver.find("xw") != null) driver.tap("xw");
        com.bytedance.router.i.a(app, "//game/arena?arena_task_id=9001").a();
        driver.settle();
        ArenaMainActivity page = (ArenaMainActivity) driver.top();
        for (int i = 0; i < 60 && driver.find("ge") == null; i++) { driver.settle(); Thread.sleep(100); }
        driver.tap("ge");
        for (int i = 0; i < 60 && !(page.currentFragment instanceof BattleFragment && driver.find("timer_text") != null); i++) {
            driver.settle();
            Thread.sleep(100);
        }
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
