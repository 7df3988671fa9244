/*
 * Shows one recorded network session, read from the JSON file whose path arrives in the "session"
 * intent extra. onCreate binds the views and checks that the path names an existing, non-empty
 * file before handing it to loadSession. If that check fails, or loading throws, the empty view
 * replaces the scroll view. loadSession parses the file into a ChannelUpdateRecord and fills every
 * text view from its fields, pretty-printing the ones that parse as JSON objects.
 */
package com.bytedance.geckox.debugtool.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.geckox.debugtool.GeckoDebugTool;
import com.bytedance.geckox.debugtool.data.ChannelUpdateRecord;
import com.bytedance.geckox.gson.GsonHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 网络日志详情
 */
public class GeckoNetDetailActivity extends AppCompatActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  private TextView emptyView;
  private TextView urlView;
  private TextView timeView;
  private TextView durationView;
  private TextView requestBodyView;
  private TextView responseView;
  private TextView responseBodyView;
  private ScrollView contentScrollView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // When the patch proxy reports isSupported, the proxy has handled the call and the original
    // body is skipped; loadSession opens with the same guard.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22527).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setTitle("Network Details");
    setContentView(R.layout.gecko_net_detail);
    urlView = findViewById(R.id.al3);
    responseView = findViewById(R.id.a0t);
    timeView = findViewById(R.id.abq);
    durationView = findViewById(R.id.q_);
    requestBodyView = findViewById(R.id.a8b);
    responseBodyView = findViewById(R.id.a8c);
    emptyView = findViewById(R.id.a2w);
    contentScrollView = findViewById(R.id.ac8);
    String fileName = getIntent().getStringExtra("session");
    // An absent or empty extra gives null, and a zero-length file is rejected too, so loadSession
    // only receives files with content.
    File request = TextUtils.isEmpty(fileName) ? null : new File(fileName);
    if (request != null && request.exists() && request.length() > 0) {
      loadSession(request);
    } else {
      emptyView.setVisibility(View.VISIBLE);
      contentScrollView.setVisibility(View.GONE);
    }
  }

  private void loadSession(File request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 22528).isSupported) {
      return;
    }
    try {
      // Any failure from here on, such as unreadable content or a field read on a null record,
      // lands in the outer catch and switches to the empty view; text already set stays on the
      // hidden views.
      String text = GeckoDebugTool.inputStreamToString(new FileInputStream(request));
      ChannelUpdateRecord record = GsonHolder.getInstance().gson.fromJson(text, ChannelUpdateRecord.class);
      urlView.setText(record.path);
      // version is formatted as epoch milliseconds for the start time, and the duration is
      // timestamp minus version, in seconds: version 1000 and timestamp 2500 give "1.500 seconds".
      long time = record.version;
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      timeView.setText(format.format(new Date(time)));
      durationView.setText(String.format(Locale.CHINA, "%.3f seconds", (float)(record.timestamp - record.version) / 1000));
      try {
        // Pretty-prints with a four-space indent when the text is a JSON object; any parse
        // exception, for example on an array or plain text, falls back to the raw string.
        JSONObject requestBody = new JSONObject(record.reason);
        requestBodyView.setText(requestBody.toString(4));
      } catch (Exception ignore) {
        requestBodyView.setText(record.reason);
      }
      responseView.setText(record.accessKey);
      String exception = record.channel;
      // A non-empty channel value is shown in red in place of the response body, so both branches
      // must set the text colour.
      if (!TextUtils.isEmpty(exception)) {
        responseBodyView.setTextColor(Color.RED);
        responseBodyView.setText(exception);
      } else {
        responseBodyView.setTextColor(Color.parseColor("#333333"));
        try {
          JSONObject responseBody = new JSONObject(record.packageInfo.body);
          responseBodyView.setText(responseBody.toString(4));
        } catch (Exception ignore) {
          responseBodyView.setText(record.packageInfo.body);
        }
      }
    } catch (Exception e) {
      emptyView.setVisibility(View.VISIBLE);
      contentScrollView.setVisibility(View.GONE);
      e.printStackTrace();
    }
  }
}
