// Stand-in for the AI-Lab speech engine SDK (SpeechEngine): engines by handle, options, directives and messages;
// it records from the microphone and scores locally what it was given (see SpeechSession, SpeechScorer).
package com.bytedance.speech.speechengine;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SpeechEngine {

    /** Receives engine messages (type, payload, payload length) on the engine's own thread. */
    public interface a_2 {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    // Directives.
    static final int DIRECTIVE_QUERY_IDLE = 900;
    static final int DIRECTIVE_START = 1000;
    static final int DIRECTIVE_STOP = 1001;
    static final int DIRECTIVE_FINISH_TALKING = 1100;
    static final int DIRECTIVE_SYNC_STOP = 2001;

    // Messages.
    static final int MESSAGE_ENGINE_START = 1001;
    static final int MESSAGE_ENGINE_STOP = 1002;
    static final int MESSAGE_ENGINE_ERROR = 1003;
    static final int MESSAGE_FINAL_RESULT = 1204;
    static final int MESSAGE_OEE_ASR_RESULT = 1350;
    static final int MESSAGE_OEE_CAPT_RESULT = 1351;
    static final int MESSAGE_OEE_OVERALL_RESULT = 1352;
    static final int MESSAGE_OEE_SESSION_END = 1360;

    // Return codes.
    static final int OK = 0;
    static final int ERR_INVALID_HANDLE = -1;
    static final int ERR_NOT_INITIALIZED = -2;
    static final int ERR_BUSY = -3;
    static final int ERR_UNKNOWN_DIRECTIVE = -4;
    static final int ERR_UNKNOWN_ENGINE = -5;
    static final int ERR_NO_ENVIRONMENT = -6;

    private static final AtomicLong sNextHandle = new AtomicLong(1);

    private final Context context;
    private final Map<Long, SpeechSession> sessions = new ConcurrentHashMap<>();
    private volatile a_2 listener;

    SpeechEngine(Context context) {
        this.context = context;
    }

    /** A new engine handle (never 0), or 0 when the environment was not prepared. */
    public long createEngine() {
        if (context == null) {
            return 0L;
        }
        long handle = sNextHandle.getAndIncrement();
        sessions.put(handle, new SpeechSession(this, context));
        return handle;
    }

    public void destroyEngine(long handle) {
        SpeechSession session = sessions.remove(handle);
        if (session != null) {
            session.stop(false);
        }
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    public int setOptionString(long handle, String key, String value) {
        return setOption(handle, key, value);
    }

    public int setOptionInt(long handle, String key, int value) {
        return setOption(handle, key, value);
    }

    public int setOptionBoolean(long handle, String key, boolean value) {
        return setOption(handle, key, value);
    }

    private int setOption(long handle, String key, Object value) {
        SpeechSession session = sessions.get(handle);
        if (session == null) {
            return ERR_INVALID_HANDLE;
        }
        session.setOption(key, value);
        return OK;
    }

    /** 0 when the options name a known engine (capt, asr, kws). */
    public int initEngine(long handle) {
        SpeechSession session = sessions.get(handle);
        if (session == null) {
            return ERR_INVALID_HANDLE;
        }
        return session.init();
    }

    /**
     * 1000 starts recording, 1100 ends the talk and scores it, 1001 stops without a result,
     * 2001 stops and waits, 900 answers 0 when idle.
     */
    public int sendDirective(long handle, int directive, String data) {
        SpeechSession session = sessions.get(handle);
        if (session == null) {
            return ERR_INVALID_HANDLE;
        }
        switch (directive) {
            case DIRECTIVE_QUERY_IDLE:
                return session.isIdle() ? OK : ERR_BUSY;
            case DIRECTIVE_START:
                return session.start();
            case DIRECTIVE_FINISH_TALKING:
                return session.finishTalking();
            case DIRECTIVE_STOP:
                return session.stop(false);
            case DIRECTIVE_SYNC_STOP:
                return session.stop(true);
            default:
                return ERR_UNKNOWN_DIRECTIVE;
        }
    }

    void deliver(int type, byte[] data) {
        a_2 target = listener;
        if (target != null) {
            target.onSpeechMessage(type, data, data == null ? 0 : data.length);
        }
    }
}
