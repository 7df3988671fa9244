// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

/** Receives one monitoring record per finished request. */
public interface o {
    void a(boolean success, String name, JSONObject json);
}
