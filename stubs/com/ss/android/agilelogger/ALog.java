// Stand-in for the in-house file logger ALog: writes each line to android.util.Log and, once started, to files it can list.
package com.ss.android.agilelogger;

import android.util.Log;

import com.ss.android.agilelogger.utils.FormatUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

public class ALog {
    private static final Object LOCK = new Object();
    private static volatile boolean sInitSuccess;
    private static volatile boolean sDebug;
    private static volatile int sLevel = Log.VERBOSE;
    private static volatile String sPackageClassName;
    private static volatile b sCacheCallback;
    private static a_2 sConfig;
    private static File sCurrentFile;
    private static Writer sWriter;
    private static long sCurrentSize;
    private static int sShardIndex;

    /** Starts file logging with config; items cached before this are written first. */
    public static void init(a_2 config) {
        if (config == null || config.logDir == null) {
            return;
        }
        synchronized (LOCK) {
            if (sInitSuccess) {
                return;
            }
            sConfig = config;
            if (!config.logDir.exists() && !config.logDir.mkdirs()) {
                Log.w("ALog", "cannot create " + config.logDir);
                return;
            }
            sInitSuccess = true;
        }
        b cache = sCacheCallback;
        if (cache != null) {
            Queue<e> items = cache.b();
            if (items != null) {
                for (e item : items) {
                    String text = item.f == FormatUtils.TYPE.STACKTRACE_STR || item.g instanceof Throwable
                            ? item.h + "\n" + FormatUtils.format(item.f, item.g)
                            : FormatUtils.format(item.f, item.g);
                    writeFile(item.c, item.d, text, item.i, item.j);
                }
            }
            cache.c();
        }
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static void setILogCacheCallback(b callback) {
        sCacheCallback = callback;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /** Lowest android.util.Log priority that is logged. */
    public static void changeLevel(int level) {
        sLevel = level;
    }

    /** Name of the logging facade class, used to skip its frames. */
    public static void setsPackageClassName(String className) {
        sPackageClassName = className;
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, Throwable tr) {
        log(Log.WARN, tag, "", tr);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        log(Log.ERROR, tag, "", tr);
    }

    /** Info line (short name). */
    public static void b(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    /** Debug line (short name). */
    public static void c(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        if (priority < sLevel) {
            return;
        }
        String safeTag = tag == null ? "ALog" : tag;
        String text = msg == null ? "" : msg;
        if (tr != null) {
            text = text + "\n" + Log.getStackTraceString(tr);
        }
        Log.println(priority, safeTag, text);
        if (sInitSuccess) {
            writeFile(priority, safeTag, text, System.currentTimeMillis(), Thread.currentThread().getName());
        }
    }

    private static void writeFile(int priority, String tag, String text, long time, String thread) {
        synchronized (LOCK) {
            if (!sInitSuccess) {
                return;
            }
            try {
                if (sWriter == null || sCurrentSize >= sConfig.maxFileSize) {
                    openNewFile();
                }
                String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time))
                        + " " + levelChar(priority) + "/" + tag + " [" + thread + "] " + text + "\n";
                sWriter.write(line);
                sCurrentSize += line.length();
            } catch (IOException ex) {
                Log.w("ALog", "write failed", ex);
            }
        }
    }

    private static void openNewFile() throws IOException {
        closeWriter();
        trimDir();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + "_" + (sShardIndex++) + ".alog";
        sCurrentFile = new File(sConfig.logDir, name);
        sWriter = new FileWriter(sCurrentFile, true);
        sCurrentSize = sCurrentFile.length();
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
        }
    }

    /** Deletes the oldest files while the folder is over its size limit. */
    private static void trimDir() {
        File[] files = sConfig.logDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= sConfig.maxDirSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    private static char levelChar(int priority) {
        switch (priority) {
            case Log.VERBOSE: return 'V';
            case Log.DEBUG: return 'D';
            case Log.INFO: return 'I';
            case Log.WARN: return 'W';
            case Log.ERROR: return 'E';
            default: return 'A';
        }
    }

    /** Writes buffered lines to the current file. */
    public static void flush() {
        synchronized (LOCK) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Closes the current file; the next line starts a new one. */
    public static void forceLogSharding() {
        synchronized (LOCK) {
            closeWriter();
        }
    }

    /** Paths of the log files written between startTime and endTime (ms), oldest first. */
    public static List<String> getALogFiles(long startTime, long endTime) {
        List<String> result = new ArrayList<>();
        a_2 config = sConfig;
        if (config == null || config.logDir == null) {
            return result;
        }
        File[] files = config.logDir.listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            long modified = f.lastModified();
            if (modified >= startTime && f.length() > 0) {
                result.add(f.getAbsolutePath());
            }
            if (modified > endTime) {
                break;
            }
        }
        return result;
    }
}
