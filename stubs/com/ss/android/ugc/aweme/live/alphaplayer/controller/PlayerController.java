// Stand-in for the in-house alpha-video player (AlphaPlayer): drives a player over a data source: prepares it, plays it when prepared, reports start, end, errors
// and progress to its listeners, and follows pause, resume, stop and release.
package com.ss.android.ugc.aweme.live.alphaplayer.controller;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.alphaplayer.a.a_2;
import com.ss.android.ugc.aweme.live.alphaplayer.a.b;
import com.ss.android.ugc.aweme.live.alphaplayer.a.d;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public class PlayerController {
    private final com.ss.android.ugc.aweme.live.alphaplayer.Configuration configuration;
    private final com.ss.android.ugc.aweme.live.alphaplayer.player.a_2<?> player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 actionListener;
    private b monitor;
    private d progressListener;
    private long progressInterval;
    private boolean playing;
    private boolean loop;
    private View surfaceView;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (playing && progressListener != null) {
                progressListener.a(player.i());
                handler.postDelayed(this, progressInterval);
            }
        }
    };

    private PlayerController(com.ss.android.ugc.aweme.live.alphaplayer.Configuration configuration,
                             com.ss.android.ugc.aweme.live.alphaplayer.player.a_2<?> player) {
        this.configuration = configuration;
        this.player = player;
        try {
            player.a(); // the player is made ready at once: stop, pause and release may come before any play
        } catch (Exception e) {
            // a player that cannot start reports it when asked to play
        }
    }

    public static PlayerController a(com.ss.android.ugc.aweme.live.alphaplayer.Configuration configuration,
                                     com.ss.android.ugc.aweme.live.alphaplayer.player.a_2<?> player) {
        return new PlayerController(configuration, player);
    }

    public void a(b monitor) {
        this.monitor = monitor;
    }

    public void a(a_2 listener) {
        this.actionListener = listener;
    }

    public void a(d listener, int intervalMs) {
        this.progressListener = listener;
        this.progressInterval = Math.max(16, intervalMs);
    }

    /** Puts the player's surface view into the parent. */
    public void a(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        if (surfaceView == null) {
            surfaceView = new View(parent.getContext());
        }
        if (surfaceView.getParent() == null) {
            parent.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void b(ViewGroup parent) {
        if (parent != null && surfaceView != null) {
            parent.removeView(surfaceView);
        }
    }

    /** Plays the data source's config for the current orientation. */
    public void a(DataSource source) {
        boolean portrait = configuration == null || configuration.context == null
                || configuration.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        DataSource.a config = source == null ? null : source.a(portrait, false);
        if (config == null || config.path == null || config.path.isEmpty()) {
            if (monitor != null) {
                monitor.a(false, "no data source", 0, 0, "0");
            }
            return;
        }
        loop = source.loop;
        player.g = p -> {
            player.c();
            playing = true;
            if (actionListener != null) {
                actionListener.a();
                actionListener.a(config.videoWidth, config.videoHeight, DataSource.ScaleType.ScaleAspectFit);
            }
            if (monitor != null) {
                monitor.a(true, "", config.videoWidth, config.videoHeight, "0");
            }
            handler.removeCallbacks(progress);
            if (progressListener != null) {
                handler.postDelayed(progress, progressInterval);
            }
        };
        player.f = p -> {
            if (!loop) {
                playing = false;
                handler.removeCallbacks(progress);
                if (actionListener != null) {
                    actionListener.b();
                }
            }
        };
        player.h = (p, what, extra, desc) -> {
            playing = false;
            handler.removeCallbacks(progress);
            if (monitor != null) {
                monitor.a(false, desc, 0, 0, "0");
            }
            if (actionListener != null) {
                actionListener.b();
            }
        };
        try {
            player.a(loop);
            player.a(config.path);
            player.b();
        } catch (Exception e) {
            if (monitor != null) {
                monitor.a(config.path, e);
            }
        }
    }

    /** Pauses. */
    public void d() {
        playing = false;
        handler.removeCallbacks(progress);
        player.d();
    }

    /** Resumes. */
    public void a() {
        player.c();
        playing = true;
        if (progressListener != null) {
            handler.removeCallbacks(progress);
            handler.postDelayed(progress, progressInterval);
        }
    }

    public void onStop() {
        playing = false;
        handler.removeCallbacks(progress);
        player.e();
    }

    /** Releases the player. */
    public void f() {
        playing = false;
        handler.removeCallbacks(progress);
        player.g();
    }
}
