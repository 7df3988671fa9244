/*
 * Follows a game code scan in MiniGameScannerActivity under Robolectric. The activity starts the
 * scan for a result, and the scanned URL comes back and is loaded in its WebView. When that page
 * finishes, the game's app id and a microgame schema go to the scan handler set beforehand, and
 * the activity finishes.
 */
package com.lanrotec.minigame.scanner

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scanning a game code: the scanner is started for a result; the scanned page's redirect to a game is turned into a
 * microgame schema for the host's handler, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameScannerActivityTest {
    @Test
    fun aScannedRedirectOpensItsGameThroughTheHandler() {
        val results = ArrayList<Pair<String?, Map<String, Any>>>()
        // The handler is set before the activity starts, so the outcome is captured as an app id
        // and params pair.
        MiniGameScannerActivity.setMiniGameScanHandler { appId, params -> results.add(appId to params) }
        val activity = Robolectric.buildActivity(MiniGameScannerActivity::class.java).setup().get()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The scan is requested with the ZXing scan intent action.
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)

        // The page's query carries the app id, version type, token and the URL-encoded game
        // address.
        val page = "https://example.invalid/redirect?app_id=tt42&version_type=preview&token=t1&url=https%3A%2F%2Fgame.invalid%2Fa"
        // Hands the scanned page back as the scan's result, as the scanner would.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", page))
        // mWebView is read by reflection, as the test has no other handle on the activity's
        // WebView.
        val web = MiniGameScannerActivity::class.java.getDeclaredField("mWebView").apply { isAccessible = true }.get(activity) as WebView
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Calling onPageFinished directly plays the page finishing its load, which triggers the
        // hand-off to the handler.
        shadowOf(web).webViewClient.onPageFinished(web, page)

        assertEquals("tt42", results.single().first)
        val schema = android.net.Uri.parse(results.single().second["schema"] as String)
        // The schema keeps version_type and the decoded game URL from the page's query.
        assertEquals("sslocal://microgame", "${schema.scheme}://${schema.host}")
        assertEquals("preview", schema.getQueryParameter("version_type"))
        assertEquals("https://game.invalid/a", schema.getQueryParameter("url"))
        // The screen closes once the game has been handed off.
        assertEquals(true, activity.isFinishing)
    }
}
