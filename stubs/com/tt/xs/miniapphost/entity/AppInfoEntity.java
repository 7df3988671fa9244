// Stand-in for the xs mini-game SDK: the running mini app's identity.
package com.tt.xs.miniapphost.entity;

public class AppInfoEntity {
    public String appId;

    public AppInfoEntity(String appId) {
        this.appId = appId;
    }
}
