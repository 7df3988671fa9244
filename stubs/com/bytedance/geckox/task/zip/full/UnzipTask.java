// Stand-in for the GeckoX resource-package SDK: unpacks a zip package (full branch).
package com.bytedance.geckox.task.zip.full;

import com.bytedance.geckox.task.UnzipStep;

public class UnzipTask extends UnzipStep {
}
