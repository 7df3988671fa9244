// Stand-in for the GeckoX resource-package SDK: checks a zip package's downloaded patch file.
package com.bytedance.geckox.task.zip.patch;

import com.bytedance.geckox.task.VerifyStep;

public class VerifyTask extends VerifyStep {
    @Override
    protected boolean patch() {
        return true;
    }
}
