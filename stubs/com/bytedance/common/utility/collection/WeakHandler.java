// Stand-in for the common utility library (com.bytedance.common.utility): a Handler that holds its receiver weakly and drops
// messages once the receiver is gone.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<IHandler> ref;

    public WeakHandler(IHandler handler) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        ref = new WeakReference<>(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        ref = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = ref.get();
        if (handler != null && msg != null) handler.handleMsg(msg);
    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}
