// Stand-in for the GeckoX resource-package SDK: the download step of a branch: fetches the URL its start step chose into the key's pending folder.
package com.bytedance.geckox.task;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;

public abstract class DownloadStep extends Interceptor<Pair<Uri, UpdatePackage>, Pair<File, UpdatePackage>> {
    /** The file's suffix: "zip", "patch" or "file". */
    protected abstract String suffix();

    @Override
    public Object intercept(Chain<Pair<File, UpdatePackage>> chain, Pair<Uri, UpdatePackage> input) throws Throwable {
        GeckoManager mgr = arg(0);
        UpdatePackage pkg = input.second;
        File dir = args.length > 1 && args[1] instanceof File ? (File) args[1] : mgr.resRootDir;
        File root = GeckoSteps.rootOf(pkg.getAccessKey(), dir);
        File file = new File(GeckoSteps.pendingDir(root, pkg), pkg.getChannel() + "-" + pkg.getVersion() + "." + suffix());
        return new Pair<>(GeckoSteps.download(mgr, input.first.toString(), file), pkg);
    }
}
