// Stand-in for the GeckoX resource-package SDK: the debug tool's global settings screen: shows the debug config's server and app identity.
package com.bytedance.geckox.debugtool.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.geckox.debug.GeckoDebugConfig;
import com.bytedance.geckox.debugtool.GeckoDebugTool;

public class GeckoGlobalSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Global Settings");
        GeckoDebugConfig c = GeckoDebugTool.getDebugConfig();
        TextView text = new TextView(this);
        text.setText(c == null ? "no debug config" : "host: " + c.host + "\naid: " + c.appId + "\nversion: " + c.appVersion
                + "\ndevice: " + c.deviceId + "\nregion: " + c.region + "\ngroups: " + c.groups);
        setContentView(text);
    }
}
