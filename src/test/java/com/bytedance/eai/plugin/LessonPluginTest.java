package com.bytedance.eai.plugin;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import org.junit.Before;

/** A lesson's part run without the app's start: the stand-in started and the application handed to ApplicationHolder. */
public abstract class LessonPluginTest extends BackendAppTest {
    @Before
    public void holdApplication() {
        LoginSteps.holdApplication();
    }
}
