// Stand-in for the in-house start-up trace helper (com.ss.android.article.base.utils.c): a(label) opens a trace section, a() closes the last one.
package com.ss.android.article.base.utils;

import android.os.Trace;

public final class c {
    private c() {
    }

    public static void a(String label) {
        try {
            Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
        } catch (Throwable ignored) {
        }
    }

    public static void a() {
        try {
            Trace.endSection();
        } catch (Throwable ignored) {
        }
    }
}
