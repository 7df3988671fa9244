// Stand-in for the in-house effect SDK (EffectManager core): the effect API client: sends a request through the host's network client and parses the answer.
package com.ss.android.ugc.effectmanager.common.fetcher;

import android.content.Context;

import com.ss.android.ugc.effectmanager.common.FetchRequest;
import com.ss.android.ugc.effectmanager.common.config.CacheProvider;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;

import java.io.InputStream;

public class ModelFetcher {
    private final CacheProvider network;
    private final Context context;

    public ModelFetcher(CacheProvider network, Context context) {
        this.network = network;
        this.context = context;
    }

    public InputStream fetchStream(FetchRequest request) throws Exception {
        if (network == null) {
            throw new IllegalStateException("no network client");
        }
        return network.a(request);
    }

    /** The answer parsed with the converter; the stream is closed. */
    public <T> T parseResponse(FetchRequest request, InputStream in, FetchConfig converter, Class<T> modelClass) throws Exception {
        if (in == null) {
            return null;
        }
        try (InputStream s = in) {
            return converter.a(s, modelClass);
        }
    }
}
