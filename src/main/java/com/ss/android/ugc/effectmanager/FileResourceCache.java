/*
 * Stores downloaded model files in a disk cache under keys made by toSafeKey, and looks them up by
 * name. save routes ZIP input through unzipTo and everything else through saveStream. Both open a
 * cache edit and stream the bytes through a counter and a digest into value 0. They commit only
 * when the hex digest equals the expected string, and otherwise abort and return -1. findModel and
 * listKeys scan the whole key set and compare each key's extracted name with the safe form of the
 * requested name. Methods consult PatchProxy first and return its result without running their
 * body when it reports the call as supported.
 */
package com.ss.android.ugc.effectmanager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.CacheKeys;
import com.ss.android.ugc.effectmanager.common.cache.EffectCache;
import com.ss.android.ugc.effectmanager.common.exception.UnzipException;
import com.ss.android.ugc.effectmanager.common.utils.HexUtils;
import com.ss.android.ugc.effectmanager.diskcache.DiskCache;
import com.ss.android.ugc.effectmanager.model.ModelInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipInputStream;

public class FileResourceCache implements EffectCache {
    /**
     * Root directory for the disk cache, also used to resolve and confine ZIP entry names in
     * unzipTo.
     */
    public final String cacheDir;
    private final DiskCache cache;
    public static ChangeQuickRedirect patchRedirect;

    /** Passes writes through and counts the bytes written. */
    static class CountingOutputStream extends FilterOutputStream {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Total bytes passed to the wrapped stream; a long, so counts past 2 GB do not overflow.
         */
        long byteCount;

        public CountingOutputStream(OutputStream outputStream) {
            super(outputStream);
        }

        @Override
        public void write(int oneByte) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneByte}, this, patchRedirect, false, 40593);
            if (proxy.isSupported) {
                return;
            }
            this.out.write(oneByte);
            this.byteCount++;
        }

        /**
         * Writes the whole range to the wrapped stream in one call instead of using
         * FilterOutputStream's default, which would route each byte through write(int); with the
         * count there as well, every byte would be added twice.
         */
        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buffer, Integer.valueOf(offset), Integer.valueOf(length)}, this, patchRedirect, false, 40594);
            if (proxy.isSupported) {
                return;
            }
            this.out.write(buffer, offset, length);
            this.byteCount += length;
        }
    }

    /**
     * Opens the disk cache at cacheDir with the arguments hashKey(effectSdkVersion), 1 and
     * Long.MAX_VALUE. Any IOException is rethrown as RuntimeException, so construction either
     * assigns both final fields or throws.
     */
    FileResourceCache(String cacheDir, String effectSdkVersion) {
        try {
            this.cache = DiskCache.open(new File(cacheDir), hashKey(effectSdkVersion), 1, Long.MAX_VALUE);
            this.cacheDir = cacheDir;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the parsed model of the first cache key whose extracted name equals the safe form of
     * name. Keys are scanned in the set's own order, so if several match, which one wins is not
     * fixed. Returns null when no key matches, the entry is gone or any read fails.
     */
    @Override
    public ModelInfo findModel(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 40599);
        if (proxy.isSupported) {
            return (ModelInfo) proxy.result;
        }
        String safeKey = toSafeKey(name);
        Set<String> keys;
        try {
            keys = this.cache.keys();
        } catch (IOException unused) {
            return null;
        }
        String matchedKey = null;
        for (String key : keys) {
            // Only the first match is kept; a later matching key is never examined, even if the
            // first one turns out to be unreadable.
            if (CacheKeys.extractName(key).equals(safeKey)) {
                matchedKey = key;
                break;
            }
        }
        if (matchedKey == null) {
            return null;
        }
        DiskCache.Snapshot snapshot = null;
        try {
            snapshot = this.cache.get(matchedKey);
            if (snapshot == null) {
                return null;
            }
            // Value index 0 is the one both save paths write, through newOutputStream(0).
            return ModelInfo.parse(snapshot.getFile(0).getAbsolutePath());
        } catch (IOException unused) {
            return null;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    /**
     * Collects every key whose extracted name matches the safe form of name and whose snapshot can
     * still be opened. Entries that vanish or fail to read are left out. If the key set itself
     * cannot be read, the result is an empty list, never null.
     */
    ArrayList<String> listKeys(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 40602);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        String safeKey = toSafeKey(name);
        Set<String> keys;
        try {
            keys = this.cache.keys();
        } catch (IOException unused) {
            return arrayList;
        }
        for (String key : keys) {
            if (CacheKeys.extractName(key).equals(safeKey)) {
                DiskCache.Snapshot snapshot = null;
                try {
                    // Opening a snapshot only shows that the entry is readable; it is closed in
                    // finally without reading any data.
                    snapshot = this.cache.get(key);
                    if (snapshot != null) {
                        arrayList.add(key);
                    }
                } catch (IOException unused) {
                    // unreadable entries are skipped
                } finally {
                    if (snapshot != null) {
                        snapshot.close();
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the number of bytes stored, or -1 when the SHA-style digest of the written bytes
     * does not match expectedDigest. ZIP input is unpacked first, and every other type is stored as is.
     */
    long save(FetchModelType fetchModelType, String name, InputStream inputStream, MessageDigest messageDigest, String expectedDigest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fetchModelType, name, inputStream, messageDigest, expectedDigest}, this, patchRedirect, false, 40601);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // messageDigest should carry no earlier updates, since the digest() at the end covers
        // everything fed to it; digest() also resets it, so one instance can be used again for
        // another save.
        switch (fetchModelType) {
            case ZIP:
                return unzipTo(name, inputStream, messageDigest, expectedDigest);
            default:
                return saveStream(name, inputStream, messageDigest, expectedDigest);
        }
    }

    /**
     * Reads only the first ZIP entry, stores its unpacked bytes as value 0 under the safe form of
     * modelName, and returns their count, or -1 when the digest differs. The digest therefore
     * covers the unpacked bytes, not the archive. Every exception surfaces as RuntimeException.
     */
    private long unzipTo(String modelName, InputStream inputStream, MessageDigest messageDigest, String expectedDigest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{modelName, inputStream, messageDigest, expectedDigest}, this, patchRedirect, false, 40596);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        String safeKey = toSafeKey(modelName);
        DiskCache.Editor editor = null;
        ZipInputStream zipInputStream = null;
        try {
            editor = this.cache.edit(safeKey);
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            // getNextEntry returns null for an archive with no entries, and the resulting
            // NullPointerException is wrapped by the catch below.
            String name = zipInputStream.getNextEntry().getName();
            File file = new File(this.cacheDir, name);
            // Canonical paths resolve '..' and links, so an entry named ../x fails this check and
            // ends the save with UnzipException before any bytes are copied.
            if (!isInsideDir(new File(this.cacheDir, ""), file)) {
                throw new UnzipException("Entry is outside dir" + name);
            }
            // Only the filesystem entry at the resolved path is touched here: an existing file is
            // deleted, or else its parent directories are created. The data itself goes through
            // the editor stream below.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
            }
            // Bytes flow through the counter, then the digest, then the editor's value 0 stream,
            // so the count and the digest see exactly what is stored.
            CountingOutputStream countingOutputStream = new CountingOutputStream(new DigestOutputStream(editor.newOutputStream(0), messageDigest));
            // copyStream stops at the end of the current ZIP entry, since ZipInputStream reports
            // end of stream there.
            copyStream(zipInputStream, countingOutputStream);
            // Closing before reading the digest and committing flushes buffered bytes through to
            // the editor's stream.
            countingOutputStream.close();
            // The hex comparison uses equals, so expectedDigest must match the case HexUtils produces. On a
            // mismatch the edit is aborted and nothing is committed.
            if (HexUtils.toHex(messageDigest.digest()).equals(expectedDigest)) {
                editor.commit();
                return countingOutputStream.byteCount;
            }
            editor.abort();
            return -1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (editor != null) {
                    // Runs on every exit once edit has returned, so an exception between edit and
                    // commit still reaches abortUnlessCommitted; a failure while closing is only
                    // printed.
                    editor.abortUnlessCommitted();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A separator is appended so that a sibling with the same prefix is rejected: with dir /cache,
     * the file /cache2/a has a canonical path that starts with /cache but not with /cache/.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Same flow as unzipTo without unpacking: the raw input is stored and digested, and -1 is
     * returned on a digest mismatch. Only IOException is wrapped here; other runtime exceptions
     * pass through, and the finally block still runs.
     */
    private long saveStream(String name, InputStream inputStream, MessageDigest messageDigest, String expectedDigest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, inputStream, messageDigest, expectedDigest}, this, patchRedirect, false, 40603);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        String safeKey = toSafeKey(name);
        DiskCache.Editor editor = null;
        try {
            editor = this.cache.edit(safeKey);
            CountingOutputStream countingOutputStream = new CountingOutputStream(new DigestOutputStream(editor.newOutputStream(0), messageDigest));
            copyStream(inputStream, countingOutputStream);
            countingOutputStream.close();
            if (HexUtils.toHex(messageDigest.digest()).equals(expectedDigest)) {
                editor.commit();
                return countingOutputStream.byteCount;
            }
            editor.abort();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
        }
        // Reached only after the mismatch abort, since the commit path returns and the IOException
        // path throws.
        return -1;
    }

    /**
     * Takes the key as stored rather than passing it through toSafeKey, so it fits keys returned
     * by listKeys; an IOException is ignored and nothing is reported.
     */
    void remove(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 40600);
        if (!proxy.isSupported) {
            try {
                this.cache.remove(key);
            } catch (IOException unused) {
            }
        }
    }

    /** Replaces every character outside [a-z0-9_-] with '_'. */
    String toSafeKey(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 40597);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Uppercase letters are replaced too, so "Face.Model-2" becomes "_ace__odel-2", and
        // distinct names can map to the same key.
        char[] charArray = name.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (c != '_' && c != '-' && ((c < 'a' || c > 'z') && (c < '0' || c > '9'))) {
                charArray[i] = '_';
            }
        }
        return new String(charArray);
    }

    /**
     * The String hash of effectSdkVersion is passed to DiskCache.open, so the same effectSdkVersion always opens with the
     * same value.
     */
    private int hashKey(String effectSdkVersion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{effectSdkVersion}, this, patchRedirect, false, 40595);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return effectSdkVersion.hashCode();
    }

    /**
     * Copies in 8 KB chunks until read returns a non-positive count, and returns the total copied;
     * both streams are left open for the caller.
     */
    private static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream, outputStream}, null, patchRedirect, true, 40598);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        long total = 0;
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read <= 0) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            total += read;
        }
    }

    @Override
    public String getCacheDir() {
        return this.cacheDir;
    }
}
