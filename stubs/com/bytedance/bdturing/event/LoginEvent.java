// Stand-in for the bdturing SDK's LoginEvent: appendParam(query, key, value) appends "key=value"
// (URL-encoded, '&'-separated) to a query string; a null value is left out.
package com.bytedance.bdturing.event;

import android.net.Uri;

public final class LoginEvent {
    private LoginEvent() {
    }

    public static void appendParam(StringBuilder query, String key, Object value) {
        if (value == null) {
            return;
        }
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
    }
}
