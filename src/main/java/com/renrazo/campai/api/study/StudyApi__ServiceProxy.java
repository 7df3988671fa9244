/*
 * Publishes the StudyApi implementation to a service-manager registry by name in collectService
 * and builds it on request in newInstance; both methods let a Robust patch replace their
 * behaviour.
 */
package com.renrazo.campai.api.study;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.study.StudyApiIml;

import java.util.Map;

public class StudyApi__ServiceProxy implements IServiceProxy<StudyApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13692).isSupported) {
            // The value names the implementing class, which newInstance below constructs.
            map.put("com.renrazo.campai.api.study.StudyApi", "com.renrazo.campai.study.StudyApiIml");
        }
    }

    @Override
    public StudyApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13691);
        if (proxy.isSupported) {
            // A patch can return any StudyApi, bypassing the constructor below.
            return (StudyApi) proxy.result;
        }
        return new StudyApiIml();
    }
}
