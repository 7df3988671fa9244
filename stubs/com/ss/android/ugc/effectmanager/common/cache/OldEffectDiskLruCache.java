// Stand-in for the in-house effect SDK (EffectManager core): the older effect disk cache, which files an effect under its id only.
package com.ss.android.ugc.effectmanager.common.cache;

import com.ss.android.ugc.effectmanager.common.download.DownloadListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.InputStream;

public class OldEffectDiskLruCache extends NewEffectDiskLruCache {
    public OldEffectDiskLruCache(String dir) {
        super(dir);
    }

    public void saveEffect(Effect effect, InputStream in, long size, DownloadListener callback) {
        saveEffect(effect, in, null, size, callback);
    }
}
