/*
 * Opens the image viewer's route with two images served by the local backend and download enabled,
 * then checks that a click on the shown page records exactly one MediaStore insert. After the
 * screen is up it grants storage write permission and clicks the view with id "ga" on the page the
 * pager shows. It then polls Robolectric's shadow content resolver until an insert appears, and
 * checks the insert's target URI, MIME type and relative path.
 */
package com.bytedance.eai.common.imagedetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.router.i;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

/** With enable_download, the viewer's save button writes the shown image into MediaStore's Pictures. */
public class ImageSaveTest extends BackendAppTest {
    @Test
    public void saveWritesToMediaStore() throws Exception {
        String base = BackendServer.baseUrl();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "/static/img/a.png", base + "/static/img/b.png"));
        i.a(app, "//imagedetail").a("current", urls.get(0)).a("enable_download", true).a("urls", (Serializable) urls).a();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof ImageActivity);
        // The permission is granted after the activity is on top but before the click, so the
        // click runs with write access already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        View page = ImageActivityTest.shownPage((ViewPager) driver.find("ami"));
        page.findViewById(app.getResources().getIdentifier("ga", "id", app.getPackageName())).performClick();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Polls at most 50 times with 100 ms sleeps, about 5 s of real time, and stops as soon as
        // any insert is recorded. Each pass settles the app so work posted back to the main looper
        // can run.
        for (int k = 0; k < 50 && resolver.getInsertStatements().isEmpty(); k++) {
            Thread.sleep(100);
            driver.settle();
        }
        // Exactly one insert: a second insert from the same click fails here.
        assertEquals(1, resolver.getInsertStatements().size());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The insert's MIME type is JPEG even though both URLs end in .png.
        assertEquals("image/jpeg", insert.getContentValues().getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
        assertEquals("Pictures", insert.getContentValues().getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH));
    }
}
