/*
 * A ModelCallback that also takes progress, called for what 54 with the retry count and duration.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel2;

public interface ModelProgressCallback extends ModelCallback{
    void onProgress(ResourceListModel2 model, int count, long timeout);
}
