/*
 * Opens the image viewer through the router after a full app start, passing two backend image URLs
 * with the second one as current. It checks the pager's count and position, the toolbar's "2/2"
 * text, and that the shown page loaded the 1x1 image. shownPage and findText are static view-tree
 * helpers.
 */
package com.bytedance.eai.common.imagedetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.router.i;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The image viewer opened by route //imagedetail, as the JS bridge's app.previewImage opens it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest extends BackendAppTest {
    @Test
    public void opensAtCurrent() throws Exception {
        // The app starts as on a phone (consent, init tasks incl. the image loader), then the route opens the viewer.
        LoginSteps.startApp(driver, app);
        String base = BackendServer.baseUrl();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "/static/img/a.png", base + "/static/img/b.png"));
        // The list is cast to Serializable so that overload of the builder's a method is chosen.
        i.a(app, "//imagedetail")
                .a("current", urls.get(1))
                .a("enable_download", true)
                .a("urls", (Serializable) urls)
                .a();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof ImageActivity);

        ViewPager pager = (ViewPager) driver.find("ami");
        // With current set to the second URL, the pager opens at index 1 and the toolbar shows the
        // one-based "2/2".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View toolbar = driver.find("ae1");
        assertNotNull(toolbar);
        assertTrue(findText(toolbar, "2/2"));
        // Twenty rounds of 100 ms real time and a settle give the image loader about two seconds
        // before the screenshot and checks.
        for (int k = 0; k < 20; k++) {
            Thread.sleep(100);
            driver.settle();
        }
        driver.screenshot(new File("/tmp/imagedetail-viewer.png"));

        View page = shownPage(pager);
        // The page shows the image the backend served (its 1x1 placeholder PNG, transparent on the black page).
        android.widget.ImageView photo = page.findViewById(app.getResources().getIdentifier("a4a", "id", app.getPackageName()));
        assertNotNull(photo.getDrawable());
        assertEquals(1, photo.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, page.findViewById(app.getResources().getIdentifier("ga", "id", app.getPackageName())).getVisibility());
    }

    /**
     * A ViewPager keeps neighbouring pages as children, so the shown page is the child whose left
     * edge equals the scroll position. At item 1 with page width w, scrollX is w, matching the
     * second page. Without a match it falls back to the first child.
     */
    static View shownPage(ViewPager pager) {
        View page = pager.getChildAt(0);
        for (int c = 0; c < pager.getChildCount(); c++) {
            View child = pager.getChildAt(c);
            if (child.getLeft() == pager.getScrollX()) {
                page = child;
            }
        }
        return page;
    }

    /**
     * Searches depth first and returns on the first match; contentEquals compares the string with
     * the view's CharSequence text.
     */
    public static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int c = 0; c < group.getChildCount(); c++) {
                if (findText(group.getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
