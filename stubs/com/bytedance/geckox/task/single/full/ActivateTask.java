// Stand-in for the GeckoX resource-package SDK: activates a single-file package (full branch).
package com.bytedance.geckox.task.single.full;

import com.bytedance.geckox.task.ActivateStep;

public class ActivateTask extends ActivateStep {
}
