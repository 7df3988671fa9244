// Stand-in for the xs mini-game SDK: holds the view the running mini game is shown in.
package com.tt.xs.miniapp.holder;

import android.view.View;

public class MiniAppHolder {
    public static final MiniAppHolder holder = new MiniAppHolder();

    public volatile View contentView;
}
