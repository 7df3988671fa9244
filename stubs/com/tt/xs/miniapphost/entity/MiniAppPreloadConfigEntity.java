// Stand-in for the xs mini-game SDK: the preload configuration (how many apps at most).
package com.tt.xs.miniapphost.entity;

public class MiniAppPreloadConfigEntity {
    public int maxCount;

    public MiniAppPreloadConfigEntity(int maxCount) {
        this.maxCount = maxCount;
    }
}
