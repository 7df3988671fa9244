package com.renrazo.campai.guix.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within the interval (ms) of the last one it passed on.
 * The passed click reaches the callback under whichever of its names the caller overrides
 * (onDebouncedClick, a, onSingleClick, onDebounceClick, onViewClick): each name hands on to the next.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClick;

    public DebouncedClickListener() {
        this(500L);
    }

    public DebouncedClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0L && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
        a(v);
    }

    public void a(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onDebounceClick(v);
    }

    public void onDebounceClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
