// Stand-in for the GeckoX resource-package SDK: picks a package's patch branch (a patch and a local version exist) or its full branch.
package com.bytedance.geckox.task;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.BranchInterceptor;
import com.bytedance.pipeline.Chain;

public class BranchTask extends BranchInterceptor {
    @Override
    public Object intercept(Chain<Object> chain, Object input) throws Throwable {
        UpdatePackage pkg = (UpdatePackage) input;
        setOutput(pkg);
        boolean patch = pkg.getContent().getPatch() != null && pkg.getLocalVersion() > 0 && hasSteps("patch");
        return runBranch(chain, patch ? "patch" : "full", pkg);
    }
}
