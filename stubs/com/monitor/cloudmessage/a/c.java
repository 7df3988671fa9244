// Stand-in for the in-house remote-command SDK (cloud message, com.monitor.cloudmessage.a.c): a provider of log files for an upload command.
package com.monitor.cloudmessage.a;

import com.monitor.cloudmessage.entity.b;

import org.json.JSONObject;

import java.util.List;

public interface c {
    /** Paths of the log files covering startTime..endTime (ms). */
    List<String> a(long startTime, long endTime, JSONObject params);

    /** State of the last collection. */
    b a();
}
