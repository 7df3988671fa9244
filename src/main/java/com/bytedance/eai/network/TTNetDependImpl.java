/*
 * Supplies the settings, hosts and callbacks that TTNet asks for through the d_2 interface, from
 * one instance shared by the whole process and created by getInstance. Most hosts and flags are
 * fixed constants, while e() and j() prefer values from an ErrorInfo set through setHostConfig.
 * Shared-cookie config strings are split into host names and handed to the StringListCallback set
 * through setCookieListener, so that listener has to be registered before a non-empty config
 * arrives. Integer and string reads and batched writes go through MultiProcessSharedProvider, and
 * event and monitor reports are passed on to other components.
 */
package com.bytedance.eai.network;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.eai.arch.MultiProcessSharedProvider;
import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.ttnet.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNetDependImpl implements d_2 {
    /**
     * Volatile so that a thread doing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile TTNetDependImpl instance;
    private static Context appContext;
    private static ErrorInfo hostConfig;
    private static StringListCallback cookieListener;

    /**
     * While no instance exists, the passed context's application context is stored, so a() returns
     * the application context and never the caller's activity or service. Once an instance exists,
     * later calls return it and leave appContext as it is.
     */
    public static TTNetDependImpl getInstance(Context paramContext) {
        if (instance == null) {
            appContext = paramContext.getApplicationContext();
            synchronized (TTNetDependImpl.class) {
                if (instance == null) {
                    instance = new TTNetDependImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Once set, e() returns its message and j() returns its code in place of the built-in
     * defaults; setting null brings the defaults back.
     */
    public static void setHostConfig(ErrorInfo errorInfo) {
        hostConfig = errorInfo;
    }

    public static void setCookieListener(StringListCallback listener) {
        cookieListener = listener;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public Context a() {
        return appContext;
    }

    @Override
    public String[] d() {
        return new String[]{"tnc1.vendor.example", "tnc2.vendor.example", "tnc3.vendor.example"};
    }

    @Override
    public String e() {
        if (hostConfig != null) {
            return hostConfig.getMessage();
        }
        return "app.example";
    }

    @Override
    public int j() {
        if (hostConfig != null) {
            return hostConfig.getCode();
        }

        // Fallback port-style number used only while no host config has been set.
        return 3821;//CHECKSTYLE : IGNORE
    }

    @Override
    public String f() {
        return ".static.vendor.example";
    }

    @Override
    public String g() {
        return "";
    }

    @Override
    public ArrayList<String> i() {
        return null;
    }

    @Override
    public void h() {
    }

    @Override
    public Map<String, String> k() {
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        Map<String, String> sDnsServiceProviderConfigMap = new HashMap<>();
        sDnsServiceProviderConfigMap.put("httpdns", "httpdns.vendor.example");
        sDnsServiceProviderConfigMap.put("netlog", "netlog.vendor.example");
        sDnsServiceProviderConfigMap.put("boe", ".boe-gateway.vendor.example");

        return sDnsServiceProviderConfigMap;
    }

    @Override
    public void a(Context context, JSONObject jsonObject) {

    }

    @Override
    public void a(Context context, String category, String label, JSONObject extraValues) {
        // A null context drops the event. Without extras the three-argument overload is used; with
        // extras the seven-argument one gets "umeng" and two zero values.
        if (context != null) {
            if (extraValues == null) {
                com.ss.android.common.b.b.a(context, category, label);
            } else {
                com.ss.android.common.b.b.a(context, "umeng", category, label, 0L, 0L, extraValues);
            }
        }
    }

    @Override
    public void a(String configString) {
        Logger2.INSTANCE.debug("TTnetUpdate", "TTNetDepend onShareCookieConfigUpdated: " + configString);
        // Example: ".a.com,b.com,,." splits into ".a.com", "b.com", "" and "."; the empty entry is
        // dropped, ".a.com" becomes "a.com" and the lone "." is kept because it has length 1,
        // giving [a.com, b.com, .].
        if (!TextUtils.isEmpty(configString)) {
            List<String> hostList = new ArrayList<>();
            String[] hostArray = configString.split(",");
            if (hostArray.length > 0) {
                for (String host : hostArray) {
                    if (!TextUtils.isEmpty(host)) {
                        if ((host.length() > 1) && host.startsWith(".")) {
                            //同步跳过第一个"."字符
                            host = host.substring(1);
                        }
                        hostList.add(host);
                    }
                }
            }
            // Called even when no host survives: "," splits into an empty array because trailing
            // empty strings are dropped, so the listener receives an empty list.
            cookieListener.onStrings(hostList);
        }
    }

    @Override
    public void a(String serviceName, JSONObject jsonObject) {
        com.bytedance.article.common.monitor.c.a(serviceName, jsonObject);
    }

    @Override
    public int a(Context context, String key, int defaultValue) {
        return MultiProcessSharedProvider.getShared(context).getInt(key, defaultValue);
    }

    @Override
    public String a(Context context, String key, String defaultValue) {
        return MultiProcessSharedProvider.getShared(context).getString(key, defaultValue);
    }

    @Override
    public void a(Context context, Map<String, ?> map) {

        // Only Integer, Long, Float, Boolean and String values are written; other types are
        // skipped. A null map writes and applies nothing, and any Throwable is swallowed.
        try {
            MultiProcessSharedProvider.Editor editor = MultiProcessSharedProvider.getEditor(context);
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof Integer) {
                        editor.putInt(entry.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(entry.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(entry.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString(entry.getKey(), (String) value);
                    }
                }
                // Reached only after every entry has been put, so an exception during the loop
                // skips apply().
                editor.apply();
            }
        } catch (Throwable t) {
            //do nothing
        }
    }
}
