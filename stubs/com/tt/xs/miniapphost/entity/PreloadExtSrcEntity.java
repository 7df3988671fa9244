// Stand-in for the xs mini-game SDK: an extra resource (URL) to preload.
package com.tt.xs.miniapphost.entity;

public class PreloadExtSrcEntity {
    public String url;

    public PreloadExtSrcEntity(String url) {
        this.url = url;
    }
}
