/*
 * Maps ProfileApi to its implementation for a service-manager registry: collectService puts the
 * interface name and implementing class name into the shared map, and newInstance constructs the
 * implementation, each step skipped if a Robust patch handles it.
 */
package com.renrazo.campai.api.profile;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.profile.ProfileApiIml;

import java.util.Map;

public class ProfileApi__ServiceProxy implements IServiceProxy<ProfileApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13690).isSupported) {
            // If a patch handles this call, nothing is written, and the interface stays
            // unregistered unless the patch adds it.
            map.put("com.renrazo.campai.api.profile.ProfileApi", "com.renrazo.campai.profile.ProfileApiIml");
        }
    }

    @Override
    public ProfileApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13689);
        if (proxy.isSupported) {
            return (ProfileApi) proxy.result;
        }
        // Returns a new implementation whenever the hook leaves the call to this body.
        return new ProfileApiIml();
    }
}
