// Stand-in for the in-house video engine (TTVideoEngine) video model: holds one VideoRef.
package com.ss.ttvideoengine.model;

public class VideoModel implements IVideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef ref) {
        videoRef = ref;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    /** The stream of this model at the resolution asked for; null when the model has no video id. */
    public VideoInfo getVideoInfo(com.ss.ttvideoengine.Resolution resolution, java.util.Map<Integer, String> params) {
        if (videoRef == null || videoRef.mVideoId == null || videoRef.mVideoId.isEmpty()) {
            return null;
        }
        return new VideoInfo(videoRef.mVideoId, resolution);
    }
}
