// Stand-in for the xs mini-game SDK: the SDK's editor: runs each task on its own thread; the edit writes the input video to the output path
// (no effects are applied).
package com.tt.xs.miniapp.media;

import com.tt.xs.miniapp.media.editor.EditCallback;
import com.tt.xs.miniapp.media.editor.EditTask;
import com.tt.xs.miniapp.media.editor.MediaEditor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MediaEditorImpl implements MediaEditor {
    private static final MediaEditorImpl INSTANCE = new MediaEditorImpl();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Thread> running = new ConcurrentHashMap<>();

    static MediaEditorImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public int submit(final EditTask task, final EditCallback cb) {
        final int id = ids.incrementAndGet();
        Thread t = new Thread(() -> {
            try {
                File in = new File(task.inputPath);
                if (!in.isFile()) {
                    cb.onError(-1001, "input not found: " + task.inputPath);
                    return;
                }
                Files.copy(in.toPath(), new File(task.outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (!Thread.currentThread().isInterrupted()) cb.onSuccess(task.outputPath);
            } catch (Exception e) {
                cb.onError(-1000, String.valueOf(e));
            } finally {
                running.remove(id);
            }
        }, "MediaEditor-" + id);
        running.put(id, t);
        t.start();
        return id;
    }

    @Override
    public boolean cancelTask(int taskId) {
        Thread t = running.remove(taskId);
        if (t == null) return false;
        t.interrupt();
        return true;
    }

    @Override
    public int getTaskCount() {
        return running.size();
    }
}
