// Stand-in for the GeckoX resource-package SDK: what the debug trackers record about one channel's update (downloads, checks, patch stages).
package com.bytedance.geckox.debugtool.data;

import java.util.ArrayList;
import java.util.List;

public class ChannelInfo {
    public String accessKey;
    public String process;
    public String channel;
    public List<DownloadRecord> fullDownloadRecord = new ArrayList<>();
    public List<DownloadRecord> patchDownloadRecord = new ArrayList<>();
    public long patchMergeStart;
    public long patchMergeEnd;
    public String patchMergeErr;
    public long patchMergedCheckStart;
    public long patchMergedCheckEnd;
    public String patchMergedCheckErr;
    public long patchMergedUnZipStart;
    public long patchMergedUnZipEnd;
    public String patchMergedUnZipErr;
    public String patchedRenameErr;

    public static class DownloadRecord {
        public String url;
        public long downloadStart;
        public long downloadEnd;
        public String downloadErr;
        public long checkStart;
        public long checkEnd;
        public String checkErr;
    }
}
