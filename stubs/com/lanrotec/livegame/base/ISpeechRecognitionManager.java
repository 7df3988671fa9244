// Stand-in for the lanrotec live-stream game engine: the host's speech recognition that a live game asks for (LiveStreamGame.getSpeechRecognitionManager).
package com.lanrotec.livegame.base;

import org.json.JSONObject;

public interface ISpeechRecognitionManager {
    void start(JSONObject param, ISpeechRecognitionCallback cb);

    void stop();

    interface ISpeechRecognitionCallback {
        void onStart(JSONObject info);

        void onStop(JSONObject result);
    }
}
