// Stand-in for the news-settings SDK: records which settings keys were read (exposure); b = whether the one-store mode is on.
package com.bytedance.news.common.settings.api.b;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {
    private static a_2 instance;

    /** One-store mode: per-interface markers are written only once settings were obtained. Off here. */
    public boolean b;

    private final Set<String> exposed = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** A settings key was read. */
    public void a(String key) {
        if (key != null) {
            exposed.add(key);
        }
    }
}
