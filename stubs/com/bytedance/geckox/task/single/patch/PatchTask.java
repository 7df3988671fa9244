// Stand-in for the GeckoX resource-package SDK: applies a single-file package's patch.
package com.bytedance.geckox.task.single.patch;

import com.bytedance.geckox.task.PatchStep;

public class PatchTask extends PatchStep {
}
