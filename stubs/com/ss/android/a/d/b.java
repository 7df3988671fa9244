// Stand-in for the passport token SDK's header helper (obfuscated com.ss.android.a.d.b): network headers as name/value pairs.
package com.ss.android.a.d;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static List<Pair<String, String>> a(List<com.bytedance.retrofit2.b.b> headers) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (headers != null) {
            for (com.bytedance.retrofit2.b.b header : headers) {
                pairs.add(new Pair<>(header.b, header.c));
            }
        }
        return pairs;
    }
}
