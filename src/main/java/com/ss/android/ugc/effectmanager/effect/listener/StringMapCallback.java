/*
 * Callback2 typed to a HashMap of string keys and values, adding onError for a failed task.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;

import java.util.HashMap;

public interface StringMapCallback extends Callback2<HashMap<String, String>> {
    void onError(TaskError error);
}
