// Stand-in for the in-house effect SDK (EffectManager): the JSON converter interface the host app implements.
package com.ss.android.ugc.effectmanager.common.b;

import java.io.InputStream;

public interface b {
    <T> String a(T o);

    <T> T a(InputStream is, Class<T> c);
}
