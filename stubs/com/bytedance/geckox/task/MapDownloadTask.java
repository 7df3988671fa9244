// Stand-in for the GeckoX resource-package SDK: the loop's download start (passes the packages on).
package com.bytedance.geckox.task;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.util.List;

public class MapDownloadTask extends Interceptor<List<UpdatePackage>, List<UpdatePackage>> {
    @Override
    public Object intercept(Chain<List<UpdatePackage>> chain, List<UpdatePackage> input) {
        return input;
    }
}
