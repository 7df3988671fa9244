// Stand-in for the in-house effect SDK (EffectManager core): the effect disk cache: one file per key under its directory; an effect's files go under its id (or the given path).
package com.ss.android.ugc.effectmanager.common.cache;

import com.ss.android.ugc.effectmanager.common.download.DownloadListener;
import com.ss.android.ugc.effectmanager.common.storage.CacheStore;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class NewEffectDiskLruCache implements CacheStore {
    protected final File dir;

    public NewEffectDiskLruCache(String dir) {
        this.dir = new File(dir);
    }

    @Override
    public long putValue(String key, String value) {
        try {
            return write(new File(dir, key), new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8)), -1, null);
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public InputStream get(String key) {
        try {
            File f = new File(dir, key);
            return f.isFile() ? new FileInputStream(f) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean contains(String key) {
        return new File(dir, key).exists();
    }

    public void saveEffect(Effect effect, InputStream in, String path, long size, DownloadListener callback) {
        File target = path == null ? new File(dir, effect.effectId) : new File(path);
        try {
            write(target, in, size, callback);
            if (callback != null) {
                callback.onFinish(target.getAbsolutePath());
            }
        } catch (IOException e) {
            target.delete();
            if (callback != null) {
                callback.onFailed(e);
            }
        }
    }

    public void deleteEffect(Effect effect) throws Exception {
        File f = new File(dir, effect.effectId);
        if (f.exists() && !f.delete()) {
            throw new IOException("cannot delete " + f);
        }
    }

    public void clearEffect(Effect effect) {
        new File(dir, effect.effectId).delete();
    }

    private static long write(File target, InputStream in, long size, DownloadListener callback) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = 0;
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
                if (callback != null && size > 0) {
                    callback.onProgress((int) (total * 100 / size), size);
                }
            }
        }
        return total;
    }
}
