package com.renrazo.campai.xspace.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.BackendServer;

import com.renrazo.campai.profile.teacher.TeacherActivity;
import com.renrazo.campai.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A twin's caller reaches the one built copy: a renrazo screen left as the task's only one opens "//main" on
 * finish, and the route table serves it with the eai home screen (the renrazo HomeTabActivity is not built).
 */
@RunWith(RobolectricTestRunner.class)
public class LastScreenOpensMainTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void finishingTheOnlyScreenOpensTheEaiHome() {
        Activity screen = new AppDriver(app).start(new Intent(app, TeacherActivity.class));
        screen.finish();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.bytedance.eai.entrance.main.HomeTabActivity", next.getComponent().getClassName());
    }
}
