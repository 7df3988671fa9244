// Stand-in for the in-house effect SDK (EffectManager core): a task the SDK runs.
package com.ss.android.ugc.effectmanager.common.task;

public interface Task2 {
    void execute();
}
