package com.renrazo.campai.entrance.landing.fillinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.campai.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Student info: the name dialog keeps names under 2 characters out and hands a valid one to the label and the presenter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudentInfoFragmentTest {
    @Test
    public void nameNeedsTwoCharacters() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudentInfoFragment fragment = new StudentInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        TextView label = fragment.requireView().findViewById(R.id.ps);
        label.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.nameDialog);
        fragment.nameDialog.getEditText().setText("明");
        fragment.nameDialog.getConfirmListener().onClick(null);
        assertEquals("", label.getText().toString());
        fragment.nameDialog.getEditText().setText("小明");
        fragment.nameDialog.getConfirmListener().onClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals("小明", label.getText().toString());
        assertEquals("小明", fragment.getPresenter().getName());
        android.view.View root = host.getWindow().getDecorView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File("/tmp/rzmore-studentinfo.png"))) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
