// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a handler of the host's lifecycle: a(ctx) on resume, b(ctx) on pause.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.context.VideoContext;

public interface j {
    void a(VideoContext context);

    void b(VideoContext context);
}
