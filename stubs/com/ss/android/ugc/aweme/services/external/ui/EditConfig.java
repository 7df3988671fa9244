// Stand-in for the aweme AV services: what the editor is opened with.
package com.ss.android.ugc.aweme.services.external.ui;

public class EditConfig {
    public String creationId;
    public String shootWay;
    public int launchFlag;
    public int requestCode;
    public VideoMedia mediaInfo;

    public static class Builder {
        private final EditConfig c = new EditConfig();

        public Builder creationId(String id) { c.creationId = id; return this; }
        public Builder shootWay(String way) { c.shootWay = way; return this; }
        public Builder launchFlag(int flag) { c.launchFlag = flag; return this; }
        public Builder requestCode(int code) { c.requestCode = code; return this; }
        public Builder mediaInfo(VideoMedia media) { c.mediaInfo = media; return this; }
        public EditConfig build() { return c; }
    }
}
