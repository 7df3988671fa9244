// Stand-in for the Lighten image loader SDK (com.bytedance.lighten.core.DiskConfigSpec): one custom disk cache's directory and size, read by the loader's PipelineConfigFactory.
package com.bytedance.lighten.core;

import java.io.File;

public class DiskConfigSpec {
    public File baseDirectoryPath;
    public File configBaseDirectoryPath;
    public String configBaseDirectoryName;
    private long maxCacheSize;

    public DiskConfigSpec(File baseDirectoryPath, long maxCacheSize) {
        this.baseDirectoryPath = baseDirectoryPath;
        this.maxCacheSize = maxCacheSize;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }
}
