// Stand-in for the in-house video engine (TTVideoEngine): one playable stream of a video model.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoInfo {
    public final String mVideoId;
    public final Resolution mResolution;

    public VideoInfo(String videoId, Resolution resolution) {
        this.mVideoId = videoId;
        this.mResolution = resolution;
    }
}
