// Stand-in for the in-house alpha-video player (AlphaPlayer) under its obfuscated name: the base media player the controller drives. a() creates it, a(path) sets the source,
// b() prepares, c() plays, d() pauses, e() stops, f() resets, g() releases; h() the video info, i() the position.
package com.ss.android.ugc.aweme.live.alphaplayer.player;

import android.content.Context;
import android.view.Surface;

import com.ss.android.ugc.aweme.live.alphaplayer.model.c;

public abstract class a_2<T extends a_2<T>> {
    public interface OnCompletion { void a(a_2<?> player); }

    public interface OnPrepared { void a(a_2<?> player); }

    public interface OnError { void a(a_2<?> player, int what, int extra, String desc); }

    public interface OnFirstFrame { void a(a_2<?> player); }

    protected Context e;
    protected final a_2<?> d = this;
    public OnCompletion f;
    public OnPrepared g;
    public OnError h;
    public OnFirstFrame i;

    public a_2(Context context) {
        this.e = context;
    }

    public abstract void a() throws Exception;

    public abstract void a(Surface surface);

    public abstract void a(String path) throws java.io.IOException;

    public abstract void b();

    public abstract void c();

    public abstract void d();

    public abstract void e();

    public abstract void f();

    public abstract void g();

    public abstract void b(boolean mute);

    public abstract void a(boolean loop);

    public abstract c h() throws Exception;

    public abstract int i();

    public abstract String j();
}
