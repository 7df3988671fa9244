// Stand-in for the in-house effect SDK (EffectManager core): a started task's handle.
package com.ss.android.ugc.effectmanager.common.task;

public interface TaskFuture<T> {
    T get();
}
