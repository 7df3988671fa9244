/*
 * Debug menu screen whose buttons open the other debug screens or start an update check. onCreate
 * inflates the layout, then bindListeners finds the views and attaches click handlers, then
 * showSdkVersion writes the version label. That order matters because versionView is assigned only
 * in bindListeners. The update check builds its own GeckoManager from the global debug config and
 * reports progress for each group with short toasts on the main thread.
 */
package com.bytedance.geckox.debugtool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.GeckoUpdater;
import com.bytedance.geckox.listener.ChannelListener;
import com.bytedance.geckox.debug.GeckoDebugConfig;
import com.bytedance.geckox.debugtool.ButtonInfo;
import com.bytedance.geckox.debugtool.GeckoDebugTool;
import com.bytedance.geckox.model.UpdatePackage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeckoDebugMenuActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until bindListeners runs.
     */
    private TextView versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22499).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setTitle("GeckoX Debug Tools");
        setContentView(R.layout.gecko_debug_menu);
        bindListeners();
        showSdkVersion();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22497).isSupported) {
            return;
        }
        versionView = findViewById(R.id.alt);
        findViewById(R.id.s7).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22486).isSupported) {
                    return;
                }
                // Gathers every distinct resource root into a set, so a root shared by several
                // registered managers is sent once; the order in the intent is not fixed.
                List<ButtonInfo> channelPaths = GeckoDebugTool.getRegisterDebugInfo();
                Set<String> commonPaths = new HashSet<>();
                for (ButtonInfo channelPath : channelPaths) {
                    GeckoManager manager = channelPath.getGeckoManager();
                    // Managers without a root directory are skipped.
                    if (manager != null && manager.resRootDir != null) {
                        commonPaths.add(manager.resRootDir.getAbsolutePath());
                    }
                }
                // Added unconditionally, even when no manager is registered.
                commonPaths.add(new File(getApplicationContext().getFilesDir(), "gecko_offline_res_x").getAbsolutePath());
                // getDebugConfig is called again for each use; a null config or a null root adds
                // nothing.
                if (GeckoDebugTool.getDebugConfig() != null && GeckoDebugTool.getDebugConfig().resRootDir != null) {
                    commonPaths.add(GeckoDebugTool.getDebugConfig().resRootDir.getAbsolutePath());
                }
                Intent intent = new Intent(getApplicationContext(), GeckoLocalFileActivity.class);
                // GeckoLocalFileActivity receives the roots as a string list under "file" and the
                // mode under "type".
                intent.putStringArrayListExtra("file", new ArrayList<>(commonPaths));
                intent.putExtra("type", "type_res");
                startActivity(intent);
            }
        });

        findViewById(R.id.akl).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22487).isSupported) {
                    return;
                }
                checkUpdates();
            }
        });

        findViewById(R.id.akn).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22488).isSupported) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), GeckoXUpdateTargetChannelActivity.class));
            }
        });

        findViewById(R.id.a2x).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22489).isSupported) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), GeckoNetRequestListActivity.class));
            }
        });

        findViewById(R.id.tk).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22490).isSupported) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), GeckoGlobalSettingsActivity.class));
            }
        });


    }

    private void showSdkVersion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22498).isSupported) {
            return;
        }
        // Fixed label text, not read from the SDK at run time.
        versionView.setText("Gecko SDK Version：2.3.6");
    }

    public void checkUpdates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22500).isSupported) {
            return;
        }
        // Needs a debug config to be set; its fields feed a fresh manager rather than any manager
        // already registered.
        GeckoDebugConfig config = GeckoDebugTool.getDebugConfig();
        // The same keys are passed both as the access keys to check and as all local access keys.
        GeckoUpdater updater = GeckoUpdater.create(new GeckoManager.Builder(config.context)
                .resRootDir(config.resRootDir)
                .accessKeys(config.getAccessKeys())
                .allLocalAccessKeys(config.getAccessKeys())
                .netStack(config.getNetworkImpl()).appId(config.appId)
                .appVersion(config.appVersion)
                .deviceId(config.deviceId)
                .host(config.host)
                .region(config.region)
                .statisticMonitor(config.statisticMonitor)
                .build());
        // One checkUpdate call per group, each with its own listener, so every toast names the
        // group it belongs to.
        for (String group : config.groups) {
            updater.checkUpdate(group, new ChannelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onUpdateStart(Map<String, List<Pair<String, Long>>> enqueue, Map<String, List<UpdatePackage>> enqueueReal) {
                    if (PatchProxy.proxy(new Object[]{enqueue, enqueueReal}, this, changeQuickRedirect, false, 22494).isSupported) {
                        return;
                    }
                    super.onUpdateStart(enqueue, enqueueReal);
                    // runOnUiThread posts the toast to the main thread when called from another
                    // thread and runs it at once when already there, so this works from any
                    // callback thread.
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22491).isSupported) {
                                return;
                            }
                            Toast.makeText(GeckoDebugMenuActivity.this, "start check update " + group + " group，please waiting...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onUpdateFailed(Map<String, List<Pair<String, Long>>> result, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{result, throwable}, this, changeQuickRedirect, false, 22495).isSupported) {
                        return;
                    }
                    // The base callback runs first, then the toast; the throwable is not shown to
                    // the user.
                    super.onUpdateFailed(result, throwable);
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22492).isSupported) {
                                return;
                            }
                            Toast.makeText(GeckoDebugMenuActivity.this, "update " + group + " group failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onUpdateFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22496).isSupported) {
                        return;
                    }
                    super.onUpdateFinish();
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22493).isSupported) {
                                return;
                            }
                            Toast.makeText(GeckoDebugMenuActivity.this, "update " + group + " group finished", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }
}
