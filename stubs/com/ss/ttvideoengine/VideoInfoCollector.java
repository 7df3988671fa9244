// Stand-in for the in-house video engine (TTVideoEngine): the registry of engines now playing, keyed by their start time.
package com.ss.ttvideoengine;

import java.util.HashMap;

public class VideoInfoCollector {
    private static final VideoInfoCollector sInstance = new VideoInfoCollector();

    private final HashMap<Long, TTVideoEngine> mActiveEngines = new HashMap<>();

    public static VideoInfoCollector getInstance() {
        return sInstance;
    }

    synchronized void add(long key, TTVideoEngine engine) {
        mActiveEngines.put(key, engine);
    }

    synchronized void remove(TTVideoEngine engine) {
        mActiveEngines.values().remove(engine);
    }
}
