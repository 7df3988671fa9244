/*
 * Holds the views, resource manager, game instance and game activity shared under one tag between
 * MiniGameAppManager, which fills it while a game loads, and MiniGameAppActivity, which displays
 * it. The root view and resource manager are built once; the game and debug views are rebuilt on
 * each init.
 */
package com.lanrotec.minigame_app;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanrotec.minigame.SimpleMiniGame;
import com.lanrotec.minigame.SimpleMiniGameResourceManager;
import com.lanrotec.minigame.SurfaceMiniGameView;
import com.tt.xs.render.ExerciseRenderer;

import java.lang.ref.WeakReference;

public class MiniGameAppActivityContext {
    public ViewGroup mRootView;

    public TextureView mGameView;
    public ViewGroup mDebugView;

    public String mCurrentGameId;
    public SimpleMiniGameResourceManager mGameResourceManager;
    public SurfaceMiniGameView mGameSurfaceView;
    public SimpleMiniGame mGameInstance;
    public Activity mGameActivity;

    boolean mHasInited;

    /**
     * Repeated calls detach the root from its parent and swap in a new TextureView and debug
     * layer; the debug view is added last, so it sits above the game view.
     */
    public synchronized void init(ContextWrapper context) {
        if (!mHasInited) {
            mRootView = new FrameLayout(context);
            mGameResourceManager = new SimpleMiniGameResourceManager(context);
        }
        if (mRootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            parent.removeView(mRootView);
        }
        mHasInited = true;
        if (mGameView != null) {
            mRootView.removeView(mGameView);
        }
        mGameView = new TextureView(context);
        mRootView.addView(mGameView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.bringChildToFront(mGameView);

        mGameSurfaceView = new SurfaceMiniGameView(mGameView);

        if (mDebugView != null) {
            mRootView.removeView(mDebugView);
        }
        mDebugView = new FrameLayout(context);
        mRootView.addView(mDebugView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ExerciseRenderer.debugViewRef = new WeakReference(mDebugView);
    }

}
