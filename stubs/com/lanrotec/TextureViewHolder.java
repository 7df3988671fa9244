// Stand-in for the lanrotec mini-game engine: a SurfaceHolder over a TextureView's surface texture.
package com.lanrotec;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

public class TextureViewHolder implements SurfaceHolder, TextureView.SurfaceTextureListener {
    private final TextureView view;
    private final List<Callback> callbacks = new ArrayList<>();
    private Surface surface;

    public TextureViewHolder(TextureView view) {
        this.view = view;
        view.setSurfaceTextureListener(this);
        if (view.getSurfaceTexture() != null) surface = new Surface(view.getSurfaceTexture());
    }

    @Override public void addCallback(Callback callback) { callbacks.add(callback); }
    @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) { }
    @Override public void setFixedSize(int width, int height) { }
    @Override public void setSizeFromLayout() { }
    @Override public void setFormat(int format) { }
    @Override public void setKeepScreenOn(boolean screenOn) { view.setKeepScreenOn(screenOn); }
    @Override public Canvas lockCanvas() { return null; }
    @Override public Canvas lockCanvas(Rect dirty) { return null; }
    @Override public void unlockCanvasAndPost(Canvas canvas) { }
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, view.getWidth(), view.getHeight()); }
    @Override public Surface getSurface() { return surface; }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        for (Callback c : new ArrayList<>(callbacks)) { c.surfaceCreated(this); c.surfaceChanged(this, 0, width, height); }
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        for (Callback c : new ArrayList<>(callbacks)) c.surfaceChanged(this, 0, width, height);
    }

    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        for (Callback c : new ArrayList<>(callbacks)) c.surfaceDestroyed(this);
        return true;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture texture) { }
}
