// Stand-in for the in-house web user-agent helper (com.bytedance.common.b.a_2): the platform's default web view user agent.
package com.bytedance.common.b;

import android.content.Context;
import android.webkit.WebSettings;

public class a_2 {
    /** The default web view user agent; the VM's http.agent when the platform cannot give one. */
    public static String a(Context context) {
        if (context != null) {
            try {
                String ua = WebSettings.getDefaultUserAgent(context);
                if (ua != null && !ua.isEmpty()) {
                    return ua;
                }
            } catch (Throwable t) {
                // no web view provider
            }
        }
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
