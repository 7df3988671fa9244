// Stand-in for the xs mini-game SDK: what the host's settings loader answers to when it has loaded.
package com.tt.xs.miniapp.settings.data;

public interface SettingsCallback {
}
