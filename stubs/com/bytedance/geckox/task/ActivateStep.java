// Stand-in for the GeckoX resource-package SDK: makes the unpacked folder (zip) or the single file the channel's active content and records its version.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;

public abstract class ActivateStep extends Interceptor<Pair<File, UpdatePackage>, Pair<UpdatePackage, Long>> {
    @Override
    public Object intercept(Chain<Pair<UpdatePackage, Long>> chain, Pair<File, UpdatePackage> input) throws Throwable {
        UpdatePackage pkg = input.second;
        File dir = input.first;
        File pending = dir.getParentFile();
        if (dir.isFile()) {
            File holder = new File(pending, pkg.getChannel() + "-" + pkg.getVersion() + ".d");
            holder.mkdirs();
            String name = android.net.Uri.parse(pkg.getContent().getPackage().url).getLastPathSegment();
            if (!dir.renameTo(new File(holder, name == null ? pkg.getChannel() : name))) throw new RuntimeException("cannot move " + dir);
            dir = holder;
        }
        return GeckoSteps.activate(pending.getParentFile().getParentFile(), pkg, dir);
    }
}
