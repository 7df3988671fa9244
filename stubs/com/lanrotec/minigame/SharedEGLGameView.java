// Stand-in for the lanrotec mini-game engine: a game view drawing through an EGL context shared with the host's renderer.
package com.lanrotec.minigame;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.lanrotec.minigame.base.IMiniGameView;

public class SharedEGLGameView implements IMiniGameView {
    public final long eglContextPointer;
    public final SurfaceHolder surfaceHolder;
    public boolean shown = true;

    private SharedEGLGameView(long eglContextPointer, SurfaceHolder holder) {
        this.eglContextPointer = eglContextPointer;
        this.surfaceHolder = holder;
    }

    @Override public void onShow() { shown = true; }
    @Override public void onHide() { shown = false; }
    @Override public boolean onTouch(View view, MotionEvent event) { return false; }

    public static class Builder {
        private long pointer;
        private SurfaceHolder holder;

        public Builder(Context context) {
        }

        public Builder setEGLContextPointer(long pointer) {
            this.pointer = pointer;
            return this;
        }

        public Builder setSurfaceHolder(SurfaceHolder holder) {
            this.holder = holder;
            return this;
        }

        public SharedEGLGameView build() {
            return new SharedEGLGameView(pointer, holder);
        }
    }
}
