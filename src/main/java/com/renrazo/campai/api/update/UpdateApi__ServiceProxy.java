/*
 * Registers UpdateApi with a service-manager registry, pointing it at an implementation in a
 * separate upgrade package: collectService stores the name pair and newInstance creates the
 * object, unless a Robust patch handles the call.
 */
package com.renrazo.campai.api.update;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.upgrade.service.UpdateApiIml;

import java.util.Map;

public class UpdateApi__ServiceProxy implements IServiceProxy<UpdateApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13693).isSupported) {
            // The implementation lives outside the interface's package, so the qualified name
            // differs in more than its last part.
            map.put("com.renrazo.campai.api.update.UpdateApi", "com.renrazo.campai.upgrade.service.UpdateApiIml");
        }
    }

    @Override
    public UpdateApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13694);
        if (proxy.isSupported) {
            return (UpdateApi) proxy.result;
        }
        // A new instance on each call the hook leaves to this body.
        return new UpdateApiIml();
    }
}
