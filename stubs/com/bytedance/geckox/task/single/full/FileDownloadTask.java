// Stand-in for the GeckoX resource-package SDK: downloads a single-file package's full file.
package com.bytedance.geckox.task.single.full;

import com.bytedance.geckox.task.DownloadStep;

public class FileDownloadTask extends DownloadStep {
    @Override
    protected String suffix() {
        return "file";
    }
}
