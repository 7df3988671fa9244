// Stand-in for the lanrotec mini-game engine: a game view over the host's SurfaceView or TextureView.
package com.lanrotec.minigame;

import android.view.MotionEvent;
import android.view.View;

import com.lanrotec.minigame.base.IMiniGameView;

public class SurfaceMiniGameView implements IMiniGameView {
    private final View view;

    public SurfaceMiniGameView(View view) {
        this.view = view;
    }

    @Override public void onShow() { view.setVisibility(View.VISIBLE); }
    @Override public void onHide() { view.setVisibility(View.INVISIBLE); }
    @Override public boolean onTouch(View v, MotionEvent event) { return false; }
}
