// Stand-in for the xs mini-game SDK: the host's channel information.
package com.tt.xs.miniapphost.hostapi;

import android.content.Context;

public interface ButtonInfo {
    String getChannel(Context context);
}
