// Stand-in for the in-house effect SDK (EffectManager core): told how an effect's download into the cache went.
package com.ss.android.ugc.effectmanager.common.download;

public interface DownloadListener {
    void onProgress(int percent, long total);

    void onFinish(String path);

    void onFailed(Exception e);
}
