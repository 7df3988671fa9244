// Stand-in for the in-house remote-command SDK (cloud message, com.monitor.cloudmessage.b_2): runs a log-upload command against the registered providers.
package com.monitor.cloudmessage;

import android.app.Application;
import android.util.Log;

import com.monitor.cloudmessage.a.c;
import com.monitor.cloudmessage.entity.b;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private Application application;

    public b_2() {
    }

    /** Called when APM starts. */
    public void a(Application application) {
        this.application = application;
    }

    /**
     * Handles a "send the logs of this time range" command: asks every provider for its files and
     * returns them all (nothing is uploaded; the files are listed in logcat).
     */
    public List<String> b(long startTime, long endTime, JSONObject params) {
        List<String> files = new ArrayList<>();
        for (c collector : a_2.collectors()) {
            List<String> part = collector.a(startTime, endTime, params == null ? new JSONObject() : params);
            if (part != null) {
                files.addAll(part);
            }
            b state = collector.a();
            Log.i("CloudMessage", "log command: success=" + (state != null && state.success)
                    + " " + (state == null ? "" : state.message) + " files=" + (part == null ? 0 : part.size()));
        }
        return files;
    }
}
