// Stand-in for the GeckoX resource-package SDK: starts a patch download: the patch's URL with its package.
package com.bytedance.geckox.task;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

public class FullFlagTask extends Interceptor<UpdatePackage, Pair<Uri, UpdatePackage>> {
    @Override
    public Object intercept(Chain<Pair<Uri, UpdatePackage>> chain, UpdatePackage input) {
        return new Pair<>(Uri.parse(input.getContent().getPatch().url), input);
    }
}
