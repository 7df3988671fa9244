/*
 * Opens WebViewActivity by route and plays the page's side of the JS bridge through WebPage.call,
 * which posts a call message and returns the last script the native side evaluated, parsed as
 * JSON. Replies carry the callback id and a __params object holding a code and data. Tests cover
 * the user info after login, storage set then get, view.close, a page on another host, and a fetch
 * whose reply arrives later.
 */
package com.renrazo.campai.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.api.account.AccountApi;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.news.common.service.manager.a.a_2;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The web screen opened by its route, and the page's bridge calls (app.*, view.*) as the page's messages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewBridgeTest extends BackendAppTest {
    /**
     * The page URL is percent-encoded inside the route's url parameter so its colon and slashes
     * stay part of that one value; the first test checks that the loaded URL begins with its
     * decoded form followed by a query.
     */
    private static final String PAGE = "campai://webview?title=Campai&url=https%3A%2F%2Fwww.host-one.example%2Fpages%2Factivity";

    /**
     * Settling before reading top lets the routed activity start; the cast fails if any other
     * screen is on top.
     */
    private WebViewActivity openPage(String route) {
        com.bytedance.router.i.a(driver.top(), route).a();
        driver.settle();
        return (WebViewActivity) driver.top();
    }

    @Test
    public void aPageGetsTheLoggedInUser() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340001");
        WebViewActivity web = openPage(PAGE);
        assertTrue(web.webView.getUrl().startsWith("https://www.host-one.example/pages/activity?"));
        driver.screenshot(new File("/tmp/web-screen.png"));

        JSONObject reply = WebPage.call(driver, web.webView, "app.getUserInfo", null);
        // WebPage sets the callback id to the function name plus "-cb", so this ties the reply to
        // this call.
        assertEquals("app.getUserInfo-cb", reply.getString("__callback_id"));
        JSONObject data = reply.getJSONObject("__params").getJSONObject("data");
        assertTrue(data.getBoolean("is_login"));
        AccountApi account = a_2.a(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AccountApi.class));
        // String.valueOf lets user_id match whether the page receives it as a number or as a
        // string.
        assertEquals(account.getLoginUserId(), String.valueOf(data.get("user_id")));
    }

    @Test
    public void storageKeepsAValueAndViewCloseClosesTheScreen() throws Exception {
        startConsented();
        WebViewActivity web = openPage(PAGE);
        WebPage.call(driver, web.webView, "app.setStorageItem", new JSONObject().put("key", "step").put("value", "3"));
        JSONObject got = WebPage.call(driver, web.webView, "app.getStorageItem", new JSONObject().put("key", "step"));
        // The value stored by the first call is read back by the second through the same page.
        assertEquals("3", got.getJSONObject("__params").getJSONObject("data").getString("value"));

        JSONObject closed = WebPage.call(driver, web.webView, "view.close", null);
        assertEquals(1, closed.getJSONObject("__params").getInt("code"));
        // Either finishing or already destroyed is accepted after view.close.
        assertTrue(web.isDestroyed() || web.isFinishing());
    }

    @Test
    public void aProtectedCallFromAnotherHostIsRefused() throws Exception {
        startConsented();
        // The page loads from a different host than PAGE.
        WebViewActivity web = openPage("campai://webview?url=https%3A%2F%2Fevil.example%2Fx");
        JSONObject reply = WebPage.call(driver, web.webView, "app.getUserInfo", null);
        assertEquals(-1, reply.getJSONObject("__params").getInt("code"));
        JSONObject toast = WebPage.call(driver, web.webView, "app.toast", new JSONObject().put("text", "hi"));
        // The toast succeeds on that same host while getUserInfo gets -1, so the refusal depends
        // on the function called and not on the bridge being off for the host.
        assertEquals(1, toast.getJSONObject("__params").getInt("code"));
    }

    @Test
    public void aPageFetchesThroughTheApp() throws Exception {
        startConsented();
        WebViewActivity web = openPage(PAGE);
        JSONObject params = new JSONObject().put("url", BackendServer.baseUrl() + "/backend/health").put("method", "GET")
                .put("header", "{}").put("params", "{}").put("needCommonParams", false);
        // The script evaluated last is kept before the call, because the fetch reply arrives only
        // after call has returned.
        String before = org.robolectric.Shadows.shadowOf(web.webView).getLastEvaluatedJavascript();
        WebPage.call(driver, web.webView, "app.fetch", params);
        // The comparison is by reference, so any newly evaluated script ends the wait, even one
        // with the same text.
        assertTrue(LoginSteps.waitFor(driver, () -> org.robolectric.Shadows.shadowOf(web.webView).getLastEvaluatedJavascript() != before));
        JSONObject data = WebPage.lastMessage(web.webView).getJSONObject("__params").getJSONObject("data");
        assertEquals(200, data.getInt("status"));
        // The response field holds the body as a JSON string, so it is parsed a second time to
        // read message.
        assertEquals("success", new JSONObject(data.getString("response")).getString("message"));
    }
}
