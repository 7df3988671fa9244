/*
 * Locates the APK Signing Block that sits just before a ZIP file's central directory and returns
 * its id-value entries as strings. It also works out which ABI the host process runs with. The
 * signing path runs findEocdRecord, then readCentralDirectoryOffset, readSigningBlock and
 * parseSigningBlockEntries; each step reads fixed little-endian fields by moving a FileChannel's
 * position. readIdStringsFromApk drives that path from a file path, swallows failures and returns
 * whatever entries it decoded. getHostAbi caches its answer in a static field: it tries the
 * application info's reflected primaryCpuAbi first, then scans the installed APK's lib/<abi>/
 * entries. Most methods first pass their arguments to PatchProxy and return the proxied result
 * when isSupported is set.
 */
package com.bytedance.eai.arch.appcontext;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.eai.arch.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取Apk V2签名块中的id-value数据，以及推断宿主的abi
 */

public final class ApkUtil {

    /**
     * Low and high 8-byte halves of the magic that must fill the last 16 bytes of the signing
     * block; readSigningBlock compares them as little-endian longs at footer offsets 8 and 16.
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;

    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    /**
     * ZIP16 EoCD (end of central directory) signature
     */
    private static final int ZIP_EOCD_REC_SIG = 0x06054b50;

    /**
     * Minimum size of the ZIP EoCD record
     */
    private static final int ZIP_EOCD_REC_MIN_SIZE = 22;

    /**
     * Offset of the ZIP EoCD Comment Length field
     */
    private static final int ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET = 20;

    /**
     * Id of the one entry readIdStringsFromApk leaves out, so it never tries to decode that value
     * as a string.
     */
    private static final int APK_SIG_V2_VALUE = 0x7109871a;

    /**
     * Immutable two-value holder with null-safe value equality; readSigningBlock uses it to return
     * the block buffer together with its file offset.
     */
    static final class Pair<A, B> {

        public static ChangeQuickRedirect patchRedirect;

        public final A first;

        public final B second;

        private Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        /**
         * The constructor is private, so code outside Pair builds instances here unless PatchProxy
         * supplies the result.
         */
        public static <A, B> Pair<A, B> of(A first, B second) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, null, patchRedirect, true, 7071);
            if (proxy.isSupported) {
                return (Pair<A, B>) proxy.result;
            }
            return new Pair<A, B>(first, second);
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7072);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Combines the member hashes with the usual 31 multiplier; e.g. member hashes 1 and 2
            // give 31*1+1 = 32, then 31*32+2 = 994.
            final int prime = 31;
            int result = 1;
            // Null members hash as 0, so Pair.of(null, null) hashes to 31 * 31 = 961.
            result = prime * result + ((first == null) ? 0 : first.hashCode());
            result = prime * result + ((second == null) ? 0 : second.hashCode());
            return result;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 7073);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Runtime classes must match exactly, but type arguments are not compared, so only the
            // members' own equals decides.
            if (getClass() != obj.getClass()) {
                return false;
            }
            Pair other = (Pair) obj;
            // Two null members count as equal; a null member never equals a non-null one.
            if (first == null) {
                if (other.first != null) {
                    return false;
                }
            } else if (!first.equals(other.first)) {
                return false;
            }
            if (second == null) {
                if (other.second != null) {
                    return false;
                }
            } else if (!second.equals(other.second)) {
                return false;
            }
            return true;
        }

    }

    /**
     * Thrown when the signing block or one of its entries can't be found or fails a magic, size or
     * offset check.
     */
    public static class SignatureNotFoundException extends Exception {

        private static final long serialVersionUID = 1L;

        public SignatureNotFoundException(String message) {
            super(message);
        }

        public SignatureNotFoundException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Returns the length of the ZIP comment that follows the EOCD record.
     */
    public static long findEocdRecord(FileChannel fileChannel) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileChannel}, null, patchRedirect, true, 7082);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        long fileSize = fileChannel.size();
        // A file shorter than the fixed 22-byte record can't hold one.
        if (fileSize < ZIP_EOCD_REC_MIN_SIZE) {
            throw new IOException(
                    "APK too small for ZIP End of Central Directory (EOCD) record");
        }
        // Search backwards for the EoCD record, allowing a trailing comment of up to 0xffff bytes.
        long eocdOffset = fileSize - ZIP_EOCD_REC_MIN_SIZE;
        // The scan never starts before offset 0; e.g. for a 100-byte file eocdOffset starts at 78,
        // so comment lengths 0 to 78 are tried.
        long maxCommentLength = Math.min(0xffff, eocdOffset);
        // Each candidate offset is fileSize - 22 - commentLength, so the first match is the record
        // closest to the end of the file.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            eocdOffset = fileSize - ZIP_EOCD_REC_MIN_SIZE - commentLength;
            // A fresh 4-byte buffer each time starts at position 0; the read moves the channel
            // position, and later readers set it again themselves.
            ByteBuffer eocdRecordMagic = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(eocdRecordMagic);
            // The byte order is set before the absolute getInt(0), which ignores the buffer
            // position.
            eocdRecordMagic.order(ByteOrder.LITTLE_ENDIAN);
            if (eocdRecordMagic.getInt(0) == ZIP_EOCD_REC_SIG) {
                ByteBuffer commentLen = ByteBuffer.allocate(2);
                fileChannel.position(eocdOffset + ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET);
                fileChannel.read(commentLen);
                commentLen.order(ByteOrder.LITTLE_ENDIAN);
                short readCommentLen = commentLen.getShort(0);
                // A signature match counts only if the record's comment-length field equals the
                // distance to the end of the file; e.g. with a 30-byte comment the record starts
                // at fileSize - 52 and its field reads 30. This rejects signature bytes that
                // happen to appear inside a comment.
                if (readCommentLen == commentLength) {
                    return readCommentLen;
                }
            }
        }

        // Reached when no candidate offset passed both checks.
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");
    }

    /**
     * 根据findEocdRecord拿到的注释长度，读取EOCD里面的cd(central directory)偏移
     */
    public static long findCentralDirectoryOffset(FileChannel fileChannel) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileChannel}, null, patchRedirect, true, 7089);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        return readCentralDirectoryOffset(fileChannel, findEocdRecord(fileChannel));
    }

    /**
     * 根据注释长度定位到EOCD里面的cd(central directory)偏移字段
     */
    public static long readCentralDirectoryOffset(FileChannel fileChannel, long commentLength)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileChannel, new Long(commentLength)}, null, patchRedirect, true, 7093);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        ByteBuffer sizeBuffer = ByteBuffer.allocate(4);
        sizeBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // the central directory offset field ends 6 bytes before the comment
        fileChannel.position(fileChannel.size() - commentLength - 6);
        // E.g. for fileSize 1000 and comment length 0, the record starts at 978 and the 4-byte
        // offset field is read from 994 to 997 (record offset 16).
        fileChannel.read(sizeBuffer);
        // The four little-endian bytes are read as an int and widened to the returned long.
        return sizeBuffer.getInt(0);
    }

    /**
     * Chains the EOCD lookup with the block read; the returned pair holds the whole block in a
     * little-endian buffer and its file offset.
     */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel apkSigningEntryFileChannel)
            throws IOException, SignatureNotFoundException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{apkSigningEntryFileChannel}, null, patchRedirect, true, 7077);
        if (proxy.isSupported) {
            return (Pair<ByteBuffer, Long>) proxy.result;
        }
        return  readSigningBlock(apkSigningEntryFileChannel,findCentralDirectoryOffset(apkSigningEntryFileChannel));

    }

    public static Pair<ByteBuffer, Long> readSigningBlock(FileChannel apkSigningEntryFileChannel,
            long centralDirOffset)
            throws IOException, SignatureNotFoundException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{apkSigningEntryFileChannel,new Long(centralDirOffset)}, null, patchRedirect, true, 7078);

        if (proxy.isSupported) {
            return (Pair<ByteBuffer, Long>) proxy.result;
        }
        // Read the magic and offset in file from the footer section of the block:
        // * uint64:   size of block
        // * 16 bytes: magic
        if (centralDirOffset < 32) {
            // Below 32 bytes, the area before the central directory can't hold the leading 8-byte
            // size plus the 24-byte footer.
            throw new SignatureNotFoundException(
                    "APK too small for APK Signing Block. ZIP Central Directory offset: "
                            + centralDirOffset);
        }

        // The footer is the 24 bytes that end at the central directory: the size at 0 and the
        // magic halves at 8 and 16.
        apkSigningEntryFileChannel.position(centralDirOffset - 24);
        ByteBuffer footer = ByteBuffer.allocate(24);
        apkSigningEntryFileChannel.read(footer);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        if ((footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO)
                || (footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI)) {
            throw new SignatureNotFoundException(
                    "No APK Signing Block before ZIP Central Directory");
        }
        // Read and compare size fields
        long apkSigBlockSizeInFooter = footer.getLong(0);
        // The footer's size counts everything after the leading 8-byte size field, so it must at
        // least cover the 24-byte footer; it must also leave room to add 8 within an int.
        if ((apkSigBlockSizeInFooter < footer.capacity())
                || (apkSigBlockSizeInFooter > Integer.MAX_VALUE - 8)) {
            throw new SignatureNotFoundException(
                    "APK Signing Block size out of range: " + apkSigBlockSizeInFooter);
        }
        // Adding the leading size field gives the whole block length; e.g. a footer size of 4088
        // means a 4096-byte block starting at centralDirOffset - 4096.
        int totalSize = (int) (apkSigBlockSizeInFooter + 8);
        long apkSigBlockOffset = centralDirOffset - totalSize;
        if (apkSigBlockOffset < 0) {
            throw new SignatureNotFoundException(
                    "APK Signing Block offset out of range: " + apkSigBlockOffset);
        }
        apkSigningEntryFileChannel.position(apkSigBlockOffset);
        // The whole block, with both size fields, is read into one heap buffer that
        // parseSigningBlockEntries later slices without copying.
        ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
        apkSigningEntryFileChannel.read(apkSigBlock);
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
        long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
        // The leading copy of the size must equal the footer copy, or the block is rejected.
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            throw new SignatureNotFoundException(
                    "APK Signing Block sizes in header and footer do not match: "
                            + apkSigBlockSizeInHeader + " vs " + apkSigBlockSizeInFooter);
        }

        return Pair.of(apkSigBlock, apkSigBlockOffset);
    }

    /**
     * 通过findSigningBlock读取签名块里面的id-value到map中，比如sigId=1903654775的是json字符串形式的渠道数据
     */
    public static Map<Integer, String> readIdStringsFromApk(String packagePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packagePath}, null, patchRedirect, true, 7091);
        if (proxy.isSupported) {
            return (Map<Integer, String>) proxy.result;
        }
        // A null or empty path gives null; every later failure gives a map instead, often an empty
        // one.
        if (TextUtils.isEmpty(packagePath)) {
            return null;
        }
        Map<Integer, String> result = new HashMap<>();
        RandomAccessFile randomAccessFile = null;
        // Any failure while locating or parsing the block is caught below; entries are only added
        // after parsing finishes, so such a failure leaves result empty.
        try {
            randomAccessFile = new RandomAccessFile(packagePath, "r");
            Pair<ByteBuffer, Long> pair = findSigningBlock(randomAccessFile.getChannel());
            Map<Integer, ByteBuffer> entries = ApkUtil.parseSigningBlockEntries(pair.first);

            for (Map.Entry<Integer, ByteBuffer> entry : entries.entrySet()) {
                // Skips null keys and the id in APK_SIG_V2_VALUE; the comparison unboxes the
                // Integer key.
                if (entry == null || entry.getKey() == null
                        || entry.getKey() == ApkUtil.APK_SIG_V2_VALUE) {
                    continue;
                }
                try {
                    // The value bytes are decoded with the platform default charset; a failure on
                    // one entry drops only that entry.
                    String value = new String(toByteArray(entry.getValue()));
                    result.put(entry.getKey(), value);
                } catch (Throwable e) {
                    //ignore
                }
            }
        } catch (Throwable e) {
            //ignore
        } finally {
            // The file is closed on every path, including after a swallowed failure.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable t) {
                    //ignore
                }
            }
        }
        return result;
    }

    /**
     * Copies the bytes from position to limit out of the backing array, adding arrayOffset because
     * a slice shares its parent's array. This needs an array-backed buffer, which every buffer
     * here is, since each comes from ByteBuffer.allocate.
     */
    private static byte[] toByteArray(ByteBuffer byteBuffer) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{byteBuffer}, null, patchRedirect, true, 7087);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        byte[] data = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();
        return Arrays.copyOfRange(data, offset + byteBuffer.position(),
                offset + byteBuffer.limit());
    }

    /**
     * Walks the length-prefixed id-value pairs between the leading size field and the footer and
     * returns them in file order. A repeated id replaces the earlier value but keeps its original
     * place in the LinkedHashMap.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlockEntries(final ByteBuffer sigBlock)
            throws SignatureNotFoundException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sigBlock}, null, patchRedirect, true, 7076);
        if (proxy.isSupported) {
            return (Map<Integer, ByteBuffer>) proxy.result;
        }
        // readSigningBlock sets little-endian order, which this check requires.
        checkLittleEndian(sigBlock);
        // Drops the leading 8-byte size and stops before the 24-byte footer; e.g. a 4096-byte
        // block gives a pairs view over bytes 8 to 4071.
        ByteBuffer pairs = sliceBuffer(sigBlock, 8, sigBlock.capacity() - 24);
        int pairNum = 0;

        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();

        while (pairs.hasRemaining()) {
            pairNum++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException(
                        "Insufficient data to read size of APK Signing Block entry #"
                                + pairNum);
            }
            // Each pair begins with a uint64 length that covers the 4-byte id plus the value.
            long sigIdValueLen = pairs.getLong();
            // A length below 4 leaves no room for the id.
            if ((sigIdValueLen < 4) || (sigIdValueLen > Integer.MAX_VALUE)) {
                throw new SignatureNotFoundException(
                        "APK Signing Block entry #" + pairNum
                                + " size out of range: " + sigIdValueLen);
            }
            // The next pair's position is computed before the id and value are read, so the loop
            // always moves forward by the declared length.
            int nextSigIdValuePos = pairs.position() + (int) sigIdValueLen;
            if ((int) sigIdValueLen > pairs.remaining()) {
                throw new SignatureNotFoundException(
                        "APK Signing Block entry #" + pairNum
                                + " size out of range: " + (int) sigIdValueLen
                                + ", available: " + pairs.remaining());
            }
            Integer id = pairs.getInt();

            // E.g. a declared length of 12 gives a 4-byte id and an 8-byte value.
            int valueLen = (int) sigIdValueLen - 4;
            // The value is a view sharing the block's bytes, not a copy.
            ByteBuffer value = takeSlice(pairs, valueLen);
            idValues.put(id, value);
            pairs.position(nextSigIdValuePos);
        }

        return idValues;
    }

    /**
     * returns the a slice of the specified range of this sequence.
     *
     * @param start the start offset.
     * @param end   the end offset (exclusive).
     * @return the slice.
     * @throws IllegalArgumentException if start or end are negative,
     *                                  start is greater than end or end is greater
     *                                  than the length of this sequence.
     */
    private static ByteBuffer sliceBuffer(ByteBuffer mBuffer, int start, int end) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBuffer, new Integer(start), new Integer(end)}, null, patchRedirect, true, 7090);
        if (proxy.isSupported) {
            return (ByteBuffer) proxy.result;
        }
        if (start < 0) {
            throw new IllegalArgumentException("start: " + start);
        } else if (end < start) {
            throw new IllegalArgumentException("end < start: " + end + " < " + start);
        }

        int capacity = mBuffer.capacity();
        if (end > mBuffer.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }

        // The caller's position and limit are saved and put back in the finally block, so the
        // buffer looks unchanged afterwards.
        int originalLimit = mBuffer.limit();
        int originalPosition = mBuffer.position();
        try {
            mBuffer.position(0);
            // The limit is set before the position so that start is checked against the new limit
            // end; start <= end already holds.
            mBuffer.limit(end);
            mBuffer.position(start);
            // The slice covers start to end - 1; its order is copied because slice() always starts
            // big-endian.
            ByteBuffer result = mBuffer.slice();
            result.order(mBuffer.order());
            return result;
        } finally {
            // Position goes to 0 before the old limit is restored, so the later position call
            // never exceeds a temporary limit.
            mBuffer.position(0);
            mBuffer.limit(originalLimit);
            mBuffer.position(originalPosition);
        }
    }

    /**
     * Relative <em>get</em> method for reading <tt>size</tt> number of bytes from
     * the current position of this buffer.
     * <p>
     * <p>This method reads the next <tt>size</tt> bytes at this buffer's current
     * position, returning them as a <tt>ByteBuffer</tt> with start set to 0, limit
     * and capacity set to <tt>size</tt>, byte order set to this buffer's byte
     * order; and then increments the position by size.</p>
     */
    private static ByteBuffer takeSlice(ByteBuffer mBuffer, int size) throws BufferUnderflowException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBuffer,new Integer(size)}, null, patchRedirect, true, 7085);
        if (proxy.isSupported) {
            return (ByteBuffer) proxy.result;
        }
        if (size < 0) {
            throw new IllegalArgumentException("size: " + size);
        }

        int originalLimit = mBuffer.limit();
        int position = mBuffer.position();
        int limit = position + size;
        // limit < position catches int overflow of position + size; running past the old limit
        // throws BufferUnderflowException.
        if ((limit < position) || (limit > originalLimit)) {
            throw new BufferUnderflowException();
        }

        // Narrowing the limit makes slice() cover exactly size bytes; the finally block restores
        // the limit, while the advanced position stays.
        mBuffer.limit(limit);
        try {
            ByteBuffer result = mBuffer.slice();
            result.order(mBuffer.order());
            mBuffer.position(limit);
            return result;
        } finally {
            mBuffer.limit(originalLimit);
        }
    }

    private static void checkLittleEndian(ByteBuffer mBuffer) {
        if (PatchProxy.proxy(new Object[]{mBuffer}, null, patchRedirect, true, 7080).isSupported) {
            return;
        }
        if (mBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(
                    "ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Empty means not yet computed; getHostAbi fills it and reuses it on later calls.
     */
    private static String cachedAbi = "";

    /**
     * 获取宿主的abi，比如armeabi/armeabi-v7a/x86/arm64-v8a/x86_64/mips/mips64
     */
    public static String getHostAbi(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7079);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null context gives "" and leaves the cache untouched.
        if (context == null) {
            return "";
        }
        if (!cachedAbi.isEmpty()) {
            return cachedAbi;
        }
        // The reflected value is tried first; the APK scan runs only when it comes back empty.
        cachedAbi = inferHostAbiAuto(context);
        if (cachedAbi.isEmpty()) {
            cachedAbi = inferHostAbiManual(context);
        }
        return cachedAbi;
    }

    /**
     * get Application info filed directly. this filed maybe empty.
     */
    private static String inferHostAbiAuto(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7081);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Before Lollipop no lookup is attempted and "" is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return "";
        }
        // get primaryCpuAbi filed from applicationInfo
        String sHostAbi = (String) getFieldValue(context.getApplicationInfo(),
                "primaryCpuAbi");
        // getFieldValue returns null both when the field is missing and when reading it fails.
        if (sHostAbi == null) {
            return "";
        }
        int processMode = 0;
        // check for process bitness
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // is64Bit is only called from Marshmallow on; on older releases, or if the call
                // throws, processMode stays 0 and the field value is returned unchecked.
                processMode = android.os.Process.is64Bit() ? 64 : 32;
                Logger2.warn("ApkUtil", "inferHostAbiAuto, processMode=" + processMode);
            } catch (Exception ex) {
                Logger2.warn("ApkUtil", "inferHostAbiAuto, processMode exception default=" + processMode);
            }
        }

        if (processMode == 0) {
            Logger2.warn("ApkUtil", "inferHostAbiAuto, sHostAbi=" + sHostAbi);
            return sHostAbi;
        }

        // A value whose bitness doesn't match the running process is rejected, leaving the choice
        // to the APK scan; unknown names give 0 and are rejected too. E.g. arm64-v8a in a 32-bit
        // process gives "".
        if (getAbiBitness(sHostAbi) != processMode) {
            return "";
        }

        return sHostAbi;
    }

    /**
     * Infer host abi when [Application.primaryCpuAbi] is empty. Only infer from Abis of the apk
     * file.
     */
    private static String inferHostAbiManual(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7086);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            // sourceDir is the path of this package's installed APK.
            String sourceApkPath = packageInfo.applicationInfo.sourceDir;
            // read libs from source apk of host process
            ZipFile sourceApkZipFile = new ZipFile(new File(sourceApkPath));
            // Only ABI directories holding at least one matching library become keys.
            Map<String, List<ZipEntry>> nativeLibs = groupNativeLibsByAbi(sourceApkZipFile);
            Set<String> hostAbis = new HashSet<>(nativeLibs.keySet());
            try {
                sourceApkZipFile.close();
            } catch (IOException e) {
                Logger2.warn("ApkUtil", "inferHostAbiManual, close sourceApkZipFile error!");
            }

            // pick the first supported abi that the apk ships libraries for
            String[] supportedABIs;
            // SUPPORTED_ABIS lists ABIs in device preference order, so the loop below returns the
            // most preferred one the APK ships libraries for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportedABIs = Build.SUPPORTED_ABIS;
            } else {
                supportedABIs = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // An APK without native libraries gets the device's first ABI.
            if (hostAbis.isEmpty()) {
                Logger2.warn("ApkUtil", "inferHostAbiManual, host source apk .so is empty, use supportedABIs[0]=" + supportedABIs[0]);
                return supportedABIs[0];
            }
            // E.g. a device listing arm64-v8a, armeabi-v7a, armeabi with an APK shipping only
            // armeabi-v7a returns armeabi-v7a.
            for (String cpuAbi : supportedABIs) {
                if (hostAbis.contains(cpuAbi)) {
                    Logger2.warn("ApkUtil", "inferHostAbiManual, match cpuAbi=" + cpuAbi);
                    return cpuAbi;
                }
            }
        } catch (Throwable e) {
            // A failure is logged and falls through to the device default below, as does a scan in
            // which no supported ABI matches.
            Logger2.error("ApkUtil", "inferHostAbiManual failed!", e);
        }

        // fall back to the device's primary abi
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS[0];
        } else {
            return Build.CPU_ABI;
        }
    }

    /**
     * get filed value use name
     */
    private static Object getFieldValue(Object obj, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, name}, null, patchRedirect, true, 7088);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // obj must be non-null, because its runtime class starts a search that climbs through the
        // superclasses.
        Field field = findField(obj.getClass(), name);
        if (field != null) {
            return readField(field, obj);
        } else {
            return null;
        }
    }

    private static Object readField(Field field, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, obj}, null, patchRedirect, true, 7092);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // setAccessible lets private fields be read; access or argument errors are logged and give
        // null.
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        try {
            return field.get(obj);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Logger2.error("ApkUtil", "get exception when readField " + e.getMessage());
        }
        return null;
    }

    private static Map<String, Field> fieldCache = new HashMap<>();

    /**
     * find filed use name, using reflection
     */
    private static Field findField(Class<?> cls, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, name}, null, patchRedirect, true, 7083);
        if (proxy.isSupported) {
            return (Field) proxy.result;
        }
        if (cls == null) {
            return null;
        }
        // The key joins the class's toString with the field name, e.g. "class
        // android.content.pm.ApplicationInfo#primaryCpuAbi".
        String cacheKey = cls.toString() + "#" + name;

        Field declaredField = null;
        // Only the map access is locked; the reflective search runs outside the lock, so two
        // threads may both resolve a field and store equivalent entries.
        synchronized (fieldCache) {
            declaredField = fieldCache.get(cacheKey);
        }
        if (declaredField != null) {
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            return declaredField;
        }
        // Climbs the class hierarchy until some class declares the name; only hits are cached, so
        // a missing field repeats the whole walk on each call.
        while (cls != null) {
            try {
                declaredField = cls.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }

                synchronized (fieldCache) {
                    fieldCache.put(cacheKey, declaredField);
                }
                return declaredField;
            } catch (NoSuchFieldException e) { // ok, try parent class
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    /**
     * get abi bitness, result (32/64/0)
     */
    private static int getAbiBitness(String abi) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{abi}, null, patchRedirect, true, 7074);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Names not listed give 0, which callers treat as unknown.
        switch (abi) {
            case "armeabi-v7a":
            case "armeabi":
            case "x86":
            case "mips":
                return 32;
            case "arm64-v8a":
            case "x86_64":
            case "mips64":
                return 64;
            default:
                return 0;
        }
    }

    /**
     * Find all .so files in source apk, and group them by their abi.
     *
     * @return a map groups .so files by their abis, key is the abi, value contains all .so files
     *         located inside the abi directory.
     */
    private static Map<String, List<ZipEntry>> groupNativeLibsByAbi(ZipFile file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, patchRedirect, true, 7075);
        if (proxy.isSupported) {
            return (Map<String, List<ZipEntry>>) proxy.result;
        }
        Map<String, List<ZipEntry>> grouped = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = file.entries();
        // Matches entries exactly one directory below lib/ whose file name starts with lib and
        // ends in so, e.g. lib/arm64-v8a/libfoo.so.
        final Pattern pattern = Pattern.compile("^lib/[^/]+/lib[^/]+.so$");
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry.isDirectory()) {
                continue;
            }
            if (!pattern.matcher(entry.getName()).matches()) {
                continue;
            }
            // Names containing ".." are skipped.
            if (entry.getName().contains("..")) {
                continue;
            }
            String[] parts = entry.getName().split(File.separator);
            if (parts == null || parts.length < 2) {
                continue;
            }
            // The second-to-last path component is the ABI directory name.
            String key = parts[parts.length - 2];
            // Only directory names that getAbiBitness recognises become keys.
            if (getAbiBitness(key) != 32 && getAbiBitness(key) != 64) {
                continue;
            }
            // The list for an ABI is created when that ABI is first seen.
            if (grouped.get(key) == null) {
                grouped.put(key, new LinkedList<ZipEntry>());
            }
            Objects.requireNonNull(grouped.get(key)).add(entry);
        }
        return grouped;
    }

    /**
     * Static hook passed to every PatchProxy.proxy call made by ApkUtil's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;
}
