/*
 * Lists the directory tree written by UpdateInfoWriter as an indented flat list and opens a file's
 * contents on tap. onCreate walks the tree once with collectFiles into a list of depth/file pairs,
 * and the adapter renders each pair with four spaces per depth level. Tapping a file entry starts
 * ChannelUpdateDetailActivity with its absolute path, while tapping a directory does nothing. The
 * list is built only in onCreate, so files written later appear only when the activity is created
 * again.
 */
package com.bytedance.geckox.debugtool.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.geckox.debugtool.data.UpdateInfoWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChannelUpdateInfoActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22484).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gecko_update_info);

        ListView listView = findViewById(R.id.yj);
        File updateInfoFile = new File(this.getFilesDir(), UpdateInfoWriter.updateInfoDir);
        List<Pair<Integer, File>> infoFiles = new ArrayList<>();
        // The root itself is entry 0 at depth 0, so the list is never empty; if the directory does
        // not exist, the list holds just that one entry.
        collectFiles(updateInfoFile, infoFiles, 0);
        listView.setAdapter(buildAdapter(infoFiles));
    }

    /**
     * Keeps a reference to the passed list, so its size and order are exactly what getCount and
     * getPairAt report.
     */
    private ListAdapter buildAdapter(final List<Pair<Integer, File>> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 22483);
        if (result.isSupported) {
            return (ListAdapter) result.result;
        }
        return new BaseAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22480);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return getPairAt(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; BaseAdapter's hasStableIds stays false, so these ids are
                // not used to track rows.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                        changeQuickRedirect, false, 22482);
                if (result.isSupported) {
                    return (View) result.result;
                }
                // Reuses a recycled row when the list passes one, and inflates a new row only
                // otherwise.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(ChannelUpdateInfoActivity.this);
                    convertView = inflater.inflate(R.layout.fa, parent, false);
                }
                TextView textView = convertView.findViewById(R.id.ag6);
                final Pair<Integer, File> pair = getPairAt(position);
                // Indent by the depth of the entry in the directory tree
                StringBuilder builder = new StringBuilder();
                // For example, a file at depth 4 (root, process, access key, channel, file) gets
                // 16 spaces before its name.
                for (int i = 0; i < pair.first; ++i) {
                    builder.append("    ");
                }
                builder.append(pair.second.getName());
                textView.setText(builder.toString());
                // Set again on every bind, so a recycled row opens the file at its current
                // position, not the one it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22479).isSupported) {
                            return;
                        }
                        // Only regular files open; directory rows and paths that no longer exist
                        // do nothing.
                        if (pair.second.isFile()) {
                            Intent intent = new Intent(ChannelUpdateInfoActivity.this, ChannelUpdateDetailActivity.class);
                            intent.putExtra("file", pair.second.getAbsolutePath());
                            startActivity(intent);
                        }
                    }
                });
                return convertView;
            }

            public Pair<Integer, File> getPairAt(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                        false, 22481);
                if (result.isSupported) {
                    return (Pair<Integer, File>) result.result;
                }
                return items.get(position);
            }
        };
    }

    /**
     * Depth-first pre-order walk: each node is added before its children, and each child sits one
     * level deeper than its parent. Sibling order is whatever listFiles returns, which is not
     * sorted.
     */
    private void collectFiles(File root, List<Pair<Integer, File>> infoFiles, int level) {
        if (PatchProxy.proxy(new Object[]{root, infoFiles, new Integer(level)}, this, changeQuickRedirect, false, 22485).isSupported) {
            return;
        }
        if (root == null) {
            return;
        }

        infoFiles.add(new Pair<>(level, root));
        if (root.isFile()) {
            return;
        }

        // listFiles returns null for a missing or unreadable directory; that case and an empty
        // directory both end the walk for this branch.
        File[] files = root.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        for (File file : files) {
            collectFiles(file, infoFiles, level + 1);
        }
    }
}
