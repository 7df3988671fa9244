/*
 * Shows the full text of one file whose absolute path arrives in the "file" intent extra, as sent
 * by ChannelUpdateInfoActivity for a tapped file entry.
 */
package com.bytedance.geckox.debugtool.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.geckox.utils.CloseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ChannelUpdateDetailActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22477).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ab);

        // Null if the activity is started without the extra; readFile then fails and the view
        // shows empty text.
        String file = getIntent().getStringExtra("file");

        ((TextView) findViewById(R.id.ag6)).setText(readFile(file));
    }

    /**
     * Reads with the platform default charset and appends "\n" after every line, so the shown text
     * ends with a newline. On any error, including a null or missing path, the exception is
     * printed and whatever was read so far is returned.
     */
    private String readFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 22478);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(new FileInputStream(path))));
            for (String line; (line = reader.readLine()) != null; ) {
                builder.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.close(reader);
        }
        return builder.toString();
    }
}
