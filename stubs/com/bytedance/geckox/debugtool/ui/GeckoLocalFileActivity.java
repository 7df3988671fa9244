// Stand-in for the GeckoX resource-package SDK: the debug tool's file browser: lists the files under the folders in the "file" extra.
package com.bytedance.geckox.debugtool.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class GeckoLocalFileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Local Files");
        StringBuilder sb = new StringBuilder();
        ArrayList<String> roots = getIntent().getStringArrayListExtra("file");
        if (roots != null) for (String r : roots) list(new File(r), 0, sb);
        TextView text = new TextView(this);
        text.setText(sb.toString());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private static void list(File f, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("    ");
        sb.append(f.getName().isEmpty() ? f.getPath() : (depth == 0 ? f.getPath() : f.getName())).append('\n');
        File[] children = f.listFiles();
        if (children != null) for (File c : children) list(c, depth + 1, sb);
    }
}
