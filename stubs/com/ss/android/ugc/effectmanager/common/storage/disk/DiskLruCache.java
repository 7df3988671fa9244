// Stand-in for the in-house effect SDK (EffectManager core): the effect disk LRU cache: each key's values are files "<key>.<index>" in one folder.
package com.ss.android.ugc.effectmanager.common.storage.disk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DiskLruCache {
    private final File dir;

    private DiskLruCache(File dir) {
        this.dir = dir;
    }

    public static DiskLruCache open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new DiskLruCache(dir);
    }

    /** A key made safe for a file name: lower case, characters outside [a-z0-9._-] become '_'. */
    public static String f(String key) {
        return key.toLowerCase().replaceAll("[^a-z0-9._-]", "_");
    }

    public File getDirectory() {
        return dir;
    }

    /** The keys held. */
    public synchronized Set<String> f() {
        Set<String> keys = new LinkedHashSet<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".0")) {
                    keys.add(file.getName().substring(0, file.getName().length() - 2));
                }
            }
        }
        return keys;
    }

    /** The entry's snapshot, or null. */
    public synchronized Snapshot a(String key) throws IOException {
        return new File(dir, key + ".0").isFile() ? new Snapshot(key) : null;
    }

    public synchronized OutputStream newOutputStream(String key) throws IOException {
        return new FileOutputStream(new File(dir, key + ".0"));
    }

    public synchronized boolean remove(String key) {
        return new File(dir, key + ".0").delete();
    }

    public final class Snapshot {
        private final String key;

        Snapshot(String key) {
            this.key = key;
        }

        /** The file of value index. */
        public File b(int index) {
            return new File(dir, key + "." + index);
        }

        public void close() {
        }
    }
}
