/*
 * Bundles the global, local and user settings JSON with an enabled flag and a random UUID.
 */
package com.tt.xs.miniapp.settings.model;

import java.util.UUID;

import org.json.JSONObject;

public class SettingsSnapshot {
    public JSONObject globalSettings;
    public JSONObject localSettings;
    public JSONObject userSettings;

    public String uuid;

    public boolean enabled = true;

    public SettingsSnapshot(JSONObject globalSettings, JSONObject localSettings, JSONObject userSettings) {
        this.globalSettings = globalSettings;
        this.localSettings = localSettings;
        this.userSettings = userSettings;

        // Each construction gets a fresh id, so snapshots with equal JSON still differ.
        uuid = UUID.randomUUID().toString();
        enabled = true;
    }
}
