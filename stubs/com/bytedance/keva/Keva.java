// Stand-in for Keva (key-value storage SDK): a named repository, kept here in the platform SharedPreferences file of the same name.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A repository of typed values. Every store/erase is written at once (apply), so a value is
 * readable right after the call. getRepoFromSp opens the repository that replaces the
 * SharedPreferences file of that name; here the repository is that file, so values stored
 * through SharedPreferences before are kept.
 */
public final class Keva {
    private static final Map<String, Keva> REPOS = new HashMap<>();

    private final String name;
    private final Context owner;
    private final SharedPreferences store;

    private Keva(String name, Context owner, SharedPreferences store) {
        this.name = name;
        this.owner = owner;
        this.store = store;
    }

    private static Context appOf(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /**
     * @param mode 1 for a repository shared between processes, 0 otherwise (one process here).
     */
    public static Keva getRepoFromSp(Context context, String name, int mode) {
        String repoName = name == null ? "keva_default" : name;
        synchronized (REPOS) {
            Keva repo = REPOS.get(repoName);
            Context app = appOf(context);
            // A repository opened for another application object (a new test application) is
            // opened again.
            if (repo == null || (app != null && repo.owner != app)) {
                Context ctx = app != null ? app : KevaBuilder.getInstance().getContext();
                if (ctx == null) {
                    throw new IllegalStateException("Keva has no context: call KevaBuilder.getInstance().setContext first");
                }
                repo = new Keva(repoName, ctx, ctx.getSharedPreferences(repoName, Context.MODE_PRIVATE));
                REPOS.put(repoName, repo);
            }
            return repo;
        }
    }

    public Map<String, ?> getAll() {
        return new HashMap<>(store.getAll());
    }

    public String getString(String key, String defValue) {
        try {
            return store.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            Set<String> values = store.getStringSet(key, defValues);
            return values == null ? null : new HashSet<>(values);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return store.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return store.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public float getFloat(String key, float defValue) {
        try {
            return store.getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return store.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean contains(String key) {
        return store.contains(key);
    }

    public void storeString(String key, String value) {
        store.edit().putString(key, value).apply();
    }

    public void storeStringSet(String key, Set<String> values) {
        store.edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    public void storeInt(String key, int value) {
        store.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        store.edit().putLong(key, value).apply();
    }

    public void storeFloat(String key, float value) {
        store.edit().putFloat(key, value).apply();
    }

    public void storeBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
    }

    public void erase(String key) {
        store.edit().remove(key).apply();
    }

    public void clear() {
        store.edit().clear().apply();
    }
}
