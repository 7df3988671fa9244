// Stand-in for the GeckoX resource-package SDK: the body a network request answered (kept in the network log).
package com.bytedance.geckox.info;

public class PackageInfo {
    public String body;

    public PackageInfo(String body) {
        this.body = body;
    }
}
