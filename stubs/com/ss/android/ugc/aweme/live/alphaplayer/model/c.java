// Stand-in for the in-house alpha-video player (AlphaPlayer) under its obfuscated name: the video's size and duration.
package com.ss.android.ugc.aweme.live.alphaplayer.model;

public class c {
    public final int width;
    public final int height;
    public final int duration;

    public c(int width, int height, int duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
