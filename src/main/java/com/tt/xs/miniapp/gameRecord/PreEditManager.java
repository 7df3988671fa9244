/*
 * Singleton that pre-processes a recorded video (clip ranges, speed change, transition) into
 * preEditedShareVideo.mp4 beside the source, for later sharing. preEdit reads the "effect" config,
 * cancels any running task, normalizes the clip ranges, picks a speed rate by total duration and
 * starts VideoEditor. Its callbacks forward to the caller's EditCallback and to any
 * PreEditCallback waiting in getPreEditResult. getPreEditResult either waits on the running task
 * behind a loading dialog with a timeout, or returns a finished output file. mCurTask,
 * mCurOutVideo, mediaEditListener and mCallback describe the single current task, and
 * clearCurMembers clears them together.
 */
package com.tt.xs.miniapp.gameRecord;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;

import com.renrazo.campai.R;
import com.tt.xs.miniapp.media.callback.EditCallback;
import com.tt.xs.miniapp.media.editor.VideoEditor;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.delegate.MiniAppHostDelegate;
import com.tt.xs.miniapphost.util.PathUtils;
import com.tt.xs.miniapphost.util.UIUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum PreEditManager {
    INSTANCE;
    private static final String TAG = "PreEditManager";
    public interface PreEditCallback{
        void onResult(String path);
    }
    /**
     * Holds the source path and the task id returned by VideoEditor.startEdit. It is set only when
     * startEdit returns an id of 0 or more, and it is cleared on success, failure or cancel.
     */
    private Pair<String, Integer> mCurTask;
    private String mCurOutVideo;
    public EditCallback mediaEditListener;
    /**
     * Holds the last progress reported by VideoEditor, forced to 100 on success and to 0 on
     * failure or cancel.
     */
    public float mProgress;
    /**
     * The waiter registered by getPreEditResult. It is answered once with the output path, or with
     * "" on failure, and then nulled.
     */
    public PreEditCallback mCallback;
    public boolean mHasApplyFilter; // 是否成功处理视频滤镜
    private JSONObject mAbSettings;
    /**
     * Becomes "1" for a single clip or "2" for several, but only once preEdit gets past the config
     * check.
     */
    private String mFilterType = "0"; // 默认无滤镜
    private Dialog mLoadingDialog;

    /**
     * 开启裁剪视频和滤镜的预处理
     * @param inPath 视频文件地址
     * @param clipList 裁剪配置
     * @param callback 结果回调
     */
    public void preEdit(String inPath, JSONArray clipList, EditCallback callback) {
        JSONObject xmgConfig = getEffectConfig();
        // Without an "effect" config, preEdit fails with -1006 before touching any task state.
        if (xmgConfig == null) {
            if (callback != null) {
                callback.onFail(-1006, "effect not config,may be not the target user");
            }
            return;
        }
        // Only one task is tracked, so any running one is cancelled before a new one starts.
        if (isEditing() || isVideoEditing(inPath)) {
            stopPreEditTask();
        }

        int clipSize = clipList.length();
        if (clipSize > 1) {
            mFilterType = "2"; // 裁剪
        } else {
            mFilterType = "1"; // 普通
        }

        // Flat start/end pairs: clip i occupies indices 2i and 2i+1.
        int[] videoRange = new int[2 * clipSize];
        int sourceVideoDuration = VideoEditor.getVideoDuration(inPath);
        if (sourceVideoDuration <= 0) {
            if (callback != null) {
                callback.onFail(-1001, "invalid video file");
            }
            return;
        }
        int totalDuration = 0;
        int startIndex = 0;
        for (int i = 0; i < clipSize; i++) {
            JSONArray jsonArray = clipList.optJSONArray(i);
            int startS = jsonArray.optInt(0);
            int endS = jsonArray.optInt(1);

            // Normalizes each clip against the source length, in ms. For example, with a 30000 ms
            // source, [-5, -1] becomes [0, 30000]. [40000, 50000] first has its end clamped to
            // 30000; because the start now exceeds the end, the end is raised to 40000, which
            // leaves a zero-length clip.
            if (startS < 0) startS = 0;
            if (endS == -1 || endS > sourceVideoDuration) {
                endS = sourceVideoDuration;
            }
            if (startS > endS) endS = startS;
            videoRange[startIndex] = startS;
            videoRange[startIndex + 1] = endS;
            AppBrandLogger.d(TAG, "videoRange: " + videoRange[startIndex] + " : " + videoRange[startIndex + 1]);
            totalDuration = totalDuration + videoRange[startIndex + 1] - videoRange[startIndex];
            startIndex = startIndex + 2;
        }

        String transition = xmgConfig.optString("transition");
        String speedTransition = xmgConfig.optString("speed");
        float changeRate = 1.0f;
        try {
            // Speed entries are [fromS, toS, rate], and to = -1 means open-ended; the first match
            // wins. For example, a 45000 ms total with [30, 60, 1.5] matches because 30000 ≤ 45000
            // ≤ 60000, which gives a rate of 1.5. No match, or a missing or malformed "speed"
            // value, keeps 1.0.
            JSONArray speedTransitionArray = new JSONArray(speedTransition);
            for (int i = 0; i < speedTransitionArray.length(); i++) {
                JSONArray item = speedTransitionArray.optJSONArray(i);
                int from = item.optInt(0);
                int to = item.optInt(1);
                if (totalDuration >= from * 1000 && (totalDuration <= to * 1000 || to == -1)) {
                    changeRate = (float) item.optDouble(2);
                    break;
                }
            }
        } catch (JSONException e) {
            AppBrandLogger.eWithThrowable(TAG, "", e);
        }

        AppBrandLogger.d(TAG, "preEdit: source Range Total Duration: " + totalDuration + "ms" + ", speed = " + changeRate
                + ", transition: " + transition);
        String outputPath = createOutputPath(inPath);
        // A one-element array lets the callbacks see the id assigned after startEdit returns. If a
        // callback fires before that, the id is still -1 and the current-task guard is skipped.
        final int[] taskId = {-1};
        int code = VideoEditor.startEdit(inPath, outputPath, videoRange, changeRate, transition, new EditCallback() {
            @Override
            public void onFail(int code, String msg) {
                AppBrandLogger.d(TAG, "onFail: " + msg);
                VideoEditor.reportEditResult(code, 0);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                // A task that is no longer the current one still informs its own caller, but it
                // leaves the shared waiter and state alone.
                if (taskId[0] >= 0 && !isCurTask(taskId[0])) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onResult("");
                    mCallback = null;
                    hideLoading();
                }
                mProgress = 0;
                clearCurMembers();
            }

            @Override
            public void onSuccess(String editedPath, long costTime) {
                AppBrandLogger.d(TAG, "onSuccess: 耗时 = " + costTime / 1000 + "s, outputPath = " + editedPath);
                VideoEditor.reportEditResult(0, costTime);
                mHasApplyFilter = true;
                if (callback != null) {
                    callback.onSuccess(editedPath, costTime);
                }
                if (taskId[0] >= 0 && !isCurTask(taskId[0])) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onResult(editedPath);
                    mCallback = null;
                    hideLoading();
                    AppBrandLogger.d(TAG, "监听处理完成，分享输出：" + editedPath);
                }
                mProgress = 100;
                clearCurMembers();
            }

            @Override
            public void onProgress(float progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
                mProgress = progress;
            }
        });
        taskId[0] = code;
        // A negative code means the task did not start, so no current-task state is recorded.
        if (code >= 0) {
            mCurTask = new Pair<>(inPath, code);
            mCurOutVideo = outputPath;
            mediaEditListener = callback;
        }
    }

    /**
     * 获取视频编辑后的地址
     * @param sourceVideoPath 原视频文件路径
     * @param callback 回调
     */
    public void getPreEditResult(final String sourceVideoPath, PreEditCallback callback) {
        // Reset so that the flag reflects only this lookup or a later successful edit.
        mHasApplyFilter = false;
        if (!isTargetUser()) {
            AppBrandLogger.d(TAG, "getPreEditResult: 非目标用户");
            callback.onResult("");
            return;
        }
        // If the source or output path belongs to the running task, the callback is queued instead
        // of answered now.
        if (isVideoEditing(sourceVideoPath)) {
            // 编辑中，挂起等待
            if (mCallback != null) {
                // Chains onto the earlier waiter so both receive the same path; the loading dialog
                // is shown only for the first waiter.
                final PreEditCallback first = mCallback;
                final PreEditCallback second = callback;
                mCallback = new PreEditCallback() {
                    @Override
                    public void onResult(String path) {
                        first.onResult(path);
                        second.onResult(path);
                    }
                };
            } else {
                showLoading();
                mCallback = callback;
            }
            final int timeoutS = getLoadingLimit();
            // The task is captured so the timeout acts only if that same task, compared by
            // reference, is still running, not a newer task for the same path.
            final Pair<String, Integer> waitedTask = mCurTask;
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVideoEditing(sourceVideoPath) && mCurTask == waitedTask) {
                        // On timeout, the editor listener fails with -1005, the waiters get "",
                        // and the task is cancelled only when a waiter was still pending.
                        if (mediaEditListener != null) {
                            mediaEditListener.onFail(-1005, "preEdit timeout");
                            VideoEditor.reportEditResult(-1005, 0);
                        }
                        if (mCallback != null) {
                            mCallback.onResult("");
                            mCallback = null;
                            hideLoading();
                            stopPreEditTask();
                        }
                        AppBrandLogger.d(TAG, "getPreEditResult，超时取消预处理");
                    }
                }
            }, timeoutS * 1000);
            return;
        }
        String outputPath = createOutputPath(sourceVideoPath);
        File videoFile = new File(outputPath);
        // Nothing is running, so a non-empty output file left by an earlier run is taken as the
        // result. A missing or empty file answers "".
        if (videoFile.exists() && videoFile.length() > 0) {
            mHasApplyFilter = true;
            AppBrandLogger.d(TAG, "getPreEditResult: 预处理完输出 = " + outputPath);
            callback.onResult(outputPath);
        } else {
            callback.onResult("");
        }
    }

    /**
     * 终止视频裁剪任务
     * @return true 停止成功，false 停止失败
     */
    public synchronized boolean stopPreEditTask() {
        // State is cleared, and the partial output deleted, only when VideoEditor confirms the
        // cancel. Returns false when there is no task or the cancel is refused, leaving the state
        // unchanged.
        if (mCurTask != null && VideoEditor.cancelTask(mCurTask.second)) {
            AppBrandLogger.d(TAG, "cancel task success，oldTask = " + mCurTask.first);
            mProgress = 0;
            if (!TextUtils.isEmpty(mCurOutVideo)) {
                File file = new File(mCurOutVideo);
                if (file.exists()) {
                    file.delete();
                }
            }
            clearCurMembers();
            return true;
        }
        return false;
    }

    /**
     * 删除文件或打断任务
     * @param inPath 视频原文件地址
     */
    public void resetPreEditFile(String inPath) {
        // A running task is cancelled, which also deletes its output. Otherwise, any leftover
        // output for this source is deleted.
        if (isVideoEditing(inPath)) {
            stopPreEditTask();
        } else {
            String outputPath = createOutputPath(inPath);
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 判断是否为目标用户，该用户才会有裁剪和滤镜的操作
     * @return true 目标用户，false 非目标用户
     */
    public boolean isTargetUser() {
        // Settings are cached once a non-null value is loaded, and a null result is retried on
        // each call. Only a non-empty "effect" object makes the user a target.
        if (mAbSettings == null) {
            mAbSettings = getABSettings();
        }
        if (mAbSettings == null) {
            return false;
        }
        JSONObject xmgConfig = mAbSettings.optJSONObject("effect");
        if (xmgConfig == null) return false;
        return !(TextUtils.isEmpty(xmgConfig.toString()) || "{}".equals(xmgConfig.toString()));
    }

    /**
     * 获取下发的特效处理参数
     */
    private JSONObject getEffectConfig() {
        if (mAbSettings == null) {
            mAbSettings = getABSettings();
        }
        if (mAbSettings == null) {
            return null;
        }
        return mAbSettings.optJSONObject("effect");
    }

    /**
     * 获取最长视频时长，单位：秒
     */
    private int getTimeLimit() {
        if (mAbSettings == null) {
            mAbSettings = getABSettings();
        }
        if (mAbSettings == null) {
            return 60; // 默认60秒
        }
        // optInt yields 0 when the key is absent.
        return mAbSettings.optInt("timeLimit");
    }

    /**
     * 获取最长loading展示时长
     */
    private int getLoadingLimit() {
        if (mAbSettings == null) {
            mAbSettings = getABSettings();
        }
        if (mAbSettings == null) {
            return 10000;
        }
        return mAbSettings.optInt("loadingLimit");
    }

    private JSONObject getABSettings() {
        return null;
    }

    /**
     * 判断当前视频是否过长
     * @param sourceVideoPath 源视频地址
     * @return true 超过限制，false 没超过限制
     */
    public boolean isVideoTooLong(String sourceVideoPath) {
        // The limit is in seconds and is scaled to ms before comparing with the duration.
        return VideoEditor.getVideoDuration(sourceVideoPath) > (getTimeLimit() * 1000);
    }

    public float getProgress() {
        return mProgress;
    }

    public boolean isEditing() {
        return mProgress > 0 && mProgress < 1;
    }

    public synchronized boolean isVideoEditing(String videoPath) {
        // Matches either the source or the output path, so asking about the output file also
        // counts as editing.
        return mCurTask != null && (TextUtils.equals(mCurTask.first, videoPath) || TextUtils.equals(mCurOutVideo, videoPath));
    }

    public String getCurOutVideo() {
        return mCurOutVideo;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public boolean isFilterApply() {
        return mHasApplyFilter;
    }

    /**
     * 获取裁剪和添加滤镜后视频分享目标地址
     */
    public String getPreEditVideoPath() {
        try {
            // Points into the file manager's temp directory, unlike createOutputPath, which writes
            // beside the source; returns "" if the path cannot be resolved.
            return LoginEvent.getInstance().getAppContext().getFileManager().getTempDir().getCanonicalPath() + File.separator + "preEditedShareVideo.mp4";
        } catch (IOException e) {
            AppBrandLogger.stacktrace(6, "PreEditManager", e.getStackTrace());
            return "";
        }
    }

    public synchronized void clearCurMembers() {
        mCurTask = null;
        mCurOutVideo = null;
        mediaEditListener = null;
        mCallback = null;
    }

    private synchronized boolean isCurTask(int taskId) {
        return mCurTask != null && mCurTask.second == taskId;
    }

    /**
     * Empty input falls back to PathUtils.getDefaultPath. Otherwise, every source in the same
     * directory maps to the same preEditedShareVideo.mp4.
     */
    private String createOutputPath(String inPath) {
        if (TextUtils.isEmpty(inPath)) {
            return PathUtils.getDefaultPath();
        }
        File videoFile = new File(inPath);
        File dir = videoFile.getParentFile();
        File outputVideoFile = new File(dir, "preEditedShareVideo.mp4");
        return outputVideoFile.getAbsolutePath();
    }

    private void showLoading() {
        // No dialog is shown when there is no live activity, in which case getLoadingDialog
        // returns null.
        mLoadingDialog = getLoadingDialog(UIUtils.getString(R.string.ug));
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private Dialog getLoadingDialog(String msg) {
        Activity activity = LoginEvent.getInstance().getAppContext().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        Dialog dialog = null;
        dialog = MiniAppHostDelegate.getInstance().createLoadingDialog(activity, msg);
        if (dialog != null) {
            // The back key can dismiss the dialog but outside touches cannot. Dismissing it does
            // not clear the pending waiter.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }
}
