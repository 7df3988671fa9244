// Stand-in for the GeckoX resource-package SDK: activates a single-file package (patch branch).
package com.bytedance.geckox.task.single.patch;

import com.bytedance.geckox.task.ActivateStep;

public class ActivateTask extends ActivateStep {
}
