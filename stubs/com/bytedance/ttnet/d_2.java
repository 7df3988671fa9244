// Stand-in for TTNet (com.bytedance.ttnet): the app's dependency hooks (TTNetDepend): context, hosts,
// preferences and event reporting.
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public interface d_2 {
    /** Whether the Cronet plugin is installed. */
    boolean b();

    boolean c();

    Context a();

    /** TNC config servers. */
    String[] d();

    /** The app's API host. */
    String e();

    /** App id. */
    int j();

    String f();

    String g();

    ArrayList<String> i();

    void h();

    Map<String, String> k();

    void a(Context context, JSONObject json);

    void a(Context context, String category, String label, JSONObject extra);

    /** Share-cookie host list changed (comma-separated). */
    void a(String config);

    void a(String serviceName, JSONObject json);

    int a(Context context, String key, int defaultValue);

    String a(Context context, String key, String defaultValue);

    void a(Context context, Map<String, ?> values);
}
