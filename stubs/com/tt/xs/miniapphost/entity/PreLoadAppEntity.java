// Stand-in for the xs mini-game SDK: a mini app to preload.
package com.tt.xs.miniapphost.entity;

public class PreLoadAppEntity {
    public String appId;

    public PreLoadAppEntity(String appId) {
        this.appId = appId;
    }
}
