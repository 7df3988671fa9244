/*
 * Implements the callbacks of h with bodies that almost all do nothing. Only c, d, e and f taking
 * two arguments act: each hands the call to the patch proxy and, unless the proxy reports it
 * supported, writes one debug line tagged SimpleVideoPlayListener. The two boolean callbacks
 * return false without consulting the proxy, and the rest are empty, so a subclass can override
 * just the callbacks it needs.
 */
package com.bytedance.eai.ttvideo;

import com.bytedance.eai.arch.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.videoshop.a.d;
import com.ss.android.videoshop.api.h;
import com.ss.android.videoshop.api.o;
import com.ss.android.videoshop.c.b;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

public class SimpleVideoPlayListener implements h {

    /**
     * Static hook shared by every instance and passed to each PatchProxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives a video context, three flags and an int, but ignores them all, as do the resolution
     * callbacks below.
     */
    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, VideoContext videoContext, boolean flag, int i, boolean secondFlag, boolean thirdFlag) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, Resolution resolution, int i) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, Resolution resolution, boolean flag) {
    }

    /**
     * The patch proxy is consulted before logging; when it reports the call supported, no log line
     * is written.
     */
    @Override // com.ss.android.videoshop.api.h
    public void c(o videoPlayerState, b entity) {
        if (PatchProxy.proxy(new Object[]{videoPlayerState, entity}, this, changeQuickRedirect, false, 16629).isSupported) {
            return;
        }
        // Only a fixed label is logged; neither argument is read.
        Logger2.INSTANCE.debug("SimpleVideoPlayListener", "onEngineInitPlay()");
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, VideoEngineInfos videoEngineInfos) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, Error error) {
    }

    /**
     * Same proxy-then-log shape as c, differing only in the constant handed to the proxy and the
     * logged text.
     */
    @Override // com.ss.android.videoshop.api.h
    public void d(o videoPlayerState, b entity) {
        if (PatchProxy.proxy(new Object[]{videoPlayerState, entity}, this, changeQuickRedirect, false, 16631).isSupported) {
            return;
        }
        Logger2.INSTANCE.debug("SimpleVideoPlayListener", "onPrepare()");
    }

    /**
     * Logs the text onPrepared(), which f below also logs, so these two calls produce identical
     * log lines.
     */
    @Override // com.ss.android.videoshop.api.h
    public void e(o videoPlayerState, b entity) {
        if (PatchProxy.proxy(new Object[]{videoPlayerState, entity}, this, changeQuickRedirect, false, 16632).isSupported) {
            return;
        }
        Logger2.INSTANCE.debug("SimpleVideoPlayListener", "onPrepared()");
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, String str, boolean flag, boolean secondFlag) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, boolean flag) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, boolean flag, int i, boolean secondFlag, boolean thirdFlag) {
    }

    /**
     * The only callback without player state or entity; the VideoInfo it receives is ignored.
     */
    @Override // com.ss.android.videoshop.api.h
    public void a(VideoInfo videoInfo) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void f(o videoPlayerState, b entity) {
        if (PatchProxy.proxy(new Object[]{videoPlayerState, entity}, this, changeQuickRedirect, false, 16630).isSupported) {
            return;
        }
        Logger2.INSTANCE.debug("SimpleVideoPlayListener", "onPrepared()");
    }

    /**
     * Returns false whatever event arrives; no state is inspected.
     */
    @Override // com.ss.android.videoshop.api.h
    public boolean a(o videoPlayerState, b entity, d event) {
        return false;
    }

    /**
     * Also returns false unconditionally, without consulting the patch proxy.
     */
    @Override // com.ss.android.videoshop.api.h
    public boolean a(o videoPlayerState, b entity, boolean flag, int i, boolean secondFlag) {
        return false;
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void b(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, int i) {
    }

    /**
     * what and extra are accepted and dropped; a subclass that needs them must override this
     * method.
     */
    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, int what, int extra) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void a(o videoPlayerState, b entity, long value) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void b(o videoPlayerState, b entity, boolean flag) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void b(o videoPlayerState, b entity, int i) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void c(o videoPlayerState, b entity, boolean flag) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void c(o videoPlayerState, b entity, int i) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void d(o videoPlayerState, b entity, int i) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void e(o videoPlayerState, b entity, int i) {
    }

    /**
     * g through n with two arguments are empty, unlike c to f, and skip the patch proxy as well.
     */
    @Override // com.ss.android.videoshop.api.h
    public void g(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void b(o videoPlayerState, b entity, long value) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void f(o videoPlayerState, b entity, int i) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void g(o videoPlayerState, b entity, int i) {
    }

    /**
     * The second what/extra callback; like the a overload taking two ints, it drops both values.
     */
    @Override // com.ss.android.videoshop.api.h
    public void b(o videoPlayerState, b entity, int what, int extra) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void h(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void i(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void j(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void k(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void l(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void m(o videoPlayerState, b entity) {
    }

    @Override // com.ss.android.videoshop.api.h
    public void n(o videoPlayerState, b entity) {
    }
}
