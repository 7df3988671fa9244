// Stand-in for the in-house alpha-video player (AlphaPlayer) under its obfuscated name: the progress listener (position in ms).
package com.ss.android.ugc.aweme.live.alphaplayer.a;

public interface d {
    void a(long progress);
}
