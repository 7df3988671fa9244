/*
 * Supplies the WebViewApi implementation to a service-manager registry: collectService adds the
 * interface name mapped to its implementing class name, newInstance builds that class, and a
 * Robust patch can take over either call.
 */
package com.renrazo.campai.api.webview;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.webview.WebViewApiIml;

import java.util.Map;

public class WebViewApi__ServiceProxy implements IServiceProxy<WebViewApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13695).isSupported) {
            // The map is written in place; if a patch handles the call, nothing is added.
            map.put("com.renrazo.campai.api.webview.WebViewApi", "com.renrazo.campai.webview.WebViewApiIml");
        }
    }

    @Override
    public WebViewApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13696);
        if (proxy.isSupported) {
            return (WebViewApi) proxy.result;
        }
        // Direct construction with no arguments, so no setup happens here.
        return new WebViewApiIml();
    }
}
