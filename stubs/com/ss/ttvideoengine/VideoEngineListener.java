// Stand-in for the in-house video engine (TTVideoEngine): the engine's playback callbacks.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineListener {
    void onPrepare(TTVideoEngine engine);

    void onPrepared(TTVideoEngine engine);

    void onRenderStart(TTVideoEngine engine);

    void onCompletion(TTVideoEngine engine);

    void onError(Error error);

    void onBufferingUpdate(TTVideoEngine engine, int percent);

    void onVideoSizeChanged(TTVideoEngine engine, int width, int height);

    void onLoadStateChanged(TTVideoEngine engine, int loadState);

    void onVideoStatusException(int status);

    void onStreamChanged(TTVideoEngine engine, int type);

    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);
}
