/*
 * Starts the app and waits until b_2.a() reports registration. It then feeds a built PushBody to
 * onNotificationClick and inspects the Activity intent that call starts, through Robolectric's
 * shadow of the application.
 */
package com.bytedance.eai.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.push.PushBody;
import com.bytedance.push.b_2;
import org.json.JSONObject;
import org.junit.Test;

/** Push: registered once the app has started and has a device id; a tapped message opens its open_url. */
public class PushInitializerTest extends StartedAppTest {
    @Test
    public void theDeviceIsRegisteredAndATappedMessageOpensItsUrl() throws Exception {
        startAtLogin();
        waitFor(() -> b_2.a().isRegistered());
        assertTrue(PushInitializer.Companion.getInitialized());

        // id 7 is put as an int and read back below as a long with default 0, so a missing msg_id
        // extra fails; extra goes in as a JSON string and must arrive unchanged.
        PushBody message = new PushBody(new JSONObject().put("id", 7).put("title", "今晚七点上课")
                .put("open_url", "campai://about").put("extra", "{\"lesson\":1}"));
        JSONObject result = b_2.a().onNotificationClick(app, message, 1);

        assertEquals("今晚七点上课", result.getString("title"));
        Intent opened = shadowOf(app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("campai://about", opened.getDataString());
        assertTrue(opened.getBooleanExtra("from_notification", false));
        assertEquals(7L, opened.getLongExtra("msg_id", 0));
        assertEquals("{\"lesson\":1}", opened.getStringExtra("message_extra"));
    }
}
