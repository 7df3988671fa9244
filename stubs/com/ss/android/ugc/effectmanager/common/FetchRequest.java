// Stand-in for the in-house effect SDK (EffectManager core): a request to the effect API (readable name of the fetch request a_2 the host's network client takes).
package com.ss.android.ugc.effectmanager.common;

public class FetchRequest extends a_2 {
    public FetchRequest(String method, String url) {
        super(method, url);
    }
}
