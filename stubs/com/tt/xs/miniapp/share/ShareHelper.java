// Stand-in for the xs mini-game SDK: resolves a share's text and image; the host has no share-info service, so a share keeps what it asked for.
package com.tt.xs.miniapp.share;

public final class ShareHelper {
    private ShareHelper() {
    }

    public static ShareInfoModel requestShareInfo(ShareInfoModel request, long timeoutMs) {
        return request;
    }
}
