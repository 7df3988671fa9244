// Stand-in for the xs mini-game SDK: share-info resolution under its other name (the same as ShareHelper.requestShareInfo).
package com.tt.xs.miniapp.share;

public final class LoginEvent {
    private LoginEvent() {
    }

    public static ShareInfoModel resolveShareInfo(ShareInfoModel request, long timeoutMs) {
        return ShareHelper.requestShareInfo(request, timeoutMs);
    }
}
