// Stand-in for the in-house effect SDK (EffectManager core): sends a model-config request through the host's network client.
package com.ss.android.ugc.effectmanager.common.net;

import android.content.Context;

import com.ss.android.ugc.effectmanager.common.FetchRequest;
import com.ss.android.ugc.effectmanager.common.config.ButtonInfo;

import java.io.InputStream;

public class ModelFetcher {
    private final ButtonInfo network;
    private final Context context;

    public ModelFetcher(ButtonInfo network, Context context) {
        this.network = network;
        this.context = context;
    }

    public InputStream fetch(FetchRequest request) throws Exception {
        return network.a(request);
    }
}
