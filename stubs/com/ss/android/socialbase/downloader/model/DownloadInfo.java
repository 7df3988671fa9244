// Stand-in for the in-house downloader SDK (socialbase): one download's url, target file and byte counts.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final String url;
    private final String targetFilePath;
    private volatile long curBytes;
    private volatile long totalBytes;

    public DownloadInfo(String url, String targetFilePath) {
        this.url = url;
        this.targetFilePath = targetFilePath;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" + url + " -> " + targetFilePath + ", " + curBytes + "/" + totalBytes + "}";
    }
}
