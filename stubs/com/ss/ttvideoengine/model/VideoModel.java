// Stand-in for the in-house video engine (TTVideoEngine) video model: holds one VideoRef.
package com.ss.ttvideoengine.model;

public class VideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef ref) {
        videoRef = ref;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }
}
