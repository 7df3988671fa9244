/*
 * Holds two optional strings, title_ and homeworkListSchema_, plus a nested UserHomework, and
 * converts them to and from the protobuf nano wire form. Each string setter stores its value and
 * sets a bit in bitField0_. writeTo and computeSerializedSize emit a string only when its bit is
 * set, and emit lastHomework only when it is non-null, so the two methods must test the same
 * conditions to agree. mergeFrom reads tags until 0 and fills the same fields. Both parseFrom
 * methods start from a fresh, cleared instance. The two string setters and every read and write
 * method first call PatchProxy.proxy, and return its result instead of running their own body when
 * isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class PackageHomework extends MessageNano {

    private static volatile PackageHomework[] _emptyArray;

    /**
     * Creates one shared zero-length array on first use, using double-checked locking on
     * InternalNano.c. The volatile field makes the assigned array visible to other threads, and
     * every later call returns that same instance.
     */
    public static PackageHomework[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PackageHomework[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 means title_ was set and 0x2 means homeworkListSchema_ was set.
     * lastHomework has no bit here; its presence is simply being non-null.
     */
    private int bitField0_;

    private String title_;

    public String getTitle() {
        return title_;
    }

    public PackageHomework setTitle(String title) {
        // When PatchProxy reports isSupported, its result replaces the whole method, so neither
        // the null check nor the presence bit below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18375);
        if (result.isSupported) {
            return (PackageHomework) result.result;
        }
        // Null is rejected rather than stored. An empty string is accepted and still sets the bit,
        // so an explicitly empty title is written out, while a cleared one is not.
        if (title == null) {
            throw new NullPointerException();
        }
        title_ = title;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PackageHomework clearTitle() {
        // Resets to the empty string rather than null. Dropping the bit keeps the field out of
        // writeTo and computeSerializedSize.
        title_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * 作业列表的schema
     */
    private String homeworkListSchema_;

    public String getHomeworkListSchema() {
        return homeworkListSchema_;
    }

    public PackageHomework setHomeworkListSchema(String homeworkListSchema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{homeworkListSchema}, this, changeQuickRedirect, false, 18376);
        if (result.isSupported) {
            return (PackageHomework) result.result;
        }
        if (homeworkListSchema == null) {
            throw new NullPointerException();
        }
        homeworkListSchema_ = homeworkListSchema;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasHomeworkListSchema() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PackageHomework clearHomeworkListSchema() {
        homeworkListSchema_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    /**
     * Not tracked by bitField0_. writeTo and computeSerializedSize test it for null directly, and
     * clear sets it back to null.
     */
    public UserHomework lastHomework;

    public PackageHomework() {
        clear();
    }

    public PackageHomework clear() {
        bitField0_ = 0;
        title_ = "";
        lastHomework = null;
        homeworkListSchema_ = "";
        // -1 marks the cached serialized size as not computed, so a cleared message is measured
        // again instead of reusing an old size.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18373).isSupported) {
            return;
        }
        // Fields go out in field-number order 1, 2, 3, each only when present. These checks mirror
        // those in computeSerializedSize.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, title_);
        }
        if (lastHomework != null) {
            output.b(2, lastHomework);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(3, homeworkListSchema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18374);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class size and adds a term for each present field, using the same
        // conditions as writeTo, so the computed size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.b(1, title_);
        }
        if (lastHomework != null) {
            size += CodedOutputByteBufferNano.d(2, lastHomework);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.b(3, homeworkListSchema_);
        }
        return size;
    }

    @Override
    public PackageHomework mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18377);
        if (result.isSupported) {
            return (PackageHomework) result.result;
        }
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | type. 10 is field 1
            // with type 2 (length-delimited), 18 is field 2 and 26 is field 3, both also type 2. A
            // tag of 0 returns.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unlisted tags go to WireFormatNano.a. A false result stops parsing and returns what has
                    // been read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    title_ = input.k();
                    // Reading the field also sets its presence bit, so a parsed title is written
                    // back out by writeTo. A second field-1 entry overwrites the first.
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // An existing lastHomework is kept and passed to input.a again, so a later
                    // field-2 entry is read into the same object rather than a new one.
                    if (lastHomework == null) {
                        lastHomework = new UserHomework();
                    }
                    input.a(lastHomework);
                    break;
                }
                case 26: {
                    homeworkListSchema_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }

    public static PackageHomework parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18372);
        if (result.isSupported) {
            return (PackageHomework) result.result;
        }
        // Otherwise parses into a new instance, so no state from another message carries over.
        // Malformed data surfaces as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PackageHomework(), data);
    }

    public static PackageHomework parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18378);
        if (result.isSupported) {
            return (PackageHomework) result.result;
        }
        // Reads from the caller's stream into a new instance; where reading stops is decided by
        // mergeFrom.
        return new PackageHomework().mergeFrom(input);
    }

    /**
     * Static, so it is shared by all instances. Every PatchProxy.proxy call in this class is
     * passed this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
