/*
 * Walks the settings screen of a started app: it plants a 3 MB file in the picture cache, then
 * checks the shown cache size, eye-protection mode saved to shared preferences, the clear-cache
 * dialog emptying the cache, and the supervision row opening a webview URI. Views are reached by
 * their resource names through driver.tap and text.
 */
package com.bytedance.eai.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.profile.StartedAppTest;
import com.bytedance.eai.xspace.nightmode.NightModeManager;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

/** Settings (//settings): eye-protection mode, clearing the cache after confirming, the supervision page. */
public class SettingsActivityTest extends StartedAppTest {
    @Test
    public void eyeProtectionIsKeptTheCacheIsClearedOnConfirmAndSupervisionOpensItsPage() throws Exception {
        startAtLogin();
        File pictures = new File(app.getCacheDir(), "picture");
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "cached.jpg"))) {
            // 3 × 1024 × 1024 = 3,145,728 bytes, which the screen must show as 3.00MB, so the size
            // is counted in units of 1024 × 1024.
            out.write(new byte[3 * 1024 * 1024]);
        }

        open("//settings");
        waitFor(() -> text("agj").equals("3.00MB"));
        screenshot("settings");

        driver.tap("aaf");
        assertTrue(NightModeManager.INSTANCE.isNightMode());
        assertTrue(SPUtils.getInstance(app, "night_mode").getBoolean("is_night_mode", false));

        driver.tap("a98");
        waitFor(() -> !driver.shownDialogs().isEmpty());
        assertEquals("是否清理缓存?", text("ak_"));
        screenshot("settings-clear");
        driver.tap("go");
        // After confirming with go, the size reads 0MB and the picture directory itself is gone,
        // not only its file.
        waitFor(() -> text("agj").equals("0MB"));
        assertFalse(pictures.exists());

        driver.tap("a1z");
        Uri page = last().getData();
        assertEquals("webview", page.getHost());
        assertTrue(page.getQueryParameter("url").startsWith("https://k.learning.example/magic/page/"));
    }
}
