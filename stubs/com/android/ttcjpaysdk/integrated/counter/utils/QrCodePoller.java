// Stand-in for the in-house payment SDK (CJPay) cashier core: polls the open trade every interval (maxCount -1: no limit).
// Each poll hands the trade's query params to the callback; the page's answer (show: keep polling, stop) decides the next.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.os.Handler;
import android.os.Looper;

import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

import java.util.HashMap;
import java.util.Map;

public class QrCodePoller {
    public interface ResultCallback {
        void onResult(Map<String, String> params);
    }

    private final long intervalMs;
    private final int maxCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::poll;
    private ResultCallback callback;
    private boolean running;
    private int pollCount;

    public QrCodePoller(long intervalMs, int maxCount) {
        this.intervalMs = intervalMs;
        this.maxCount = maxCount;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
        schedule();
    }

    /** Keeps polling: the next poll comes after the interval. */
    public void show() {
        if (running) {
            schedule();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(poll);
    }

    /** How many times the trade was polled. */
    public int getPollCount() {
        return pollCount;
    }

    public boolean isRunning() {
        return running;
    }

    private void schedule() {
        handler.removeCallbacks(poll);
        if (maxCount < 0 || pollCount < maxCount) {
            handler.postDelayed(poll, intervalMs);
        }
    }

    private void poll() {
        if (!running) {
            return;
        }
        pollCount++;
        Map<String, String> params = new HashMap<>();
        if (CashierStore.cashdeskResponse != null) {
            params.put("trade_no", CashierStore.cashdeskResponse.data.trade_info.trade_no);
        }
        if (callback != null) {
            callback.onResult(params);
        }
    }
}
