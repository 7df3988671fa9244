// Stand-in for the in-house effect SDK (EffectManager core): a main-thread handler that hands each finished task's message to its listener.
package com.ss.android.ugc.effectmanager.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public interface Listener {
        void handleMessage(Message msg);
    }

    private final Listener listener;

    public MessageHandler(Listener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
