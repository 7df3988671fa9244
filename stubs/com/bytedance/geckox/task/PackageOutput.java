// Stand-in for the GeckoX resource-package SDK: sends each package down the branch of its kind (zip, single file; archives are refused); a package's
// failure is reported and the next one goes on.
package com.bytedance.geckox.task;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.BranchInterceptor;
import com.bytedance.pipeline.Chain;

import java.util.List;

public class PackageOutput extends BranchInterceptor {
    @Override
    @SuppressWarnings("unchecked")
    public Object intercept(Chain<Object> chain, Object input) throws Throwable {
        for (UpdatePackage pkg : (List<UpdatePackage>) input) {
            setOutput(pkg);
            Throwable error = null;
            try {
                String branch;
                switch (pkg.getPackageType()) {
                    case 0: branch = "branch_zip"; break;
                    case 1: branch = "branch_single_file"; break;
                    default: throw new UnsupportedOperationException("package type " + pkg.getPackageType() + " of " + pkg);
                }
                runBranch(chain, branch, pkg);
            } catch (Throwable t) {
                error = t;
                if (listener != null) listener.onError(pipeline, this, t);
            }
            if (error == null && listener != null) listener.onFinish(pipeline, this, null);
        }
        return input;
    }
}
