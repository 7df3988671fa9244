// Stand-in for the GeckoX resource-package SDK: applying a patch. The stand-in server serves full packages only, so applying a patch is refused (the
// package's update fails and the next check fetches it in full).
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;

public abstract class PatchStep extends Interceptor<Pair<File, UpdatePackage>, Pair<File, UpdatePackage>> {
    @Override
    public Object intercept(Chain<Pair<File, UpdatePackage>> chain, Pair<File, UpdatePackage> input) {
        throw new UnsupportedOperationException("patch not supported: " + input.second);
    }
}
