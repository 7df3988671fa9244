// Stand-in for the GeckoX resource-package SDK: a package the check answered: which channel, its version and kind (0 zip, 1 single file, 2 archive),
// where its full (and patch) file is, with the file's md5, and what to do when its download fails.
package com.bytedance.geckox.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePackage {
    @SerializedName("access_key")
    private String accessKey;
    @SerializedName("channel")
    private String channel;
    @SerializedName("package_version")
    private long version;
    @SerializedName("package_type")
    private int packageType;
    @SerializedName("content")
    private Content content;
    /** The version on the device when checked (0: none). */
    private transient long localVersion;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public int getPackageType() {
        return packageType;
    }

    public Content getContent() {
        return content;
    }

    public long getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    public static class Content {
        @SerializedName("package")
        private Package fullPackage;
        @SerializedName("patch")
        private Package patch;
        @SerializedName("strategy")
        private Strategy strategy;

        public Package getPackage() {
            return fullPackage;
        }

        public Package getPatch() {
            return patch;
        }

        public Strategy getStrategy() {
            return strategy;
        }
    }

    public static class Package {
        @SerializedName("url")
        public String url;
        @SerializedName("md5")
        public String md5;
        @SerializedName("length")
        public long length;
    }

    public static class Strategy {
        @SerializedName("del_if_download_failed")
        private int deleteIfFail;

        public int getDeleteIfFail() {
            return deleteIfFail;
        }
    }

    @Override
    public String toString() {
        return accessKey + "/" + channel + "@" + version;
    }
}
