// Stand-in for the in-house app-update SDK (com.ss.android.update): its registration with the service manager, which
// finds "<interface>__ServiceProxy" on the first lookup of UpdateService and keeps the instance made here.
package com.ss.android.update;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public final class UpdateService__ServiceProxy implements IServiceProxy<UpdateService> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put(UpdateService.class.getName(), UpdateHelper.class.getName());
    }

    @Override
    public UpdateService newInstance() {
        return UpdateHelper.getInstance();
    }
}
