// Stand-in for the xs mini-game SDK: the outcome of an edit task.
package com.tt.xs.miniapp.media.editor;

public interface EditCallback {
    void onSuccess(String outputPath);

    void onError(int code, String message);
}
