package com.renrazo.campai.xspace.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.profile.teacher.TeacherActivity;

import org.junit.Test;

/**
 * A twin's caller reaches the one built copy: a renrazo screen left as the task's only one opens "//main" on
 * finish, and the route table serves it with the eai home screen (the renrazo HomeTabActivity is not built).
 */
public class LastScreenOpensMainTest extends BackendAppTest {
    @Test
    public void finishingTheOnlyScreenOpensTheEaiHome() {
        Activity screen = driver.start(new Intent(app, TeacherActivity.class));
        screen.finish();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.bytedance.eai.entrance.main.HomeTabActivity", next.getComponent().getClassName());
    }
}
