/*
 * Binds EntranceApi to its implementation for a service-manager registry: collectService writes
 * the name pair into the caller's map and newInstance hands back a new implementation object, both
 * first checking whether a Robust patch answers the call instead.
 */
package com.renrazo.campai.api.entrance;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.EntranceApiIml;

import java.util.Map;

public class EntranceApi__ServiceProxy implements IServiceProxy<EntranceApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13684).isSupported) {
            // The map is written in place, and a key that is already present is overwritten.
            map.put("com.renrazo.campai.api.entrance.EntranceApi", "com.renrazo.campai.EntranceApiIml");
        }
    }

    @Override
    public EntranceApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13683);
        if (proxy.isSupported) {
            // A patched result is cast to EntranceApi, so the patch must return that type.
            return (EntranceApi) proxy.result;
        }
        return new EntranceApiIml();
    }
}
