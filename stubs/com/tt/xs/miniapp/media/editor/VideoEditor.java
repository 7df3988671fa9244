// Stand-in for the xs mini-game SDK: the video pre-editor: cuts and joins the given ranges of an MP4 (ClipUtils, on a worker thread); speed and transition are not applied.
package com.tt.xs.miniapp.media.editor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.tt.xs.miniapp.media.ClipUtils;
import com.tt.xs.miniapp.media.callback.EditCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoEditor {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, Thread> RUNNING = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoEditor() {
    }

    /** The video's length in ms (its longest track); 0 when it is no readable MP4. */
    public static int getVideoDuration(String path) {
        if (path == null || !new File(path).isFile()) return 0;
        try {
            Movie movie = MovieCreator.build(path);
            double seconds = 0;
            for (Track t : movie.getTracks()) {
                seconds = Math.max(seconds, (double) t.getDuration() / t.getTrackMetaData().getTimescale());
            }
            return (int) Math.round(seconds * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Starts an edit keeping the ranges (start/end ms pairs); returns its task id, or -1 without a readable input. */
    public static int startEdit(final String in, final String out, int[] rangesMs, float speed, String transition, final EditCallback callback) {
        if (in == null || !new File(in).isFile()) return -1;
        final List<ClipUtils.ClipRange> ranges = new ArrayList<>();
        for (int i = 0; i + 1 < rangesMs.length; i += 2) {
            ClipUtils.ClipRange r = new ClipUtils.ClipRange();
            r.startTime = rangesMs[i] / 1000.0;
            r.endTime = rangesMs[i + 1] / 1000.0;
            ranges.add(r);
        }
        final int id = IDS.incrementAndGet();
        final long start = System.currentTimeMillis();
        Thread t = new Thread(() -> {
            String result = null;
            Exception error = null;
            try {
                result = ClipUtils.clipVideo(in, out, ranges);
            } catch (Exception e) {
                error = e;
            }
            if (RUNNING.remove(id) == null) return;
            final String path = result;
            final Exception err = error;
            MAIN.post(() -> {
                if (path != null) callback.onSuccess(path, System.currentTimeMillis() - start);
                else callback.onFail(-1002, err == null ? "clip not supported" : String.valueOf(err));
            });
        }, "VideoEditor-" + id);
        RUNNING.put(id, t);
        t.start();
        return id;
    }

    /** True when the task was still running. */
    public static boolean cancelTask(int taskId) {
        Thread t = RUNNING.remove(taskId);
        if (t == null) return false;
        t.interrupt();
        return true;
    }

    public static void reportEditResult(int code, long costTime) {
        Log.d("VideoEditor", "edit result " + code + " in " + costTime + " ms");
    }
}
