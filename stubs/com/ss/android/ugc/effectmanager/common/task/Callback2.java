// Stand-in for the in-house effect SDK (EffectManager core): the result callback of an effect task, answered once with the result or the error.
package com.ss.android.ugc.effectmanager.common.task;

public interface Callback2<T> {
    void onSuccess(T result);

    void onError(TaskError error);
}
