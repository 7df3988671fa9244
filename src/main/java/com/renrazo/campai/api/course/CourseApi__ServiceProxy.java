/*
 * Lets a service-manager registry find and build the CourseApi implementation: collectService adds
 * the interface-to-implementation name pair to the shared map, and newInstance creates the
 * implementation directly, with either call open to replacement by a Robust patch.
 */
package com.renrazo.campai.api.course;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.course.CourseApiIml;

import java.util.Map;

public class CourseApi__ServiceProxy implements IServiceProxy<CourseApi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void collectService(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13681).isSupported) {
            // The key must match CourseApi's qualified name exactly for lookups by that interface
            // to hit.
            map.put("com.renrazo.campai.api.course.CourseApi", "com.renrazo.campai.course.CourseApiIml");
        }
    }

    @Override
    public CourseApi newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13682);
        if (proxy.isSupported) {
            return (CourseApi) proxy.result;
        }
        // Built directly with no arguments, so the implementation needs a public no-argument
        // constructor.
        return new CourseApiIml();
    }
}
