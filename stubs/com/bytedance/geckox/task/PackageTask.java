// Stand-in for the GeckoX resource-package SDK: the end of a package's update: tells its listener the new version.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

public class PackageTask extends Interceptor<Pair<UpdatePackage, Long>, UpdatePackage> {
    @Override
    public Object intercept(Chain<UpdatePackage> chain, Pair<UpdatePackage, Long> input) {
        notifyListener();
        return input.first;
    }
}
