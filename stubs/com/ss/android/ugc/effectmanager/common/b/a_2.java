// Stand-in for the in-house effect SDK (EffectManager): the network client interface the host app implements (request in, response stream out).
package com.ss.android.ugc.effectmanager.common.b;

import java.io.InputStream;

public interface a_2 {
    InputStream a(com.ss.android.ugc.effectmanager.common.a_2 request) throws Exception;
}
