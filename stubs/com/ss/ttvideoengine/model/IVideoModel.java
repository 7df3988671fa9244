// Stand-in for the in-house video engine (TTVideoEngine): the video-model interface.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
    VideoRef getVideoRef();
}
