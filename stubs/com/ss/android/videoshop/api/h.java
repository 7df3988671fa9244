// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the play listener. The player calls
// c engine init play, d prepare, e prepared, b render start, g play, h pause, a(o, b) completion, a(o, b, Error) error.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.a.d;
import com.ss.android.videoshop.c.b;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

public interface h {
    void a(o videoPlayerState, b entity, VideoContext videoContext, boolean flag, int i, boolean secondFlag, boolean thirdFlag);
    void a(o videoPlayerState, b entity, Resolution resolution, int i);
    void a(o videoPlayerState, b entity, Resolution resolution, boolean flag);
    void c(o videoPlayerState, b entity);
    void a(o videoPlayerState, b entity, VideoEngineInfos videoEngineInfos);
    void a(o videoPlayerState, b entity, Error error);
    void d(o videoPlayerState, b entity);
    void e(o videoPlayerState, b entity);
    void a(o videoPlayerState, b entity, String str, boolean flag, boolean secondFlag);
    void a(o videoPlayerState, b entity, boolean flag);
    void a(o videoPlayerState, b entity, boolean flag, int i, boolean secondFlag, boolean thirdFlag);
    void a(VideoInfo videoInfo);
    void f(o videoPlayerState, b entity);
    boolean a(o videoPlayerState, b entity, d event);
    boolean a(o videoPlayerState, b entity, boolean flag, int i, boolean secondFlag);
    void a(o videoPlayerState, b entity);
    void b(o videoPlayerState, b entity);
    void a(o videoPlayerState, b entity, int i);
    void a(o videoPlayerState, b entity, int what, int extra);
    void a(o videoPlayerState, b entity, long value);
    void b(o videoPlayerState, b entity, boolean flag);
    void b(o videoPlayerState, b entity, int i);
    void c(o videoPlayerState, b entity, boolean flag);
    void c(o videoPlayerState, b entity, int i);
    void d(o videoPlayerState, b entity, int i);
    void e(o videoPlayerState, b entity, int i);
    void g(o videoPlayerState, b entity);
    void b(o videoPlayerState, b entity, long value);
    void f(o videoPlayerState, b entity, int i);
    void g(o videoPlayerState, b entity, int i);
    void b(o videoPlayerState, b entity, int what, int extra);
    void h(o videoPlayerState, b entity);
    void i(o videoPlayerState, b entity);
    void j(o videoPlayerState, b entity);
    void k(o videoPlayerState, b entity);
    void l(o videoPlayerState, b entity);
    void m(o videoPlayerState, b entity);
    void n(o videoPlayerState, b entity);
}
