/*
 * Dumps ChannelInfo objects to text files under the app's files directory, one file per access key
 * and channel on each call. For every access key of the manager, it stamps each ChannelInfo with
 * that key and the current process name, serializes it with Gson, and re-indents the JSON before
 * writing. The directory tree written here is what ChannelUpdateInfoActivity later walks and
 * lists.
 */
package com.bytedance.geckox.debugtool.data;

import android.content.Context;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.utils.CloseUtils;
import com.bytedance.geckox.utils.ProcessUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UpdateInfoWriter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with ChannelUpdateInfoActivity, so the reader looks in the same place the writer
     * fills.
     */
    public static final String updateInfoDir = new File("gecko-debug-info", "update-info").getAbsolutePath();

    public static void writeUpdateInfo(GeckoManager geckoManager, List<ChannelInfo> channelInfos) {
        if (PatchProxy.proxy(new Object[]{geckoManager, channelInfos}, null, changeQuickRedirect, true, 22428).isSupported) {
            return;
        }
        Context context = geckoManager.context;
        File updateInfoFile = new File(context.getFilesDir(), updateInfoDir);
        String processName = ProcessUtils.getProcessName(context);
        File processFile = new File(updateInfoFile, processName);
        // One file per access key and channel: <process>/<accessKey>/<channel>/<date>-<millis>.txt
        for (String accessKey : geckoManager.accessKeys) {
            File accessKeyFile = new File(processFile, accessKey);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Built once per access key, so all channels of that key share one file name; the
            // millisecond part keeps two calls within the same second apart.
            String suffix = format.format(new Date()) + "-" + System.currentTimeMillis() + ".txt";
            for (ChannelInfo channelInfo : channelInfos) {
                // Mutates the caller's objects; after the loop, each ChannelInfo carries the last
                // access key.
                channelInfo.accessKey = accessKey;
                channelInfo.process = processName;
                File channelFile = new File(accessKeyFile, channelInfo.channel);
                // Its result is ignored; if the folders cannot be made, opening the file below
                // throws and the catch handles it.
                channelFile.mkdirs();
                BufferedOutputStream outputStream = null;
                try {
                    String channelInfoStr = new Gson().toJson(channelInfo);
                    // Round-trips through JSONObject only to get output indented by 4 spaces.
                    JSONObject jsonObject = new JSONObject(channelInfoStr);
                    channelInfoStr = jsonObject.toString(4);
                    outputStream = new BufferedOutputStream(new FileOutputStream(new File(channelFile, suffix)));
                    outputStream.write(channelInfoStr.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    CloseUtils.close(outputStream);
                }
            }
        }
    }
}
