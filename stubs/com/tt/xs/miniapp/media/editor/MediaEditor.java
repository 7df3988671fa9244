// Stand-in for the xs mini-game SDK: a video editor that runs edit tasks.
package com.tt.xs.miniapp.media.editor;

public interface MediaEditor {
    int submit(EditTask task, EditCallback cb);

    boolean cancelTask(int taskId);

    int getTaskCount();
}
