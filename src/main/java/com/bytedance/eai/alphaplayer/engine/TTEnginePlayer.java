/*
 * Adapts a TTVideoEngine to the player base class a_2 so it can play a local file onto a Surface.
 * a() creates and configures the engine, and every other method that touches engine assumes it has
 * already run, because engine stays null until then. Playback control calls pass straight through
 * to the engine. Engine events received by engineCallback are relayed to listener fields inherited
 * from the base class, and render start is also reported to renderListener. lastPosition is
 * cleared when the engine is created and again for each new path.
 */
package com.bytedance.eai.alphaplayer.engine;

import android.content.Context;
import android.view.Surface;

import com.bytedance.eai.alphaplayer.FinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.live.alphaplayer.model.c;
import com.ss.android.ugc.aweme.live.alphaplayer.player.a_2;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineSimpleCallback;

import java.io.IOException;

public class TTEnginePlayer extends a_2<TTEnginePlayer> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Optional: it is notified from onRenderStart after the inherited listener i, and skipped when
     * null.
     */
    public FinishListener renderListener;
    private TTVideoEngine engine;
    private long lastPosition;

    /**
     * Fixed at construction and applied as engine option 7, as 1 for true or 0 for false, each
     * time the engine is created.
     */
    private final boolean enableHardwareDecode;

  /**
   * The context is stored in the inherited field e, which createEngine passes to the TTVideoEngine
   * constructor.
   */
  public TTEnginePlayer(Context context, boolean decode) {
    super(context);
    e = context;
    enableHardwareDecode = decode;
  }

  @Override
  public void a() throws Exception {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6745).isSupported) {
          return;
      }
    createEngine();
  }

  /**
   * If the new engine reports isSystemPlayer(), an Exception is thrown. In that case engine is
   * already assigned, but no callback or decode option has been set on it.
   */
  private void createEngine() throws Exception {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6749).isSupported) {
          return;
      }
    resetPosition();
    engine = new TTVideoEngine(e, 0);
    if (engine.isSystemPlayer()) {
      throw new Exception("create ttVideoEngine failure");
    }
    engine.setIntOption(4, 1);
    engine.setIntOption(3, 1);
    engine.setVideoEngineSimpleCallback(engineCallback);
    engine.setIntOption(7, enableHardwareDecode ? 1 : 0);
  }

  private void resetPosition() {
    lastPosition = 0;
  }

  @Override
  public void a(Surface surface) {
      if (PatchProxy.proxy(new Object[]{surface}, this, patchRedirect, false, 6742).isSupported) {
          return;
      }
    engine.setSurface(surface);
  }

  @Override
  public void a(String path) throws IOException {
      if (PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 6746).isSupported) {
          return;
      }
    // Each new path starts with lastPosition cleared to zero.
    engine.setLocalURL(path);
    resetPosition();
    if (lastPosition != 0) {
      engine.setLongOption(440, lastPosition);
      engine.setIntOption(430, 2);
      engine.setIntOption(610, 0);
    }
  }

  @Override
  public void b() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6740).isSupported) {
          return;
      }
    g.a(this);
  }

  @Override
  public void c() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6741).isSupported) {
          return;
      }
    engine.play();
  }

  @Override
  public void d() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6739).isSupported) {
          return;
      }
    engine.pause();
  }

  @Override
  public void e() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6747).isSupported) {
          return;
      }
    engine.stop();
  }

  @Override
  public void f() {

  }

  @Override
  public void g() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6750).isSupported) {
          return;
      }
    // The engine reference is not set to null after release, so a() has to run again before the
    // player is used further.
    engine.release();

  }

  /**
   * Mute requests are ignored and no engine option is changed.
   */
  @Override
  public void b(boolean mute) {

  }

  @Override
  public void a(boolean loop) {
      // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
      if (PatchProxy.proxy(new Object[]{new Byte(loop ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6743).isSupported) {
          return;
      }
    engine.setLooping(loop);
  }

  @Override
  public c h() throws Exception {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6748);
      if (proxyResult.isSupported) {
          return (c)proxyResult.result;
      }
    // Width, height and duration are read from the engine at call time and passed to c in that
    // order.
    int width = engine.getVideoWidth();
    int height = engine.getVideoHeight();
    int duration = engine.getDuration();
    return new c(width, height, duration);
  }

  @Override
  public int i() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6744);
      if (proxyResult.isSupported) {
          return (int)proxyResult.result;
      }
    return engine.getCurrentPlaybackTime();
  }

  @Override
  public String j() {
    // Constant identifier that does not depend on engine state.
    return "TTEnginePlayerImpl";
  }

  /**
   * Field initializers run before the constructor body, so this exists before createEngine
   * registers it. Each handler forwards the inherited field d to its matching inherited listener,
   * and only when that listener is non-null; the remaining events have empty handlers.
   */
  private final VideoEngineSimpleCallback engineCallback =
      new VideoEngineSimpleCallback() {

          public static ChangeQuickRedirect patchRedirect;
          @Override
        public void onPrepare(TTVideoEngine engine) {}

        @Override
        public void onPrepared(TTVideoEngine engine) {
               if (PatchProxy.proxy(new Object[]{engine}, this, patchRedirect, false, 6738).isSupported) {
                   return;
               }
          if (g != null) {
            g.a(d);
          }
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
               if (PatchProxy.proxy(new Object[]{engine}, this, patchRedirect, false, 6736).isSupported) {
                   return;
               }
          if (f != null) {
            f.a(d);
          }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {}

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}

        @Override
        public void onVideoStatusException(int status) {}

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 6737).isSupported) {
                return;
            }
             if (h != null) {
                // The code, internal code and description are unpacked from the engine's Error and
                // passed as separate arguments.
                h.a(d, error.code, error.internalCode, error.description);
             }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {}

        @Override
        public void onRenderStart(TTVideoEngine engine) {

            if (PatchProxy.proxy(new Object[]{engine}, this, patchRedirect, false, 6735).isSupported) {
                return;
            }
            // The inherited listener i is notified before renderListener, and each only when it is
            // set.
            if (i != null) {
                i.a(d);
            }
            if (renderListener != null) {
                renderListener.onFinish();
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {}

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}
      };
}
