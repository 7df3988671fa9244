/*
 * Follows one optional update offer from the first automatic check to installation. The offer is
 * put off with "later", a same-day check is held back, and a check stamped a day earlier shows it
 * again. Confirming then leads through the unknown-sources permission to a VIEW intent for a
 * package archive. The last automatic show time lives under key_last_auto_show_time in the
 * update_sp_name store, and the test writes it directly to steer each check. until drives the main
 * looper itself, so started activities are read from the shadow queues rather than launched.
 */
package com.bytedance.eai.upgrade.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import com.bytedance.eai.api.update.UpdateApi;
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.upgrade.UpgradeDialog;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.update.UpdateHelper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Supplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * App update through UpdateApi and the update SDK: an automatic offer (optional here) at most once a day, put off
 * by "later" for the remote-settings interval; a confirmed update is downloaded and installed through the FileProvider
 * once the app may install packages.
 */
public class UpdateApiImlTest extends StartedAppTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void anOptionalOfferComesOnceADayAndAConfirmedUpdateIsInstalledThroughTheFileProvider() throws Exception {
        startConsented();
        waitFor(this::offerShown);
        UpgradeDialog offer = offer();
        assertEquals(View.VISIBLE, driver.find("xw").getVisibility());
        assertEquals("1. 新增课后练习\n2. 修复已知问题", text("ph"));
        screenshot("update-offer");

        driver.tap("xw");
        assertFalse(offer.isShowing());
        SPUtils store = SPUtils.getInstance(app, "update_sp_name");
        long putOffBy = store.getLong("key_last_auto_show_time") - System.currentTimeMillis();
        // After "later", the stored time sits about 3 × DAY ahead of now, which keeps the offer
        // away for that long; the 60,000 ms margin covers the time the test itself takes.
        assertTrue(Math.abs(putOffBy - 3 * DAY) < 60_000);

        UpdateApi api = ServiceManager.getService(UpdateApi.class);
        Activity screen = driver.top();
        // Stamping now makes the next check find an offer already shown today; waiting for
        // isUpdating to turn false lets that check finish before the test asserts that no dialog
        // appeared.
        store.put("key_last_auto_show_time", System.currentTimeMillis());
        api.checkAppUpdate(screen, false);
        waitFor(() -> !UpdateHelper.getInstance().isUpdating());
        assertFalse(offerShown());

        // A stamp one DAY in the past lets the same check show the offer again.
        store.put("key_last_auto_show_time", System.currentTimeMillis() - DAY);
        api.checkAppUpdate(screen, false);
        waitFor(this::offerShown);

        driver.find("akk").performClick();
        // Started-for-result intents are drained until the unknown-app-sources request turns up;
        // any intents queued before it are skipped.
        ShadowActivity.IntentForResult ask = until(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(r.intent.getAction())) {
                    return r;
                }
            }
            return null;
        });
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());
        // Install permission is granted before the settings result is delivered, so the app is
        // allowed to install when it handles that result and goes on to the install intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // The install intent arrives on the application's started-activity queue, which is drained
        // the same way until an ACTION_VIEW intent appears.
        Intent install = until(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    return i;
                }
            }
            return null;
        });
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The installer reads the archive through the FileProvider's content URI, not by path, so
        // read permission on that URI must be granted.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(UpdateHelper.getInstance().x());
        assertTrue(install.getData().getPath().endsWith("/" + apk.getName()));
        // Package archives are zip files, which start with the bytes "PK", so comparing the first
        // two bytes shows a real archive was downloaded.
        byte[] head = Arrays.copyOf(Files.readAllBytes(apk.toPath()), 2);
        assertEquals("PK", new String(head, StandardCharsets.US_ASCII));
    }

    /**
     * Returns the first UpgradeDialog among the shown dialogs, or null; offerShown is only this
     * null check, used as a wait condition.
     */
    private UpgradeDialog offer() {
        return driver.shownDialogs().stream().filter(d -> d instanceof UpgradeDialog).map(d -> (UpgradeDialog) d)
                .findFirst().orElse(null);
    }

    private boolean offerShown() {
        return offer() != null;
    }

    /** Runs the main looper (without following started screens) until probe answers. */
    private <T> T until(Supplier<T> probe) throws InterruptedException {
        // Runs at most 200 rounds of idling plus a 25 ms sleep, about 5 seconds, before failing;
        // the probe runs right after each idle, so a result posted during that idle is seen at
        // once.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        fail("nothing came");
        // fail throws, so this line is never reached; the return is there only because the method
        // must return a value on every path.
        return null;
    }
}
