// Stand-in for the GeckoX resource-package SDK: keeps the packages newer than the local version, with a full file to fetch.
package com.bytedance.geckox.task;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class FileCheckTask extends Interceptor<List<UpdatePackage>, List<UpdatePackage>> {
    @Override
    public Object intercept(Chain<List<UpdatePackage>> chain, List<UpdatePackage> input) {
        List<UpdatePackage> out = new ArrayList<>();
        if (input != null) {
            for (UpdatePackage p : input) {
                if (p.getContent() == null || p.getContent().getPackage() == null) continue;
                if (p.getVersion() <= p.getLocalVersion()) continue;
                out.add(p);
            }
        }
        return out;
    }
}
