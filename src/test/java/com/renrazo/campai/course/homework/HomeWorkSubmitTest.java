/*
 * Drives the homework submission screen end to end against the backend test server. After login it
 * opens the submit activity for lesson 3003 and waits for the intro text to load. It then writes
 * two small image files and hands them to the page's presenter as a multi-item pick result. It
 * taps a6h, confirms in the newest dialog, and polls until the server holds an entry for 3003 with
 * two items. Finally it waits for the view fc to become visible.
 */
package com.renrazo.campai.course.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;
import com.renrazo.campai.course.homework.submit.HomeWorkSubmitFragment;
import com.renrazo.campai.course.homework.submit.PresenterProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Homework: two photos picked, uploaded and submitted through the page and its presenter; the server keeps both. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeWorkSubmitTest extends BackendAppTest {
    /**
     * Searches the view tree depth-first for the first Button whose text equals the given string,
     * checking a view before its children. contentEquals compares character content, so styled
     * text still matches. Returns null when nothing matches.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void twoPhotosAreSubmitted() throws Exception {
        LoginSteps.startApp(driver, app);
        Activity screen = driver.start(new Intent(app, HomeWorkSubmitActivity.class).putExtra("lesson_id", "3003"));
        TextView intro = screen.findViewById(R.id.a7p);
        // The intro text is filled in after the screen starts, so it is compared only once it is
        // non-empty.
        LoginSteps.waitFor(driver, () -> intro.getText().length() > 0);
        assertEquals("拍下今天的练习纸，上传给老师批改吧", intro.getText().toString());

        // the gallery hands back two photos
        HomeWorkSubmitFragment page = null;
        // Keeps the last attached HomeWorkSubmitFragment; if none is attached, page stays null and
        // the presenter call below fails.
        for (Fragment f : ((HomeWorkSubmitActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeWorkSubmitFragment) page = (HomeWorkSubmitFragment) f;
        }
        Uri[] photos = new Uri[2];
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("homework" + i, ".jpg");
            // Each body's third byte is the loop index, so the two photos differ in content as
            // well as in name.
            Files.write(f.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) i, (byte) 0xFF, (byte) 0xD9});
            photos[i] = Uri.fromFile(f);
        }
        // newRawUri holds the first photo and addItem appends the second, so both arrive through
        // the intent's ClipData, as a multi-item pick returns them.
        ClipData clip = ClipData.newRawUri("photos", photos[0]);
        clip.addItem(new ClipData.Item(photos[1]));
        Intent picked = new Intent();
        picked.setClipData(clip);
        ((PresenterProvider) page.presenter).onActivityResult(PresenterProvider.REQUEST_PICK_IMAGES, Activity.RESULT_OK, picked);
        // Lets the result handling finish before the selected images are counted.
        driver.settle();
        assertEquals(2, ((HomeWorkSubmitActivity) screen).getSelectedImages().size());
        driver.screenshot(new File("/tmp/rzpages-homework.png"));

        // submit, confirm
        driver.tap("a6h");
        List<Dialog> dialogs = driver.shownDialogs();
        // Takes the most recently shown dialog as the one the tap opened. button() returns null if
        // that dialog has no 确认 button, which would make the click below fail.
        Button confirm = button(dialogs.get(dialogs.size() - 1).getWindow().getDecorView(), "确认");
        confirm.performClick();
        // The server stores the submission asynchronously, so the test polls until an entry for
        // 3003 exists before checking that both photos reached it.
        LoginSteps.waitFor(driver, () -> BackendServer.logic().rzHomework(3003) != null);
        assertEquals(2, BackendServer.logic().rzHomework(3003).size());
        LoginSteps.waitFor(driver, () -> screen.findViewById(R.id.fc).getVisibility() == View.VISIBLE);
        driver.screenshot(new File("/tmp/rzpages-homework-reward.png"));
        assertTrue(screen.findViewById(R.id.fc).getVisibility() == View.VISIBLE);
    }
}
