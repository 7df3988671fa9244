/*
 * Lists recorded network session files and opens one in GeckoNetDetailActivity when it is tapped.
 * onCreate installs the click listener, then loadSessions assigns the sessionPaths field from the
 * session directory. bindAdapter then attaches an adapter that reads that same field on every
 * call, so both the listener and the adapter see the list loadSessions assigned rather than the
 * initial empty one. Each row reads and parses its file to pick the text colour and to show the
 * record's path under the file name.
 */
package com.bytedance.geckox.debugtool.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.geckox.debugtool.GeckoDebugTool;
import com.bytedance.geckox.debugtool.session.SessionPaths;
import com.bytedance.geckox.debugtool.data.ChannelUpdateRecord;
import com.bytedance.geckox.gson.GsonHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 网络日志列表
 */
public class GeckoNetRequestListActivity extends AppCompatActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  private ListView listView;
  private TextView emptyView;
  /**
   * Starts as an empty list so there is something to count when no directory exists; loadSessions
   * replaces the reference rather than filling this list.
   */
  public List<String> sessionPaths = new ArrayList<>();

  @Override public void onCreate(Bundle savedInstanceState) {
    // When the patch proxy reports isSupported, the proxy has handled the call and the original
    // body returns early; the other patched methods here open with the same guard.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22535).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setTitle("Network Request List");
    setContentView(R.layout.gecko_net_request_list);
    emptyView = findViewById(R.id.a37);
    listView = findViewById(R.id.yj);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 22529).isSupported) {
          return;
        }
        Intent intent = new Intent(GeckoNetRequestListActivity.this, GeckoNetDetailActivity.class);
        // position indexes sessionPaths directly, which holds because the adapter's rows map
        // one-to-one onto that list.
        intent.putExtra("session", sessionPaths.get(position));
        startActivity(intent);
      }
    });
    loadSessions();
    bindAdapter();
  }

  private void loadSessions() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22533).isSupported) {
      return;
    }
    File dir = SessionPaths.getSessionDir(this);
    if (dir.exists()) {
      // The order returned by orderByName is reversed for display: if it returns [a, b, c], the
      // rows show c, b, a.
      sessionPaths = GeckoDebugTool.orderByName(dir);
      if (sessionPaths != null && !sessionPaths.isEmpty()) {
        Collections.reverse(sessionPaths);
      }
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  private void bindAdapter() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22534).isSupported) {
      return;
    }
    listView.setAdapter(new BaseAdapter() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override public Object getItem(int position) {
        return getSessionPath(position);
      }

      @Override public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22530);
        if (proxy.isSupported) {
          return (int)proxy.result;
        }
        return sessionPaths.size();
      }

      public String getSessionPath(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22531);
        if (proxy.isSupported) {
          return (String)proxy.result;
        }
        return sessionPaths.get(position);
      }

      // Every row reports id 0, so the click listener relies on position, not on the id.
      @Override public long getItemId(int position) {
        return 0;
      }

      @Override public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 22532);
        if (proxy.isSupported) {
          return (View)proxy.result;
        }
        // Inflation runs only for a fresh row; the two child TextViews are cached as tags keyed by
        // their own ids, so recycled rows skip findViewById.
        if (convertView == null) {
          convertView = LayoutInflater.from(GeckoNetRequestListActivity.this).inflate(R.layout.fb, parent, false);
          convertView.setTag(R.id.uv, convertView.findViewById(R.id.uv));
          convertView.setTag(R.id.nx, convertView.findViewById(R.id.nx));
        }
        TextView idView = (TextView)convertView.getTag(R.id.uv);
        // Rows are numbered from 1, so position 0 shows "1".
        idView.setText(String.valueOf(position + 1));
        TextView fileNameView = (TextView)convertView.getTag(R.id.nx);
        String filePath = getSessionPath(position);
        File request = new File(filePath);
        fileNameView.setText(request.getName());
        // A missing file shows only its name; otherwise the whole file is read and parsed each
        // time the row is bound.
        if (request.exists()) {
          try {
            String text = GeckoDebugTool.inputStreamToString(new FileInputStream(request));
            ChannelUpdateRecord record = GsonHolder.getInstance().gson.fromJson(text, ChannelUpdateRecord.class);
            String exception = record.channel;
            // Both branches set a colour because a recycled row keeps the colour of the file it
            // showed before.
            if (!TextUtils.isEmpty(exception)) {
              fileNameView.setTextColor(Color.RED);
            } else {
              fileNameView.setTextColor(Color.parseColor("#333333"));
            }
            try {
              fileNameView.setText(request.getName() + "\n" + record.path);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return convertView;
      }
    });
  }
}
