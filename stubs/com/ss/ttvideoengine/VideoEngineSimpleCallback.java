// Stand-in for the in-house video engine (TTVideoEngine): a listener with empty callbacks.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public abstract class VideoEngineSimpleCallback implements VideoEngineListener {
    public void onPrepare(TTVideoEngine engine) {}

    public void onPrepared(TTVideoEngine engine) {}

    public void onRenderStart(TTVideoEngine engine) {}

    public void onCompletion(TTVideoEngine engine) {}

    public void onError(Error error) {}

    public void onBufferingUpdate(TTVideoEngine engine, int percent) {}

    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}

    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {}

    public void onVideoStatusException(int status) {}

    public void onStreamChanged(TTVideoEngine engine, int type) {}

    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}
}
