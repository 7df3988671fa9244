// Stand-in for the xs mini-game SDK: the host options' base (defaults for exit, values, extension, config; storage prefix, settings loader, loading dialog).
package com.tt.xs.option;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.tt.xs.miniapp.settings.data.SettingsStore;

public abstract class HostOptionBase {
    /** The host's SDK configuration. */
    public static class Config {
    }

    /** Whether the host handled the exit; by default it does not. */
    public boolean exitApp(boolean quitHostProcess, String info, String entrance) {
        return false;
    }

    /** The host's value for an option id; by default the SDK's own value. */
    public <T> T getValue(int id, T data) {
        return data;
    }

    /** The host's extension; none by default. */
    public com.tt.xs.extension.HostExtension getExtension() {
        return null;
    }

    public Config getConfig() {
        return new Config();
    }

    /** The prefix of the SDK's storage file names; the host adds none. */
    public String getStorageKeyPrefix() {
        return "";
    }

    public abstract SettingsStore.SettingsLoader createSettingsLoader();

    /** The loader of the SDK's settings: the host's, as it creates it. */
    public SettingsStore.SettingsLoader getSettingsLoader() {
        return createSettingsLoader();
    }

    /** A loading dialog with the message (not yet shown). */
    public Dialog createLoadingDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        return dialog;
    }
}
