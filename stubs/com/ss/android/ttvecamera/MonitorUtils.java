// Stand-in for the VE camera core (ttvecamera): camera monitor counters, kept in memory.
package com.ss.android.ttvecamera;

import java.util.HashMap;
import java.util.Map;

public class MonitorUtils {
    public static final Map<String, Long> RECORDS = new HashMap<>();

    public static synchronized void record(String key, long value) { RECORDS.put(key, value); }
}
