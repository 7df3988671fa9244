// Stand-in for the xs mini-game SDK: the host's init info as the SDK reads it from the host delegate (its identity f).
package com.tt.xs.miniapphost.entity;

public class OralEntity {
    public final f hostInfo;

    public OralEntity(f hostInfo) {
        this.hostInfo = hostInfo;
    }
}
