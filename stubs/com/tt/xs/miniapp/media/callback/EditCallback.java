// Stand-in for the xs mini-game SDK: the progress and outcome of a video pre-edit.
package com.tt.xs.miniapp.media.callback;

public interface EditCallback {
    void onFail(int code, String msg);

    void onSuccess(String editedPath, long costTime);

    void onProgress(float progress);
}
