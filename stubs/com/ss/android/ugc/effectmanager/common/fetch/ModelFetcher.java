// Stand-in for the in-house effect SDK (EffectManager core): fetches one effect API request through the host's network client and parses the answer with the converter.
package com.ss.android.ugc.effectmanager.common.fetch;

import com.ss.android.ugc.effectmanager.common.FetchRequest;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;

import java.io.InputStream;

public class ModelFetcher {
    private final com.ss.android.ugc.effectmanager.common.b.a_2 network;

    public ModelFetcher(com.ss.android.ugc.effectmanager.common.b.a_2 network) {
        this.network = network;
    }

    /** The parsed answer, or null when there is none. */
    public <F> F fetch(FetchRequest request, FetchConfig converter, Class<F> modelClass) throws Exception {
        try (InputStream in = network.a(request)) {
            return in == null ? null : converter.a(in, modelClass);
        }
    }
}
