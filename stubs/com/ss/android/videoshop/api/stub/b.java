// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the default lifecycle handler: pauses on pause and resumes what it paused.
package com.ss.android.videoshop.api.stub;

import com.ss.android.videoshop.context.VideoContext;

public class b implements com.ss.android.videoshop.api.j {
    private boolean pausedByLifecycle;

    @Override
    public void a(VideoContext context) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            context.o();
        }
    }

    @Override
    public void b(VideoContext context) {
        if (context.p()) {
            pausedByLifecycle = true;
            context.m();
        }
    }
}
