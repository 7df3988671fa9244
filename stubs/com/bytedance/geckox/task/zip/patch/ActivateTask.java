// Stand-in for the GeckoX resource-package SDK: activates a zip package (patch branch).
package com.bytedance.geckox.task.zip.patch;

import com.bytedance.geckox.task.ActivateStep;

public class ActivateTask extends ActivateStep {
}
