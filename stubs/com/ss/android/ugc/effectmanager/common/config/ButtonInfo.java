// Stand-in for the in-house effect SDK (EffectManager core): the host's network client the model-config fetcher uses (DownloadableModelConfig.effectConfig; the client interface b.a_2).
package com.ss.android.ugc.effectmanager.common.config;

public interface ButtonInfo extends com.ss.android.ugc.effectmanager.common.b.a_2 {
}
