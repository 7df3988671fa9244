/*
 * Starts the app, waits for the remote settings to reach CourseAssistantTipsSettings and checks
 * three readers. It then sends every screen to the background, advances the main looper past the
 * hour and brings the screens back. A new fetch is detected by payloadToken changing, so the test
 * never inspects the second payload itself. screens reads AppDriver's stack field by reflection so
 * that each ActivityController can be moved through its lifecycle.
 */
package com.bytedance.eai.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bytedance.eai.launcher.settings.KLogOpenSettingProvider;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.upgrade.AppNormalSettingsManager;
import com.renrazo.campai.start.AppDriver;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Remote settings: fetched from the server at start, read through the settings readers; fetched again when the app
 * comes back to the foreground once the update interval (an hour) has passed.
 */
public class SettingsManagerTest extends StartedAppTest {
    @Test
    public void theReadersReturnWhatWasFetchedAndComingBackAfterTheIntervalFetchesAgain() throws Exception {
        startAtLogin();
        waitFor(() -> "这一步我没跟上".equals(CourseAssistantTipsSettings.INSTANCE.getTips().get(0)));
        assertEquals(Arrays.asList("这一步我没跟上", "能再讲一遍吗？", "老师我听懂啦"), CourseAssistantTipsSettings.INSTANCE.getTips());
        assertEquals(259200000L, AppNormalSettingsManager.INSTANCE.getUpdateDialogInterval());
        assertFalse(KLogOpenSettingProvider.INSTANCE.isKLogOpen());
        String fetched = payloadToken();

        List<ActivityController<?>> screens = screens();
        // Pause then stop here, and start then resume below, follow Android's lifecycle order for
        // a screen leaving and returning to the foreground.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop();
        }
        // 61 minutes is one past the hour-long interval, so the return counts as coming after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        for (ActivityController<?> screen : screens) {
            screen.start().resume();
        }
        waitFor(() -> !fetched.equals(payloadToken()));
        assertNotEquals(fetched, payloadToken());
    }

    /** The token the settings SDK gives each payload it stores. */
    private String payloadToken() {
        return com.bytedance.news.common.settings.a.d.a(app).b("");
    }

    @SuppressWarnings("unchecked")
    private List<ActivityController<?>> screens() throws ReflectiveOperationException {
        // getDeclaredField finds the field whatever its access, and setAccessible allows the read;
        // the unchecked cast assumes the list holds ActivityControllers.
        Field stack = AppDriver.class.getDeclaredField("stack");
        stack.setAccessible(true);
        return (List<ActivityController<?>>) stack.get(driver);
    }
}
