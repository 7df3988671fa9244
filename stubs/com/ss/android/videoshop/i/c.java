// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: picks a stream of a video ref.
package com.ss.android.videoshop.i;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public class c {
    /** The ref's stream at the given resolution index (0 standard .. 3 extremely high); null without a video id. */
    public static VideoInfo a(VideoRef ref, int resolution) {
        if (ref == null || ref.mVideoId == null || ref.mVideoId.isEmpty()) {
            return null;
        }
        Resolution[] all = Resolution.values();
        return new VideoInfo(ref.mVideoId, all[Math.max(0, Math.min(resolution, all.length - 1))]);
    }
}
