// Stand-in for the lanrotec live-stream game engine: a live game; it renders nothing and its audio is silence.
package com.lanrotec.livegame;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.lanrotec.livegame.base.IRtcManager;
import com.lanrotec.livegame.base.ISpeechRecognitionManager;
import com.lanrotec.minigame.SimpleMiniGame;
import com.lanrotec.minigame.base.IMiniGameView;

public class LiveStreamGame extends SimpleMiniGame {
    private Object gameHost;

    public LiveStreamGame(String gameId, IMiniGameView view) {
        super(gameId, view);
    }

    public Object getGameHost() { return gameHost; }
    public void setGameHost(Object host) { gameHost = host; }

    /** The host's RTC manager, as the host registered it with its service manager; null if none. */
    public IRtcManager getRtcManager() { return ServiceManager.getService(IRtcManager.class); }

    /** The host's speech recognition, as the host registered it with its service manager; null if none. */
    public ISpeechRecognitionManager getSpeechRecognitionManager() { return ServiceManager.getService(ISpeechRecognitionManager.class); }

    /** Fills the buffer with up to maxSamples of silence; returns the samples written. */
    public int getAudioBuffer(SharedAudioBuffer buffer, int maxSamples) {
        if (buffer.audioBuffer == null) return 0;
        int n = Math.min(maxSamples, buffer.audioBuffer.capacity() / 2);
        buffer.audioBuffer.clear();
        for (int i = 0; i < n * 2; i++) buffer.audioBuffer.put((byte) 0);
        buffer.audioBuffer.flip();
        return n;
    }
}
