// Stand-in for the GeckoX resource-package SDK: the check step of a branch: the file must have the md5 (and length) the server gave.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;

public abstract class VerifyStep extends Interceptor<Pair<File, UpdatePackage>, Pair<File, UpdatePackage>> {
    /** Whether the file is a patch (checked against the patch's md5) or a full file. */
    protected abstract boolean patch();

    @Override
    public Object intercept(Chain<Pair<File, UpdatePackage>> chain, Pair<File, UpdatePackage> input) throws Throwable {
        UpdatePackage.Content c = input.second.getContent();
        GeckoSteps.verify(input.first, patch() ? c.getPatch() : c.getPackage());
        return input;
    }
}
