// Stand-in for the xs mini-game SDK: applies a settings snapshot (keeps it as the current one).
package com.tt.xs.miniapp.settings.data;

import com.tt.xs.miniapp.settings.model.SettingsSnapshot;

public final class SettingsApplier {
    public static volatile SettingsSnapshot current;

    private SettingsApplier() {
    }

    public static void apply(SettingsSnapshot snapshot) {
        current = snapshot;
    }
}
