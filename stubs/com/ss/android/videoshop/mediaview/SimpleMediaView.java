// Stand-in for the in-house video player kit (videoshop): the media view. It plays its play entity on an engine
// (the factory's, else a plain one), shows its layers' views, passes the player's events to the layers (100 pre-play,
// 101 render start, 104 play, 106 pause, 200 progress, 102 complete, 113 error; a tap on it, 304 click) and to its
// and its video context's play listeners, and runs the layers' commands (207 play, 208 pause, 209 seek, 217 speed).
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.videoshop.api.h;
import com.ss.android.videoshop.api.o;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.d.c;
import com.ss.android.videoshop.d.g;
import com.ss.android.videoshop.d.k;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.List;

public class SimpleMediaView extends FrameLayout {
    private static final long PROGRESS_MS = 250;

    private final com.ss.android.videoshop.e.b layerHost = new com.ss.android.videoshop.e.b(this);
    private final o stateInquirer = new o() {
        @Override
        public int a() {
            return engine == null ? 0 : Math.max(0, engine.getDuration());
        }

        @Override
        public int b() {
            return engine == null ? 0 : engine.getCurrentPlaybackTime();
        }

        @Override
        public boolean c() {
            return h();
        }

        @Override
        public boolean d() {
            return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PAUSED;
        }
    };
    private final LayerHostMediaLayout layerLayout;
    private final List<h> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (h()) {
                sendProgress();
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    private Fragment fragment;
    private VideoContext videoContext;
    private com.ss.android.videoshop.c.b playEntity;
    private com.ss.android.videoshop.c.b enginePlayEntity;
    private com.ss.android.videoshop.api.b playUrlConstructor;
    private com.ss.android.videoshop.api.f playConfiger;
    private com.ss.android.videoshop.api.d engineFactory;
    private com.ss.android.videoshop.api.l reconfigHandler;
    private int textureLayout;
    private PlaybackParams playBackParams;
    private TTVideoEngine engine;
    private final List<View> layerViews = new ArrayList<>();

    public SimpleMediaView(Context context) {
        this(context, null);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layerLayout = new LayerHostMediaLayout(context, layerHost, stateInquirer);
        addView(layerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> sendEvent(new c(304)));
    }

    // ---- binding ----

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        setVideoContext(VideoContext.a(getContext(), fragment));
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Binds the view to the activity's video context unless a fragment's is bound already. */
    public void a(Context context) {
        if (videoContext == null) {
            setVideoContext(VideoContext.a(context != null ? context : getContext()));
        }
    }

    public void setVideoContext(VideoContext context) {
        if (videoContext != null) {
            videoContext.detach(this);
        }
        videoContext = context;
        if (context != null) {
            context.attach(this);
        }
    }

    public VideoContext getVideoContext() {
        return videoContext;
    }

    public LayerHostMediaLayout getLayerHostMediaLayout() {
        return layerLayout;
    }

    // ---- configuration ----

    public void setPlayEntity(com.ss.android.videoshop.c.b entity) {
        this.playEntity = entity;
    }

    public com.ss.android.videoshop.c.b getPlayEntity() {
        return playEntity;
    }

    public void setPlayUrlConstructor(com.ss.android.videoshop.api.b constructor) {
        this.playUrlConstructor = constructor;
    }

    public void setVideoPlayConfiger(com.ss.android.videoshop.api.f configer) {
        this.playConfiger = configer;
    }

    public void setVideoEngineFactory(com.ss.android.videoshop.api.d factory) {
        this.engineFactory = factory;
    }

    public void setPlaySettingsReconfigHandler(com.ss.android.videoshop.api.l handler) {
        this.reconfigHandler = handler;
    }

    public void setTextureLayout(int layout) {
        this.textureLayout = layout;
    }

    public PlaybackParams getPlayBackParams() {
        return playBackParams;
    }

    public void setPlayBackParams(PlaybackParams params) {
        this.playBackParams = params;
        if (engine != null && params != null) {
            engine.setPlaybackParams(params);
        }
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    public void a(h listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(h listener) {
        listeners.remove(listener);
    }

    // ---- layers ----

    /** Adds layers: each gets the host and puts its views in the layer layout. */
    public void a(List<? extends com.ss.android.videoshop.e.a.a_2> layers) {
        if (layers == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (com.ss.android.videoshop.e.a.a_2 layer : layers) {
            layerHost.layers().add(layer);
            layer.attach(layerHost, getContext());
            List<Pair<View, RelativeLayout.LayoutParams>> views = layer.a(getContext(), inflater);
            if (views == null) {
                continue;
            }
            for (Pair<View, RelativeLayout.LayoutParams> pair : views) {
                if (pair.first != null && pair.first.getParent() == null) {
                    layerLayout.addView(pair.first, pair.second);
                    layerViews.add(pair.first);
                }
            }
        }
    }

    /** Takes every layer off. */
    public void l() {
        for (com.ss.android.videoshop.e.a.a_2 layer : new ArrayList<>(layerHost.layers())) {
            layer.a(layerHost);
        }
        layerHost.layers().clear();
        for (View view : layerViews) {
            layerLayout.removeView(view);
        }
        layerViews.clear();
    }

    /** The layer of the given type (the same as layerOf). */
    public com.ss.android.videoshop.e.a.a_2 a(int type) {
        return layerOf(type);
    }

    public com.ss.android.videoshop.e.a.a_2 layerOf(int type) {
        for (com.ss.android.videoshop.e.a.a_2 layer : layerHost.layers()) {
            if (layer.a() == type) {
                return layer;
            }
        }
        return null;
    }

    // ---- playback ----

    /** Plays: starts the play entity (again after a change or an end), or resumes it. */
    public void g() {
        if (playEntity == null) {
            return;
        }
        if (engine == null || enginePlayEntity != playEntity
                || engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_ERROR) {
            startEntity();
            return;
        }
        engine.play();
    }

    private void startEntity() {
        if (engine != null) {
            engine.release();
            engine.setListener(null);
        }
        if (videoContext == null) {
            a(getContext());
        }
        enginePlayEntity = playEntity;
        engine = engineFactory != null
                ? engineFactory.a(getContext(), 0, playEntity, videoContext)
                : new TTVideoEngine(getContext(), 0);
        if (engine == null) {
            engine = new TTVideoEngine(getContext(), 0);
        }
        engine.setListener(engineListener);
        if (playEntity.d() != null) {
            com.ss.android.videoshop.c.a_2 source = playEntity.d();
            engine.setDataSource(source.fd, source.offset, source.length);
        } else if (playEntity.c() != null) {
            engine.setVideoModel(playEntity.c());
        } else if (playUrlConstructor != null && playEntity.b != null && new java.io.File(playEntity.b).isFile()) {
            // The play-URL constructor resolves a vid that names a saved file (a downloaded video) to that file.
            engine.setLocalURL(playEntity.b);
        } else {
            engine.setDataSource(new com.ss.android.videoshop.b.a_2(playEntity));
        }
        if (playEntity.f() != null) {
            engine.setLooping(playEntity.f().loop);
        }
        if (playBackParams != null) {
            engine.setPlaybackParams(playBackParams);
        }
        if (playEntity.e() > 0) {
            engine.seekTo((int) playEntity.e(), null);
        }
        sendEvent(new c(100));
        for (h listener : allListeners()) {
            listener.c(stateInquirer, playEntity);
            listener.d(stateInquirer, playEntity);
        }
        engine.play();
    }

    /** Pauses. */
    public void i() {
        if (engine != null) {
            engine.pause();
        }
    }

    /** Seeks to a position in ms. */
    public void a(long position) {
        if (engine != null) {
            engine.seekTo((int) position, null);
            sendProgress();
        } else if (playEntity != null) {
            playEntity.b(position);
        }
    }

    public boolean h() {
        return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    /** Releases the engine. */
    public void j() {
        handler.removeCallbacks(progress);
        if (engine != null) {
            engine.release();
            engine.setListener(null);
            engine = null;
        }
        enginePlayEntity = null;
    }

    /** The picture the view shows now (its cover and layers drawn; the stand-in decodes no video). */
    public Bitmap getVideoFrame() {
        int width = getWidth() > 0 ? getWidth() : (engine != null && engine.getVideoWidth() > 0 ? engine.getVideoWidth() : 1);
        int height = getHeight() > 0 ? getHeight() : (engine != null && engine.getVideoHeight() > 0 ? engine.getVideoHeight() : 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (getWidth() > 0 && getHeight() > 0) {
            draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** Runs a layer's command. */
    public boolean execute(com.ss.android.videoshop.a.d command) {
        switch (command.a()) {
            case 207:
                g();
                return true;
            case 208:
                i();
                return true;
            case 209:
                if (command.b() instanceof Number) {
                    a(((Number) command.b()).longValue());
                }
                return true;
            case 217:
                if (command.b() instanceof Number) {
                    PlaybackParams params = playBackParams != null ? playBackParams : new PlaybackParams();
                    params.setSpeed(((Number) command.b()).floatValue());
                    setPlayBackParams(params);
                }
                return true;
            default:
                return false;
        }
    }

    private List<h> allListeners() {
        List<h> all = new ArrayList<>(listeners);
        if (videoContext != null) {
            for (h listener : videoContext.listeners()) {
                if (!all.contains(listener)) {
                    all.add(listener);
                }
            }
        }
        return all;
    }

    private void sendEvent(g event) {
        layerHost.a(event);
    }

    private void sendProgress() {
        TTVideoEngine current = engine;
        if (current != null) {
            // Reading the position may end the video: its completion sends the last progress, and its listeners may
            // release the engine.
            int position = current.getCurrentPlaybackTime();
            if (engine == current) {
                sendEvent(new k(position, Math.max(0, current.getDuration())));
            }
        }
    }

    private final VideoEngineListener engineListener = new VideoEngineListener() {
        @Override
        public void onPrepare(TTVideoEngine e) {
        }

        @Override
        public void onPrepared(TTVideoEngine e) {
            for (h listener : allListeners()) {
                listener.e(stateInquirer, playEntity);
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine e) {
            sendEvent(new c(101));
            for (h listener : allListeners()) {
                listener.b(stateInquirer, playEntity);
            }
        }

        @Override
        public void onCompletion(TTVideoEngine e) {
            handler.removeCallbacks(progress);
            sendProgress();
            sendEvent(new c(102));
            for (h listener : allListeners()) {
                listener.a(stateInquirer, playEntity);
            }
        }

        @Override
        public void onError(Error error) {
            handler.removeCallbacks(progress);
            sendEvent(new c(113, error));
            for (h listener : allListeners()) {
                listener.a(stateInquirer, playEntity, error);
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine e, int percent) {
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine e, int width, int height) {
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine e, int loadState) {
        }

        @Override
        public void onVideoStatusException(int status) {
        }

        @Override
        public void onStreamChanged(TTVideoEngine e, int type) {
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine e, int state) {
            if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                sendEvent(new c(104));
                for (h listener : allListeners()) {
                    listener.g(stateInquirer, playEntity);
                }
                handler.removeCallbacks(progress);
                handler.post(progress);
            } else if (state == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                handler.removeCallbacks(progress);
                sendProgress();
                sendEvent(new c(106));
                for (h listener : allListeners()) {
                    listener.h(stateInquirer, playEntity);
                }
            }
        }
    };
}
