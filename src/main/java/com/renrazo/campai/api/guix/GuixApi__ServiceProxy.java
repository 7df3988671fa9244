/*
 * Connects GuixApi to its implementing class for a service-manager registry, listing the
 * class-name pair in collectService and creating the object in newInstance; a Robust patch may
 * replace either method.
 */
package com.renrazo.campai.api.guix;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.guix.GuixApiIml;

import java.util.Map;

public class GuixApi__ServiceProxy implements IServiceProxy<GuixApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13687).isSupported) {
            // Names are stored as strings rather than Class objects, so a typo only shows up when
            // the lookup runs.
            map.put("com.renrazo.campai.api.guix.GuixApi", "com.renrazo.campai.guix.GuixApiIml");
        }
    }

    @Override
    public GuixApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13688);
        if (proxy.isSupported) {
            return (GuixApi) proxy.result;
        }
        // A fresh object on every call that no patch answers.
        return new GuixApiIml();
    }
}
