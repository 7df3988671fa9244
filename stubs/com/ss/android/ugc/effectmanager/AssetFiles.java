// Stand-in for the in-house effect SDK (EffectManager core): reads small text files from the app's assets.
package com.ss.android.ugc.effectmanager;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetFiles {
    public static final AssetReader assetReader = new AssetReader();

    public static final class AssetReader {
        /** The file's text, or null when it is missing. */
        public String read(AssetManager assets, String path) {
            try (InputStream in = assets.open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
