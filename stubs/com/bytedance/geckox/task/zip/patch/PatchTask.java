// Stand-in for the GeckoX resource-package SDK: applies a zip package's patch.
package com.bytedance.geckox.task.zip.patch;

import com.bytedance.geckox.task.PatchStep;

public class PatchTask extends PatchStep {
}
