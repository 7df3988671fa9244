// Stand-in for the xs mini-game SDK: the host's identity as the SDK's options read it (package and version of the host app).
package com.tt.xs.option.hostinfo;

public interface HostInfoDepend {
    Info getHostInfo();

    class Info {
        public final String packageName;
        public final String versionName;

        public Info(String packageName, String versionName) {
            this.packageName = packageName;
            this.versionName = versionName;
        }
    }
}
