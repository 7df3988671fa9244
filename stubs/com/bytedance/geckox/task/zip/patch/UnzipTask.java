// Stand-in for the GeckoX resource-package SDK: unpacks a zip package (patch branch).
package com.bytedance.geckox.task.zip.patch;

import com.bytedance.geckox.task.UnzipStep;

public class UnzipTask extends UnzipStep {
}
