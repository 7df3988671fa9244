/*
 * Signs in, opens a web page through the router, and talks to its bridge the way page script
 * would. post builds a call message, hands it to the JavaScript interface registered on the
 * WebView, and returns the last script the app evaluated. last strips that script down to the text
 * between its first '(' and its last ')'. Each reply or event is therefore read as the JSON
 * argument the app passed to the page.
 */
package com.bytedance.eai.webview.jsbridge.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.sdk.bridge.BridgeCore;
import com.renrazo.campai.webview.WebViewActivity;
import org.json.JSONObject;
import org.junit.Test;

/**
 * media.startRecord / stopRecord: the page's recording is started and stopped, its upload is asked for, and the outcome
 * comes to the page as media.onFinishRecord. Robolectric's recorder writes no audio file, so the upload is refused
 * (code 0) before anything is sent.
 */
public class MediaRecordBridgeTest extends BackendAppTest {
    private JSONObject post(WebView web, String func, JSONObject params) throws Exception {
        // __callback_id reuses the function name, so each reply names the call it answers without
        // needing a counter.
        JSONObject msg = new JSONObject().put("__msg_type", "call").put("__callback_id", func).put("func", func).put("params", params);
        ((BridgeCore.PageChannel) shadowOf(web).getJavascriptInterface(BridgeCore.JS_OBJECT))._invokeMethod(msg.toString());
        // settle lets the bridge work posted to the main looper run before the reply is read; for
        // a call that answers later, the script read back can still be an earlier message.
        driver.settle();
        return last(web);
    }

    private JSONObject last(WebView web) throws Exception {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // If nothing has been evaluated yet, js is null and this throws; the wait below catches
        // that and keeps polling.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void aStoppedRecordingReportsItsUploadToThePage() throws Exception {
        // RECORD_AUDIO is granted up front, so starting the recording does not wait on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LoginSteps.smsLogin(driver, app, "13912340003");
        com.bytedance.router.i.a(driver.top(), "campai://webview?url=https%3A%2F%2Fwww.host-one.example%2Fread").a();
        driver.settle();
        WebView web = ((WebViewActivity) driver.top()).webView;

        JSONObject started = post(web, "media.startRecord", new JSONObject().put("record_key", "r1"));
        // Code 1 under __params.data marks the start as accepted; if it is not, the whole reply is
        // shown as the failure message.
        assertEquals(started.toString(), 1, started.getJSONObject("__params").getJSONObject("data").getInt("code"));
        post(web, "media.stopRecord", new JSONObject());
        // stopRecord's own reply comes first, so the wait polls until the last evaluated script is
        // an event, the finish report sent after the upload attempt.
        assertTrue(LoginSteps.waitFor(driver, () -> {
            try {
                return "event".equals(last(web).getString("__msg_type"));
            } catch (Exception e) {
                return false;
            }
        }));
        JSONObject event = last(web);
        assertEquals("media.onFinishRecord", event.getString("__event_id"));
        JSONObject data = event.getJSONObject("__params");
        assertEquals("r1", data.getString("record_key"));
        assertEquals(0, data.getInt("code"));
        assertEquals("Upload record failed!", data.getString("reason"));
    }
}
