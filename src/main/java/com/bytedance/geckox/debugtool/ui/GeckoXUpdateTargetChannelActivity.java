/*
 * Lets the user request one specific version of a channel under a chosen access key. The key comes
 * from a dialog listing the keys from GeckoDebugTool.getAllAccessKeys, while channel and version
 * are typed in. The update button validates all three values, builds a one-off GeckoManager from
 * the shared debug config, and asks a GeckoUpdateClient to check for that target. Listener
 * callbacks report outcomes through toasts posted with runOnUiThread. The intent extras "channel"
 * and "accessKey" only prefill the fields.
 */
package com.bytedance.geckox.debugtool.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.GeckoUpdateClient;
import com.bytedance.geckox.listener.ChannelListener;
import com.bytedance.geckox.debug.GeckoDebugConfig;
import com.bytedance.geckox.debugtool.GeckoDebugTool;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeckoXUpdateTargetChannelActivity extends AppCompatActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The anonymous listeners read these views at click time, so edits and dialog choices made after
   * onCreate are what gets submitted.
   */
  public EditText channelInput;
  public TextView accessKeyView;
  public TextView versionView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // When the patch proxy reports isSupported, the proxy has handled the call and the original
    // body is skipped; each patched method and callback below opens with the same guard.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22547).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setTitle("更新指定版本");
    setContentView(R.layout.ac);
    String channel = getIntent().getStringExtra("channel");
    String accessKey = getIntent().getStringExtra("accessKey");
    accessKeyView = findViewById(R.id.af);
    accessKeyView.setText(accessKey);
    channelInput = findViewById(R.id.ho);
    channelInput.setText(channel);
    // versionView supplies the version text, which must parse as a long before an update starts.
    versionView = findViewById(R.id.alt);
    findViewById(R.id.ag).setOnClickListener(new View.OnClickListener() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22536).isSupported) {
          return;
        }
        // show dialog
        List<String> accessKeys = GeckoDebugTool.getAllAccessKeys();
        // The dialog writes the chosen key into accessKeyView, which the update button later
        // reads.
        showAccessKeyDialog(accessKeys);
      }
    });
    findViewById(R.id.akk).setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22545).isSupported) {
          return;
        }
        // check input
        String channel = channelInput.getText().toString().trim();
        // Checks run in the order channel, version, access key, then numeric version; the first
        // failure shows its toast and stops.
        if (TextUtils.isEmpty(channel)) {
          Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "请输入channel", Toast.LENGTH_SHORT).show();
          return;
        }
        String version = versionView.getText().toString().trim();
        if (TextUtils.isEmpty(version)) {
          Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "请输入版本号", Toast.LENGTH_SHORT).show();
          return;
        }
        String accessKey = accessKeyView.getText().toString().trim();
        if (TextUtils.isEmpty(accessKey)) {
          Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "请选择AccessKey", Toast.LENGTH_SHORT).show();
          return;
        }
        try {
          // Long.valueOf only validates here, and the value is parsed again when the target is
          // built: "42" passes, while "4.2" or "12a" throw and show the invalid-version toast.
          Long.valueOf(version);
        } catch (Throwable e) {
          Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "请输入正确版本号", Toast.LENGTH_SHORT).show();
          return;
        }
        // start update
        GeckoDebugConfig config = GeckoDebugTool.getDebugConfig();
        Log.d("ttt", "debugConfig:" + (config != null));
        // Without a debug config nothing happens beyond the log line, and the user gets no toast.
        if (config == null) {
          return;
        }
        // Every setting is copied from the debug config except the key lists: both accessKeys and
        // allAccessKeys hold only the selected key.
        GeckoManager configBuilder = new GeckoManager.Builder(config.context)
                .appId(config.appId)
                .accessKeys(new String[]{accessKey})
                .allAccessKeys(new String[]{accessKey})
                .appVersion(config.getAppVersion())
                .deviceId(config.deviceId)
                .host(config.host)
                .region(config.region)
                .netStack(config.netStack)
                .statisticMonitor(config.statisticMonitor)
                .executor(config.executor)
                .build();
        GeckoUpdateClient updater = GeckoUpdateClient.create(configBuilder);
        // The request maps the access key to a one-element list of (channel, version); channel
        // "foo" with version 42 under key K becomes {K: [TargetChannel(foo, 42)]}.
        Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels = new HashMap<>();
        List<CheckRequestBodyModel.TargetChannel> targetChannelList = new ArrayList<>();
        targetChannelList.add(new CheckRequestBodyModel.TargetChannel(channel, Long.valueOf(version)));
        targetChannels.put(accessKey, targetChannelList);
        updater.checkUpdateTarget(targetChannels, new ChannelListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onCheckSuccess(Map<String, List<Pair<String, Long>>> channelsMap, Map<String, List<UpdatePackage>> resultMap) {
            if (PatchProxy.proxy(new Object[]{channelsMap, resultMap}, this, changeQuickRedirect, false, 22542).isSupported) {
              return;
            }
            super.onCheckSuccess(channelsMap, resultMap);
            // The already-latest toast appears only when resultMap is non-null and has no packages
            // for the selected key; a null resultMap shows nothing.
            if (resultMap != null && (resultMap.get(accessKey) == null || resultMap.get(accessKey).isEmpty())) {
              // Toasts are posted with runOnUiThread so they are shown on the main thread,
              // whatever thread the client uses for this callback.
              runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22537).isSupported) {
                    return;
                  }
                  Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "本地已经是最新", Toast.LENGTH_SHORT).show();
                }
              });
            }
          }

          @Override
          public void onCheckFailed(Map<String, List<Pair<String, Long>>> channelsMap, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{channelsMap, throwable}, this, changeQuickRedirect, false, 22543).isSupported) {
              return;
            }
            super.onCheckFailed(channelsMap, throwable);
            runOnUiThread(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22538).isSupported) {
                  return;
                }
                Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "检查更新失败", Toast.LENGTH_SHORT).show();
              }
            });
          }

          @Override
          public void onUpdateSuccess(String key, long version) {
            if (PatchProxy.proxy(new Object[]{key, version}, this, changeQuickRedirect, false, 22541).isSupported) {
              return;
            }
            super.onUpdateSuccess(key, version);
            // Update success and failure each show one fixed toast; neither the key, the version
            // nor the exception goes into the message.
            runOnUiThread(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22539).isSupported) {
                  return;
                }
                Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
              }
            });
          }

          @Override
          public void onUpdateFailed(String key, Throwable exception) {
            if (PatchProxy.proxy(new Object[]{key, exception}, this, changeQuickRedirect, false, 22544).isSupported) {
              return;
            }
            super.onUpdateFailed(key, exception);
            runOnUiThread(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22540).isSupported) {
                  return;
                }
                Toast.makeText(GeckoXUpdateTargetChannelActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
              }
            });
          }
        });
      }
    });
  }

  public void showAccessKeyDialog(List<String> keyList) {
    if (PatchProxy.proxy(new Object[]{keyList}, this, changeQuickRedirect, false, 22548).isSupported) {
      return;
    }
    // items holds the labels shown in the dialog and realItems holds the bare keys at the same
    // indices, so a key k of type t is shown as "k(t)" but stored as "k".
    CharSequence[] items = new CharSequence[keyList.size()];
    final CharSequence[] realItems = new CharSequence[keyList.size()];
    for (int i = 0; i < items.length; i++) {
      realItems[i] = keyList.get(i);
      String accessKeyType = GeckoDebugTool.getAccessKeyType(keyList.get(i));
      if (!TextUtils.isEmpty(accessKeyType)) {
        items[i] = keyList.get(i) + "(" + accessKeyType + ")";
      } else {
        items[i] = keyList.get(i);
      }
    }
    // -1 means no item starts checked; an empty key list gives a dialog with no choices.
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("选择AccessKey")
      .setSingleChoiceItems(items,
        -1, new DialogInterface.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 22546).isSupported) {
              return;
            }
            // which indexes both arrays alike, so the raw key matching the tapped label is
            // written, and the dialog closes after the first choice.
            accessKeyView.setText(realItems[which]);
            dialog.dismiss();
          }
        }).setCancelable(true);
    AlertDialog alertDialog= builder.create();
    alertDialog.show();
  }
}
