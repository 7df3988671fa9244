// Stand-in for the in-house APM (Slardar) process util (com.bytedance.apm.util.a_2): the name of a process.
package com.bytedance.apm.util;

import java.io.BufferedReader;
import java.io.FileReader;

public class a_2 {
    /** The name of process pid (from /proc), or null when it cannot be read. */
    public static String a(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            int end = line.indexOf('\0');
            return (end >= 0 ? line.substring(0, end) : line).trim();
        } catch (Throwable t) {
            return null;
        }
    }
}
