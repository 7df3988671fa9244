// Stand-in for the in-house effect SDK (EffectManager core): downloads an effect's package into a stream.
package com.ss.android.ugc.effectmanager.common.download;

import java.io.InputStream;

public interface Downloader {
    InputStream download(String url) throws Exception;
}
