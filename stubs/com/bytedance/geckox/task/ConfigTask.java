// Stand-in for the GeckoX resource-package SDK: applies the client's settings to the packages (each key's resource root).
package com.bytedance.geckox.task;

import com.bytedance.geckox.GeckoGlobal;
import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.util.List;

public class ConfigTask extends Interceptor<List<UpdatePackage>, List<UpdatePackage>> {
    @Override
    public Object intercept(Chain<List<UpdatePackage>> chain, List<UpdatePackage> input) {
        GeckoManager config = arg(0);
        if (config != null && input != null) {
            for (UpdatePackage p : input) {
                if (!GeckoGlobal.getInstance().rootDirs.containsKey(p.getAccessKey())) {
                    GeckoGlobal.getInstance().rootDirs.put(p.getAccessKey(), config.resRootDir.getAbsolutePath());
                }
            }
        }
        return input;
    }
}
