// Stand-in for the xs mini-game SDK: where the SDK gets the host's channel information (none registered here).
package com.tt.xs.miniapp.manager.provider;

import com.tt.xs.miniapphost.hostapi.ButtonInfo;

public final class JssdkVersionProvider {
    private static volatile ButtonInfo buttonInfo;

    private JssdkVersionProvider() {
    }

    public static ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public static void setButtonInfo(ButtonInfo info) {
        buttonInfo = info;
    }
}
