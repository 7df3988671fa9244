// Stand-in for the in-house alpha-video player (AlphaPlayer) under its obfuscated name: the video action listener (a() started, b() ended, a(w, h, scale) the video size).
package com.ss.android.ugc.aweme.live.alphaplayer.a;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public interface a_2 {
    void a();

    void b();

    void a(int width, int height, DataSource.ScaleType scaleType);
}
