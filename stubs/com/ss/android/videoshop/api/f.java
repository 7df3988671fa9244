// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: chooses the stream to play.
package com.ss.android.videoshop.api;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

public interface f {
    VideoInfo b(VideoRef videoRef);

    boolean a(NetworkUtils.NetworkType networkType);

    VideoInfo a(VideoModel model);

    boolean a(VideoRef videoRef);
}
