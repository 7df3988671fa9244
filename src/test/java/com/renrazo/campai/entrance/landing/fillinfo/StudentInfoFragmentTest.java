/*
 * Runs StudentInfoFragment in a bare FragmentActivity under plain Robolectric, without the backend
 * test base. The first test opens the name dialog from the label and confirms a one-character
 * name, which must leave the label empty. It then confirms a two-character name, which must reach
 * both the label and the presenter, and draws the window into a PNG. The second test logs a
 * passport user in and gives the fragment a landing with a default avatar. It saves a name, clicks
 * ve then g0, and reads the stored user data back.
 */
package com.renrazo.campai.entrance.landing.fillinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.account.impl.PassportStore;
import com.renrazo.campai.R;
import com.renrazo.campai.model.nano.ImageStruct;
import com.renrazo.campai.model.nano.RespOfUserLanding;
import com.renrazo.campai.model.nano.UserFileInfo;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Student info: the name dialog keeps names under 2 characters out and hands a valid one to the label and the presenter;
 * submit saves the name, gender and avatar on the passport profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudentInfoFragmentTest {
    @Test
    public void nameNeedsTwoCharacters() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudentInfoFragment fragment = new StudentInfoFragment();
        // commitNow attaches the fragment synchronously so requireView works at once; idling the
        // main looper then runs work posted during setup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        TextView label = fragment.requireView().findViewById(R.id.ps);
        label.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.nameDialog);
        fragment.nameDialog.getEditText().setText("明");
        // The confirm listener is invoked directly with a null view rather than through a button
        // press.
        fragment.nameDialog.getConfirmListener().onClick(null);
        // A one-character name is refused, so the label stays empty.
        assertEquals("", label.getText().toString());
        fragment.nameDialog.getEditText().setText("小明");
        fragment.nameDialog.getConfirmListener().onClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals("小明", label.getText().toString());
        assertEquals("小明", fragment.getPresenter().getName());
        android.view.View root = host.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size from setup(); a zero width or height
        // would make createBitmap throw.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File("/tmp/rzmore-studentinfo.png"))) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void submitSavesNameGenderAndAvatar() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassportStore.reset();
        PassportStore.get(host).oneKeyLogin("13912340501");
        StudentInfoFragment fragment = new StudentInfoFragment();
        RespOfUserLanding landing = new RespOfUserLanding();
        landing.userFile = new UserFileInfo();
        landing.userFile.defaultAvatar = new ImageStruct().setImageUrl("https://img.example/boy.png");
        // The landing is given before the fragment is attached; the avatar URL asserted at the end
        // comes from it.
        fragment.setUserLanding(landing);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // The name goes straight to the presenter, bypassing the dialog covered by the first test.
        fragment.getPresenter().saveName("小明");
        fragment.requireView().findViewById(R.id.ve).performClick();
        fragment.requireView().findViewById(R.id.g0).performClick();
        // The saved profile is read back from the current user's raw JSON under data, where submit
        // has to have written name, gender and avatar_url.
        JSONObject user = PassportStore.get(host).currentUser().getRawData().getJSONObject("data");
        assertEquals("小明", user.getString("name"));
        assertEquals(1, user.getInt("gender"));
        assertEquals("https://img.example/boy.png", user.getString("avatar_url"));
    }
}
