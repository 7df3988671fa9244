// Stand-in for the in-house video engine (TTVideoEngine): callback of one preload task.
package com.ss.ttvideoengine;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
