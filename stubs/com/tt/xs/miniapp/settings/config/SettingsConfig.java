// Stand-in for the xs mini-game SDK: the settings module's configuration: the provider of the current settings (user settings as a snapshot).
package com.tt.xs.miniapp.settings.config;

import com.tt.xs.miniapp.settings.model.SettingsSnapshot;

public class SettingsConfig {
    public interface Provider {
        Settings get();
    }

    /** The settings the provider holds. */
    public static class Settings {
        public SettingsSnapshot userSettings;
    }

    public final Provider provider;

    public SettingsConfig(Provider provider) {
        this.provider = provider;
    }
}
