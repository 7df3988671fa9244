/*
 * Keeps per-app entries in a private preferences file beside the vid info held by SettingsDAO.
 * syncVidItem copies one app's entry from that info into the file, and updateVidInfo saves new
 * info and prunes file keys missing from it. refreshSettings asks the host's loader, if there is
 * one, to load settings.
 */
package com.tt.xs.miniapp.settings.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.delegate.MiniAppHostDelegate;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class SettingsStore {
    public interface SettingsLoader {
        void load(SettingsCallback callback);
    }

    //单例持有类
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, because the holder class is initialized lazily
         * and the JVM makes that thread-safe.
         */
        public static SettingsStore INSTANCE = new SettingsStore();
    }

    private SettingsStore() {

    }

    public static SettingsStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    synchronized void syncVidItem(String appId) {
        Application context = MiniAppManager.getInst().getApplicationContext();
        JSONObject vidInfo = SettingsDAO.getVidInfo(context);
        if (vidInfo == null) {
            return;
        }
        String item = vidInfo.optString(appId);
        // optString gives an empty string for a missing key, so nothing is written and any stored
        // entry stays.
        if (!TextUtils.isEmpty(item)) {
            getPreferences(context).edit().putString(appId, item).apply();
        }
    }

    void updateVidInfo(Context activity, JSONObject miniAppVidLists) {
        SettingsDAO.setVidInfo(activity, miniAppVidLists);
        SharedPreferences pref = getPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        // drop stored entries that are no longer in the new list
        for (String appId : pref.getAll().keySet()) {
            // This loop only removes keys: with stored {a, b} and a new list {b, c}, a is dropped
            // and c is not added here.
            if (!miniAppVidLists.has(appId)) {
                editor.remove(appId);
            }
        }
        editor.apply();
    }

    public static void refreshSettings(Context activity) {
        SettingsLoader loader = MiniAppHostDelegate.getInstance().getSettingsLoader();
        if (loader == null) {
            return;
        }
        loader.load(new SettingsCallback() {
        });
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("appbrand_exposed_vid_list", Context.MODE_PRIVATE);
    }
}
