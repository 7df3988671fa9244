// Stand-in for the lanrotec game engine: asks the host for microphone or camera access for a game.
package com.lanrotec;

public interface MediaLoader {
    enum FacingMode { USER, ENVIRONMENT }

    interface Responder {
        void onResponse(boolean granted);
    }

    void onRequest(boolean requestAudio, boolean requestVideo, FacingMode facingMode, Responder responder);
}
