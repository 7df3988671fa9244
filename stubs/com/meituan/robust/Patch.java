// Stand-in for Meituan Robust's patch description (name, local path, md5); no patch is ever loaded here.
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;
    private String md5;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
