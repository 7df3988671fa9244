// Stand-in for the lanrotec mini-game engine: the view a game draws into.
package com.lanrotec.minigame.base;

import android.view.MotionEvent;
import android.view.View;

public interface IMiniGameView {
    void onShow();

    void onHide();

    boolean onTouch(View view, MotionEvent event);
}
