// Stand-in for the Xiaomi push client's sender to the push service: a(context) the sender; a(message, type,
// encrypt, meta) queues a message. The stand-in has no push service: messages are kept in a list.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.hj;
import com.xiaomi.push.ii;

import java.util.ArrayList;
import java.util.List;

public class an {
    private static an instance;
    final List<ii> sent = new ArrayList<>();

    public static synchronized an a(Context context) {
        if (instance == null) {
            instance = new an();
        }
        return instance;
    }

    public void a(ii message, hj type, boolean encrypt, Object meta) {
        synchronized (sent) {
            sent.add(message);
        }
    }
}
