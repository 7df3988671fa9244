// Stand-in for the in-house effect SDK (EffectManager core): the model disk cache: each key's values are files "<key>.<index>" in one folder; an edit writes ".tmp" files that commit renames.
package com.ss.android.ugc.effectmanager.diskcache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DiskCache {
    private final File dir;
    private final int valueCount;

    private DiskCache(File dir, int valueCount) {
        this.dir = dir;
        this.valueCount = valueCount;
    }

    /** appVersion and maxSize are kept by the real cache; here entries stay until removed. */
    public static DiskCache open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new DiskCache(dir, valueCount);
    }

    public synchronized Set<String> keys() throws IOException {
        Set<String> keys = new LinkedHashSet<>();
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("cannot list " + dir);
        }
        for (File f : files) {
            String n = f.getName();
            if (n.endsWith(".0")) {
                keys.add(n.substring(0, n.length() - 2));
            }
        }
        return keys;
    }

    /** The entry's snapshot, or null when the key has no complete entry. */
    public synchronized Snapshot get(String key) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            if (!new File(dir, key + "." + i).isFile()) {
                return null;
            }
        }
        return new Snapshot(key);
    }

    public synchronized Editor edit(String key) throws IOException {
        return new Editor(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        boolean any = false;
        for (int i = 0; i < valueCount; i++) {
            any |= new File(dir, key + "." + i).delete();
        }
        return any;
    }

    public final class Snapshot {
        private final String key;

        Snapshot(String key) {
            this.key = key;
        }

        public File getFile(int index) {
            return new File(dir, key + "." + index);
        }

        public void close() {
        }
    }

    public final class Editor {
        private final String key;
        private boolean done;

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            return new FileOutputStream(new File(dir, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            synchronized (DiskCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File tmp = new File(dir, key + "." + i + ".tmp");
                    File dst = new File(dir, key + "." + i);
                    if (tmp.isFile() && !tmp.renameTo(dst)) {
                        throw new IOException("cannot commit " + dst);
                    }
                }
                done = true;
            }
        }

        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                new File(dir, key + "." + i + ".tmp").delete();
            }
            done = true;
        }

        public void abortUnlessCommitted() {
            if (!done) {
                abort();
            }
        }
    }
}
