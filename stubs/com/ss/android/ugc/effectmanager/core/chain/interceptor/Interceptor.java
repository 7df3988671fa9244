// Stand-in for the in-house effect SDK (EffectManager core): one step of the SDK's request chain; EffectManager refuses a config without any.
package com.ss.android.ugc.effectmanager.core.chain.interceptor;

import com.ss.android.ugc.effectmanager.common.FetchRequest;

public interface Interceptor {
    /** The request to send on (the given one, or a changed one). */
    FetchRequest intercept(FetchRequest request);
}
