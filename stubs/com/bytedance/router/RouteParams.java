// Stand-in for the SmartRouter SDK: typed reads of a route's extras. URL parameters arrive as strings,
// extras put by the opener keep their type; each getter accepts both.
package com.bytedance.router;

import android.os.Bundle;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;

public class RouteParams {
    private final Bundle bundle;

    public RouteParams(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getString(String key) {
        Object value = bundle.get(key);
        return value == null ? null : value.toString();
    }

    public String getStringOrDefault(String key, String defaultValue) {
        String value = getString(key);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key) {
        Object value = bundle.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }

    public ArrayList<String> getStringArrayList(String key) {
        Object value = bundle.get(key);
        if (value == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
                list.add(o == null ? null : o.toString());
            }
        } else if (value instanceof String[]) {
            for (String s : (String[]) value) {
                list.add(s);
            }
        } else {
            String text = value.toString().trim();
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            } catch (Exception notJson) {
                for (String part : text.split(",")) {
                    if (!part.isEmpty()) {
                        list.add(part);
                    }
                }
            }
        }
        return list;
    }

    /** The value as an int, or null when absent or not a number. */
    public Integer b(String key) {
        Long value = c(key);
        return value == null ? null : value.intValue();
    }

    /** The value as a long, or null when absent or not a number. */
    public Long c(String key) {
        Object value = bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The value as a string, or null. */
    public String d(String key) {
        return getString(key);
    }
}
