// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: builds the engine for a play entity.
package com.ss.android.videoshop.api;

import android.content.Context;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;

public interface d {
    TTVideoEngine a(Context context, int playerType, com.ss.android.videoshop.c.b entity, VideoContext videoContext);
}
