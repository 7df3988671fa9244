/*
 * Walks the feedback screen end to end in the started app. After opening the screen by route, the
 * test types a message and a contact, adds one picture through the gallery pick, submits, and
 * reads back what the local backend received. The submit button is disabled before typing and
 * enabled after. The picture is a real PNG written to the cache directory and returned as the pick
 * result, so the screen loads it from a file URI.
 */
package com.bytedance.eai.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import backend.BackendServer;
import com.bytedance.eai.profile.StartedAppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Feedback (//feedback): text, contact and a picture from the gallery are posted; the screen closes on success. */
public class FeedbackActivityTest extends StartedAppTest {
    @Test
    public void textContactAndAPictureArePostedToTheFeedbackEndpoint() throws Exception {
        startAtLogin();
        open("//feedback");
        Activity feedback = driver.top();
        assertTrue(feedback instanceof FeedbackActivity);
        assertFalse(driver.find("s6").isEnabled());
        driver.type("a04", "上课的时候老师的声音有点小");
        driver.type("a03", "13800001111");
        assertTrue(driver.find("s6").isEnabled());
        // The counter's 13 matches the 13 characters of the typed message.
        assertEquals("13/200", text("a0a"));

        ((LinearLayout) driver.find("by")).getChildAt(0).performClick();
        driver.settle();
        driver.find("a0e").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(app.getCacheDir(), "gallery.png");
        Bitmap drawn = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.rgb(90, 160, 230));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        driver.settle();
        // Once the picture is added, the row holds two children, with the picture in the first;
        // its s3 view must finish loading the image before the screenshot.
        assertEquals(2, ((LinearLayout) driver.find("by")).getChildCount());
        SimpleDraweeView shown = (SimpleDraweeView) ((LinearLayout) driver.find("by")).getChildAt(0)
                .findViewById(app.getResources().getIdentifier("s3", "id", app.getPackageName()));
        waitFor(() -> shown.getHierarchy().hasImage());
        screenshot("feedback");

        driver.find("s6").performClick();
        // Waits both for the backend to record exactly one post and for the screen to finish. The
        // image_list field arrives as a string holding a JSON array, hence the second parse.
        waitFor(() -> BackendServer.logic().feedback().size() == 1 && feedback.isFinishing());
        JsonObject posted = BackendServer.logic().feedback().get(0);
        assertEquals("上课的时候老师的声音有点小", posted.get("content").getAsString());
        assertEquals("13800001111", posted.get("contact").getAsString());
        JsonArray images = JsonParser.parseString(posted.get("image_list").getAsString()).getAsJsonArray();
        assertEquals(1, images.size());
        assertTrue(images.get(0).getAsJsonObject().get("image_uri").getAsString().startsWith("image/"));
    }
}
