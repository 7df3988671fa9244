// Stand-in for the GeckoX resource-package SDK: unpacks a downloaded zip into the pending folder.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.utils.FileUtils;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;

public abstract class UnzipStep extends Interceptor<Pair<File, UpdatePackage>, Pair<File, UpdatePackage>> {
    @Override
    public Object intercept(Chain<Pair<File, UpdatePackage>> chain, Pair<File, UpdatePackage> input) throws Throwable {
        File zip = input.first;
        File dir = new File(zip.getParentFile(), input.second.getChannel() + "-" + input.second.getVersion());
        FileUtils.unzip(zip, dir);
        FileUtils.delete(zip);
        return new Pair<>(dir, input.second);
    }
}
