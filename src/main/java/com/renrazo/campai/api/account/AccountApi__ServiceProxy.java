/*
 * Registers and builds the implementation behind AccountApi for a service-manager lookup:
 * collectService records the interface name mapped to the implementing class name, and newInstance
 * constructs that class, each unless a Robust patch takes over the call.
 */
package com.renrazo.campai.api.account;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.account.AccountApiIml;

import java.util.Map;

public class AccountApi__ServiceProxy implements IServiceProxy<AccountApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13680).isSupported) {
            // Both strings are fully qualified class names, so moving or renaming either class
            // means updating them here.
            map.put("com.renrazo.campai.api.account.AccountApi", "com.renrazo.campai.account.AccountApiIml");
        }
    }

    @Override
    public AccountApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13679);
        if (proxy.isSupported) {
            return (AccountApi) proxy.result;
        }
        // A fresh instance each time no patch supplies one.
        return new AccountApiIml();
    }
}
