// Stand-in for the in-house file logger ALog (com.ss.android.agilelogger.e): one log item, as cached before ALog starts.
package com.ss.android.agilelogger;

import com.ss.android.agilelogger.utils.FormatUtils;

public class e {
    /** Item kind (1 = a plain log line). */
    public int b;
    /** android.util.Log priority. */
    public int c;
    /** Tag. */
    public String d;
    /** Message. */
    public String e;
    /** How g is formatted. */
    public FormatUtils.TYPE f;
    /** Payload: the message, or a Throwable. */
    public Object g;
    /** Extra text (the message when g is a Throwable). */
    public String h;
    /** Time the item was made. */
    public long i = System.currentTimeMillis();
    /** Thread that made it. */
    public String j = Thread.currentThread().getName();

    /** A new, empty item. */
    public static e a() {
        return new e();
    }
}
