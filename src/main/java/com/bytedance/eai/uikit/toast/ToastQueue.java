/*
 * Every queue change runs on the main looper: add and remove post to the handler, so callers may
 * use any thread while the deque and showing have one writer. showNext shows the head only when
 * nothing is showing and schedules hide after that toast's duration. hide detaches the view and
 * calls showNext, which chains the queue.
 */
package com.bytedance.eai.uikit.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import java.util.ArrayDeque;

/**
 * Shows queued toasts one at a time: a toast in its own window, or a SuperActivityToast inside its activity's
 * container, each for its duration.
 */
public final class ToastQueue {
    private static final ToastQueue INSTANCE = new ToastQueue();
    private final ArrayDeque<BaseToast> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseToast showing;
    private Runnable pendingHide;

    public static ToastQueue getInstance() {
        return INSTANCE;
    }

    public void add(BaseToast toast) {
        handler.post(() -> {
            queue.add(toast);
            showNext();
        });
    }

    public void remove(BaseToast toast) {
        handler.post(() -> {
            if (toast == showing) {
                hide(toast);
            } else {
                queue.remove(toast);
            }
        });
    }

    private void showNext() {
        if (showing != null || queue.isEmpty()) {
            return;
        }
        BaseToast toast = queue.poll();
        showing = toast;
        try {
            if (toast instanceof SuperActivityToast && ((SuperActivityToast) toast).container != null) {
                ((SuperActivityToast) toast).container.addView(toast.view);
            } else {
                windowManager(toast).addView(toast.view, toast.createLayoutParams());
            }
        } catch (RuntimeException e) {
            showing = null;
            showNext();
            return;
        }
        // Kept so that an early remove can cancel the timer.
        pendingHide = () -> hide(toast);
        handler.postDelayed(pendingHide, toast.getDuration());
    }

    private void hide(BaseToast toast) {
        // Ignores a stale timer or a repeated remove.
        if (showing != toast) {
            return;
        }
        handler.removeCallbacks(pendingHide);
        // A container parent is a ViewGroup, while a view added to a window has a parent that is
        // not, so that view goes back through the window manager.
        if (toast.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) toast.view.getParent()).removeView(toast.view);
        } else if (toast.view.getParent() != null) {
            windowManager(toast).removeView(toast.view);
        }
        showing = null;
        showNext();
    }

    private static WindowManager windowManager(BaseToast toast) {
        return (WindowManager) toast.context.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
    }
}
