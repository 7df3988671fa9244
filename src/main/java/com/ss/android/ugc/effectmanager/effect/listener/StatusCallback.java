/*
 * Not a Callback2: it reports a boolean outcome through onResult or a failure through onError.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.TaskError;

public interface StatusCallback {
    void onError(TaskError error);
    void onResult(boolean status);
}
