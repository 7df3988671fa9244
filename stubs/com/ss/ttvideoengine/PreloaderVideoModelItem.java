// Stand-in for the in-house video engine (TTVideoEngine): a preload task for the first bytes of a video model.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/**
 * Holds one preload request (model, resolution, byte count) with a priority and a callback;
 * TTVideoEngine.addTask calls the callback and reports preloadSize bytes as cached.
 */
public class PreloaderVideoModelItem {
    public final VideoModel videoModel;
    public final Resolution resolution;
    public final int preloadSize;
    public final boolean params;
    private int priorityLevel;
    private IPreLoaderItemCallBackListener listener;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, int preloadSize, boolean params) {
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
        this.params = params;
    }

    public void setPriorityLevel(int level) {
        priorityLevel = level;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }

    public IPreLoaderItemCallBackListener getCallBackListener() {
        return listener;
    }

    @Override
    public String toString() {
        String vid = videoModel == null || videoModel.getVideoRef() == null ? "" : videoModel.getVideoRef().mVideoId;
        return "PreloaderVideoModelItem{vid=" + vid + ", size=" + preloadSize + "}";
    }
}
