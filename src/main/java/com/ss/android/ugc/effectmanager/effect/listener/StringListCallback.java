/*
 * Callback2 typed to a list of strings, adding onError for a failed task.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;

import java.util.List;

public interface StringListCallback extends Callback2<List<String>> {
    void onError(TaskError error);

}
