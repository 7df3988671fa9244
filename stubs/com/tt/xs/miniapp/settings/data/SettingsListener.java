// Stand-in for the xs mini-game SDK: told when the settings changed.
package com.tt.xs.miniapp.settings.data;

public interface SettingsListener {
    void onChanged();
}
