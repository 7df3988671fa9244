// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the default engine factory, a plain engine of the player type asked for.
package com.ss.android.videoshop.api.stub;

import android.content.Context;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;

public class e implements com.ss.android.videoshop.api.d {
    @Override
    public TTVideoEngine a(Context context, int playerType, com.ss.android.videoshop.c.b entity, VideoContext videoContext) {
        return new TTVideoEngine(context, playerType);
    }
}
