// Stand-in for the Fresco fork's cache-key options (DefaultCacheKeyFactory.setUseUriWithoutHost / setCacheKeyOnlyPath), built on served Fresco's DefaultCacheKeyFactory.
package com.bytedance.lighten.loader;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

import java.util.Arrays;

/** Cache keys without the host (for the given CDN hosts, or all when none are given), or of the path only. */
public class LightenCacheKeyFactory extends DefaultCacheKeyFactory {
    private static LightenCacheKeyFactory sInstance;
    private boolean useUriWithoutHost;
    private String[] hosts = new String[0];
    private boolean cacheKeyOnlyPath;

    public static synchronized LightenCacheKeyFactory getInstance() {
        if (sInstance == null) {
            sInstance = new LightenCacheKeyFactory();
        }
        return sInstance;
    }

    public synchronized void setUseUriWithoutHost(boolean use, String[] hosts) {
        this.useUriWithoutHost = use;
        this.hosts = hosts == null ? new String[0] : hosts;
    }

    public synchronized void setCacheKeyOnlyPath(boolean only) {
        this.cacheKeyOnlyPath = only;
    }

    @Override
    protected synchronized Uri getCacheKeySourceUri(Uri sourceUri) {
        if (sourceUri == null || sourceUri.getHost() == null) {
            return sourceUri;
        }
        if (cacheKeyOnlyPath) {
            return new Uri.Builder().path(sourceUri.getPath()).build();
        }
        if (useUriWithoutHost && (hosts.length == 0 || Arrays.asList(hosts).contains(sourceUri.getHost()))) {
            return sourceUri.buildUpon().scheme(null).authority(null).build();
        }
        return sourceUri;
    }
}
