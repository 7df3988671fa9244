// Stand-in for the in-house impression SDK's per-impression state: its record (start on the elapsedRealtime
// clock, visible duration, longest single showing), whether it is valid, and the visibility that decides
// whether it is kept. resume() starts a showing, pause() ends it and adds its time.
package com.bytedance.article.common.impression;

import android.os.SystemClock;

public class LandingFinishView {
    public static class Record {
        public long startTime;
        public long duration;
        public long maxDuration;
    }

    public Record record = new Record();
    public boolean isValid = true;
    private boolean visible;
    private long shownAt;

    public void resume() {
        if (visible) {
            return;
        }
        visible = true;
        shownAt = SystemClock.elapsedRealtime();
        if (record.startTime <= 0L) {
            record.startTime = shownAt;
        }
    }

    public void pause() {
        if (!visible) {
            return;
        }
        visible = false;
        long shown = SystemClock.elapsedRealtime() - shownAt;
        record.duration += shown;
        record.maxDuration = Math.max(record.maxDuration, shown);
    }

    /** Brings the record up to now while showing (ends the current showing and starts the next). */
    public void refresh() {
        if (visible) {
            pause();
            resume();
        }
    }

    /** Kept while it is showing. */
    public boolean shouldKeep() {
        return visible;
    }
}
