// Stand-in for the xs mini-game SDK: how the SDK requests its settings from the host.
package com.tt.xs.miniapp.settings.request;

public class SettingsRequestConfig {
}
