/*
 * Rewrites the backend's data file before the backend starts, so its update entry carries a
 * forced-update threshold, then launches the app and checks the offer it shows. The modified copy
 * goes to a temporary file whose path is passed through the BackendServer.PROP_DATA system
 * property. dropData clears that property after each test, so later tests read the default data.
 */
package com.bytedance.eai.upgrade.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import backend.BackendServer;
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.upgrade.UpgradeDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

/**
 * A client below the server's lowest supported version gets a forced offer: shown even when an offer was already shown
 * today, without "later", not closed by back; confirming keeps it open with the download's progress.
 */
public class ForcedUpdateTest extends StartedAppTest {
    @Override
    public void startBackend() {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream(BackendServer.DATA_FILE), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            // 10800 is set as force_below_update_version_code under appUpdate; the test relies on
            // the running client's version code being below it, which makes the offer forced.
            data.getAsJsonObject("appUpdate").addProperty("force_below_update_version_code", 10800);
            File file = File.createTempFile("backend-forced", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            // The property is set before super.startBackend() runs, so the backend it starts is
            // given the rewritten file.
            System.setProperty(BackendServer.PROP_DATA, file.getPath());
        } catch (Exception e) {
            // Any failure to read or write aborts the setup as an unchecked exception, because
            // this override declares no checked ones.
            throw new IllegalStateException(e);
        }
        super.startBackend();
    }

    @After
    public void dropData() {
        System.clearProperty(BackendServer.PROP_DATA);
    }

    @Test
    public void aForcedOfferIsShownEvenTheSameDayAndCannotBePutOff() throws Exception {
        launch();
        // Stamping now as the last automatic show time would hold back an ordinary offer for
        // today; the forced offer must appear anyway.
        SPUtils.getInstance(app, "update_sp_name").put("key_last_auto_show_time", System.currentTimeMillis());
        driver.tap("c3");
        awaitInit();
        waitFor(() -> driver.shownDialogs().stream().anyMatch(d -> d instanceof UpgradeDialog));
        // The last shown dialog is taken as the offer, since the wait above only proves that some
        // UpgradeDialog is among them.
        UpgradeDialog offer = (UpgradeDialog) driver.shownDialogs().get(driver.shownDialogs().size() - 1);
        // xw is the "later" button, which a forced offer must not show.
        assertEquals(View.GONE, driver.find("xw").getVisibility());
        screenshot("update-forced");

        driver.back();
        assertTrue(offer.isShowing());

        // After confirming, the dialog stays open, akm shows the download's progress, and akk is
        // disabled until the wait sees it enabled again, labelled 立即升级.
        driver.find("akk").performClick();
        assertTrue(offer.isShowing());
        assertEquals(View.VISIBLE, driver.find("akm").getVisibility());
        assertFalse(driver.find("akk").isEnabled());
        waitFor(() -> driver.find("akk").isEnabled());
        assertEquals("立即升级", text("akk"));
    }
}
