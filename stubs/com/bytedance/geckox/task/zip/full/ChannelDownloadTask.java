// Stand-in for the GeckoX resource-package SDK: downloads a zip package's full file.
package com.bytedance.geckox.task.zip.full;

import com.bytedance.geckox.task.DownloadStep;

public class ChannelDownloadTask extends DownloadStep {
    @Override
    protected String suffix() {
        return "zip";
    }
}
