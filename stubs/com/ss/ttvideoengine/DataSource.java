// Stand-in for the in-house video engine (TTVideoEngine): a source the engine asks for its video id or model.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.IVideoModel;

public interface DataSource {
    String getVideoId();

    IVideoModel getVideoModel();
}
