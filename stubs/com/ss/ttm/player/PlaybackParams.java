// Stand-in for the in-house media player core (ttm): playback parameters; only the speed is used.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1.0f;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
