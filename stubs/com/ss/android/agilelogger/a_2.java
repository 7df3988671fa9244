// Stand-in for the in-house file logger ALog (com.ss.android.agilelogger.a_2): its configuration (folder and size limits), plus short logging names.
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public class a_2 {
    final Context context;
    final File logDir;
    final int maxDirSize;
    final int maxFileSize;

    a_2(Context context, File logDir, int maxDirSize, int maxFileSize) {
        this.context = context;
        this.logDir = logDir;
        this.maxDirSize = maxDirSize;
        this.maxFileSize = maxFileSize;
    }

    public File getLogDir() {
        return logDir;
    }

    // Short logging names some callers use; each goes to the same ALog level method.

    /** Debug line. */
    public static void a(String tag, String msg) {
        ALog.d(tag, msg);
    }

    /** Info line. */
    public static void b(String tag, String msg) {
        ALog.i(tag, msg);
    }

    /** Warning with a throwable. */
    public static void b(String tag, Throwable tr) {
        ALog.w(tag, tr);
    }

    /** Info line. */
    public static void c(String tag, String msg) {
        ALog.i(tag, msg);
    }

    /** Debug line. */
    public static void d(String tag, String msg) {
        ALog.d(tag, msg);
    }

    /** Error line. */
    public static void e(String tag, String msg) {
        ALog.e(tag, msg);
    }

    /** Builder: files go to &lt;files dir&gt;/alog unless set otherwise. */
    public static class a_3 {
        private final Context context;
        private int maxDirSize = 20 << 20;
        private int maxFileSize = 2 << 20;
        private File logDir;

        public a_3(Context context) {
            this.context = context;
        }

        /** Largest total size of the log folder, in bytes. */
        public a_3 a(int maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        /** Largest size of one log file, in bytes. */
        public a_3 b(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public a_3 a(File logDir) {
            this.logDir = logDir;
            return this;
        }

        public a_2 a() {
            File dir = logDir;
            if (dir == null && context != null) {
                dir = new File(context.getFilesDir(), "alog");
            }
            return new a_2(context, dir, maxDirSize, maxFileSize);
        }
    }
}
