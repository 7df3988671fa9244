/*
 * An EffectCallback that can also take progress; the task dispatcher calls onProgress for what 53
 * messages.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectProgressCallback extends EffectCallback {
    void onProgress(Effect effect, int count, long timeout);
}
