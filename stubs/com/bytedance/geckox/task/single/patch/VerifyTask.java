// Stand-in for the GeckoX resource-package SDK: checks a single-file package's downloaded patch file.
package com.bytedance.geckox.task.single.patch;

import com.bytedance.geckox.task.VerifyStep;

public class VerifyTask extends VerifyStep {
    @Override
    protected boolean patch() {
        return true;
    }
}
