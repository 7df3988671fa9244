// Stand-in for the GeckoX resource-package SDK: activates a zip package (full branch).
package com.bytedance.geckox.task.zip.full;

import com.bytedance.geckox.task.ActivateStep;

public class ActivateTask extends ActivateStep {
}
