/*
 * Singleton facade over MediaEditorImpl's instance that forwards submit, cancel and count calls.
 * Before forwarding, submit refuses with -1002, also sent to the callback, once three or more
 * tasks are counted.
 */
package com.tt.xs.miniapp.media;

import com.tt.xs.miniapp.media.editor.EditTask;
import com.tt.xs.miniapp.media.editor.MediaEditor;
import com.tt.xs.miniapp.media.editor.EditCallback;

/**
 * 媒体编辑
 */
public class MediaEditorManager implements MediaEditor {
    private MediaEditor editor = MediaEditorImpl.getInstance();

    private MediaEditorManager() {

    }

    public static MediaEditorManager getInstance() {
        return MediaEditorManager.SingletonHolder.INSTANCE;
    }

    @Override
    public int submit(EditTask task, EditCallback cb) {
        int errorCode = -1002;
        final int taskNum = getTaskCount();
        // 限制并发数量
        if (taskNum >= 3) {
            cb.onError(errorCode, "MediaEditor working busy, cur taskNum = " + taskNum + ", maxTaskNum = 3");
            return errorCode;
        }
        // If editor is null, submit returns -1000 without calling the callback.
        if (editor != null) {
            return editor.submit(task, cb);
        }
        return -1000;
    }

    @Override
    public boolean cancelTask(int taskId) {
        if (editor != null) {
            return editor.cancelTask(taskId);
        } else {
            return false;
        }
    }

    @Override
    public int getTaskCount() {
        if (editor != null) {
            return editor.getTaskCount();
        } else {
            return 0;
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static class SingletonHolder {
        public static MediaEditorManager INSTANCE = new MediaEditorManager();
    }
}
