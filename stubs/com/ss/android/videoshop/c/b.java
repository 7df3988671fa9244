// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the play entity (what to play: video id b, model, local source, start position, settings, extras).
package com.ss.android.videoshop.c;

import android.os.Bundle;

import com.ss.ttvideoengine.model.VideoModel;

public class b {
    /** The video id. */
    public String b;
    private VideoModel model;
    private a_2 localSource;
    private long startPosition;
    private int playMode;
    private com.ss.android.videoshop.h.a_2 settings;
    private Bundle extras;

    public b a(String videoId) {
        this.b = videoId;
        return this;
    }

    public b b(String videoId) {
        this.b = videoId;
        return this;
    }

    public b a(VideoModel model) {
        this.model = model;
        if (model != null && model.getVideoRef() != null && (b == null || b.isEmpty())) {
            b = model.getVideoRef().mVideoId;
        }
        return this;
    }

    public b a(a_2 source) {
        this.localSource = source;
        return this;
    }

    public b a(long position) {
        this.startPosition = position;
        return this;
    }

    public b b(long position) {
        this.startPosition = position;
        return this;
    }

    public b a(int mode) {
        this.playMode = mode;
        return this;
    }

    public b a(com.ss.android.videoshop.h.a_2 settings) {
        this.settings = settings;
        return this;
    }

    public b a(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public VideoModel c() {
        return model;
    }

    public a_2 d() {
        return localSource;
    }

    public long e() {
        return startPosition;
    }

    public com.ss.android.videoshop.h.a_2 f() {
        return settings;
    }

    public Bundle g() {
        return extras;
    }
}
