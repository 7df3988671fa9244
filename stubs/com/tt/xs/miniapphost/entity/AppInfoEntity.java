// Stand-in for the xs mini-game SDK: the running mini app's identity.
package com.tt.xs.miniapphost.entity;

public class AppInfoEntity {
    public String appId;
    /** The schema the app was launched with, null when none. */
    public String schema;

    public AppInfoEntity(String appId) {
        this.appId = appId;
    }
}
