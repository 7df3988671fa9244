/*
 * Both tests open //about through the inherited driver. The first waits for row 0 to be filled
 * from the update server and taps "ab" seven times. It then follows rows 1 and 3 to their pages,
 * returning each time with backToAbout, and finally taps row 0 for the UpgradeDialog. The second
 * test detaches and reattaches the toolbar "ad" and checks that its top padding is unchanged.
 * Views are found by resource name, and rows are found through the list's view holders.
 */
package com.bytedance.eai.profile.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.upgrade.UpgradeDialog;
import org.junit.Test;

/** About (//about): the version row asks the update server, the rows open their pages, seven taps show the ids. */
public class AboutActivityTest extends StartedAppTest {
    @Test
    public void theNewVersionIsShownAndOfferedOnTapThePoliciesOpenAndSevenTapsShowTheDebugInfo() throws Exception {
        startAtLogin();

        open("//about");
        // The version text arrives after the server answers. rowText gives null until the list and
        // its row exist, and the equals call tolerates that null.
        waitFor(() -> "v1.8.0".equals(rowText(0, "va")));
        assertEquals("版本更新", rowText(0, "vb"));
        assertEquals(View.VISIBLE, row(0).findViewById(id("v_")).getVisibility());
        assertEquals("V 1.7.9", text("aa"));

        // Exactly seven clicks are made with no settle between them. Fewer would not make "alc"
        // visible.
        for (int i = 0; i < 7; i++) {
            driver.find("ab").performClick();
        }
        driver.settle();
        assertEquals(View.VISIBLE, driver.find("alc").getVisibility());
        assertTrue(text("akd").startsWith("did:"));
        screenshot("about");

        row(1).performClick();
        driver.settle();
        // The policy page is expected to open as a webview route whose url query names the page.
        Uri policy = last().getData();
        assertEquals("webview", policy.getHost());
        assertTrue(policy.getQueryParameter("url").contains("/magic/page/"));
        // Returning first makes row(3) look up the About list again, not a view from the page now
        // on top.
        backToAbout();
        row(3).performClick();
        driver.settle();
        assertTrue(last().getData().getQueryParameter("url").endsWith("/pages/issue_report"));
        backToAbout();

        row(0).performClick();
        waitFor(() -> driver.shownDialogs().stream().anyMatch(d -> d instanceof UpgradeDialog));
        assertEquals("发现新版本", text("title"));
        assertEquals("V1.8.0", text("alt"));
        assertEquals(View.VISIBLE, driver.find("xw").getVisibility());
        screenshot("about-update");
    }

    @Test
    public void theToolbarKeepsItsTopPaddingWhenAttachedAgain() throws Exception {
        // startConsented is enough here, since this test needs no update dialog dismissed.
        startConsented();

        open("//about");
        View toolbar = driver.find("ad");
        int top = toolbar.getPaddingTop();
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        int index = parent.indexOfChild(toolbar);
        // Removing the toolbar and adding it back at its old index sends it through a fresh
        // attach; the padding must not be added a second time.
        parent.removeView(toolbar);
        parent.addView(toolbar, index);
        driver.settle();
        assertEquals(top, toolbar.getPaddingTop());
    }

    /** Closes the pages the rows opened, back to the About screen. */
    private void backToAbout() {
        // Each pass finishes the activity on top and settles, until AboutActivity is on top again.
        while (!(driver.top() instanceof AboutActivity)) {
            driver.top().finish();
            driver.settle();
        }
    }

    /**
     * getIdentifier returns 0 when no id of that name exists.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null when the position is not laid out, and row
        // then returns null.
        RecyclerView.ViewHolder holder = ((RecyclerView) driver.find("ac")).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String rowText(int position, String idName) {
        // The list is checked first, so before the screen is built this returns null instead of
        // failing.
        View row = driver.find("ac") == null ? null : row(position);
        return row == null ? null : ((TextView) row.findViewById(id(idName))).getText().toString();
    }
}
