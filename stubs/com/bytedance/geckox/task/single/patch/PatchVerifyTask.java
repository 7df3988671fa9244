// Stand-in for the GeckoX resource-package SDK: checks the patched single-file file against the full file's md5.
package com.bytedance.geckox.task.single.patch;

import com.bytedance.geckox.task.VerifyStep;

public class PatchVerifyTask extends VerifyStep {
    @Override
    protected boolean patch() {
        return false;
    }
}
