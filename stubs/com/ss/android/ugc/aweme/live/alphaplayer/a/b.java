// Stand-in for the in-house alpha-video player (AlphaPlayer) under its obfuscated name: the play monitor (a source's result, an exception).
package com.ss.android.ugc.aweme.live.alphaplayer.a;

public interface b {
    void a(boolean success, String msg, int width, int height, String setDataSourceTime);

    void a(String msg, Exception e);
}
