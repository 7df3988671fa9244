// Stand-in for the in-house effect SDK (EffectManager core): the model-support hook DownloadableModelSupport keeps (default: Impl).
package com.ss.android.ugc.effectmanager;

public interface OralEntity {
    class Impl implements OralEntity {
    }
}
