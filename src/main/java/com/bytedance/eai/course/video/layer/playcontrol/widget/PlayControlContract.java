/*
 * Declares two interfaces that fix method shapes only. A ControlView is handed a Callback through
 * setCallback and uses it to play, pause, seek, change speed and toggle fullscreen. State is fed
 * back into the view through setStatus, setLoading, setLocked and updateProgress.
 */
package com.bytedance.eai.course.video.layer.playcontrol.widget;

import com.bytedance.eai.ttvideo.SupportVideoSpeed;

/**
 * Pairs a playback control view with the Callback it calls to drive the player.
 */
public interface PlayControlContract {

    public interface Callback {
        void enterFullscreen();

        void exitFullscreen();

        SupportVideoSpeed getSpeedMode();

        int getSpeedIndex();

        boolean isPlaying();

        void pause();

        void play();

        void setProgress(float progress);

        void setSpeed(float speed);

        void setSpeedMode(SupportVideoSpeed supportVideoSpeed);

        long toTimeMillis(float progress);
    }

    public interface ControlView {
        void hide();

        boolean isLocked();

        void setCallback(Callback callback);

        /**
         * Takes a boxed Boolean, so callers can pass null; each implementation decides what null
         * means.
         */
        void setLoading(Boolean loading);

        void setLocked(boolean locked);

        void setPlayBtnEnabled(boolean enabled);

        void setStatus(int status);

        void setVisible(boolean visible);

        void show();

        void updateProgress(long position, long duration);
    }
}
