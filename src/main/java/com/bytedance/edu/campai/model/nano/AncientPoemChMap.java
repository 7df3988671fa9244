/*
 * Holds a protobuf nano message with an optional string key as field 1 and a repeated string list,
 * content, as field 2. Presence of key is tracked by bit 1 of bitField0_, while content has no
 * presence bit. writeTo and computeSerializedSize walk content the same way and skip null entries.
 * mergeFrom appends each run of field-2 values it reads to the existing array rather than
 * replacing it.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AncientPoemChMap extends MessageNano {
    private static volatile AncientPoemChMap[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Public and directly writable; null entries may appear in the array and are neither written
     * nor counted in the size.
     */
    public String[] content;
    private String key_;

    public static AncientPoemChMap[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new AncientPoemChMap[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getKey() {
        return this.key_;
    }

    public AncientPoemChMap setKey(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18195);
        if (proxy.isSupported) {
            return (AncientPoemChMap) proxy.result;
        }
        if (str != null) {
            this.key_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasKey() {
        return (this.bitField0_ & 1) != 0;
    }

    public AncientPoemChMap clearKey() {
        this.key_ = "";
        // -2 clears only bit 1, the key's presence flag; content is left untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public AncientPoemChMap() {
        clear();
    }

    /**
     * Resets key and its bit, replaces content with WireFormatNano.f, and marks the cached size as
     * not computed with -1.
     */
    public AncientPoemChMap clear() {
        this.bitField0_ = 0;
        this.key_ = "";
        this.content = WireFormatNano.f;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18193).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.key_);
        }
        String[] contentArray = this.content;
        // A null or empty array adds no field-2 entries; otherwise each non-null string is passed
        // to a with field number 2, in array order.
        if (contentArray != null && contentArray.length > 0) {
            int i = 0;
            while (true) {
                String[] current = this.content;
                if (i >= current.length) {
                    break;
                }
                String str = current[i];
                if (str != null) {
                    codedOutputByteBufferNano.a(2, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18194);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.key_);
        }
        String[] contentArray = this.content;
        if (contentArray != null && contentArray.length > 0) {
            int i = 0;
            // For content {"a", null, "b"}, count ends at 2, so 2 is added on top of dataSize. One
            // byte per tag is enough because 18 is below 128 and fits in a single varint byte.
            int count = 0;
            int dataSize = 0;
            while (true) {
                String[] current = this.content;
                if (i >= current.length) {
                    break;
                }
                String str = current[i];
                if (str != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.b(str);
                }
                i++;
            }
            // one tag byte per non-null entry
            return computeSerializedSize + dataSize + (count * 1);
        }
        return computeSerializedSize;
    }

    @Override
    public AncientPoemChMap mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18192);
        if (proxy.isSupported) {
            return (AncientPoemChMap) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    // Tags other than 10 and 18 go to WireFormatNano.a; a false result stops
                    // parsing and returns what was read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // arrayLength comes from WireFormatNano.b with the current tag 18. The new
                    // array is the old length plus that count, so earlier entries are kept and new
                    // ones are appended.
                    int arrayLength = WireFormatNano.b(input, 18);
                    String[] oldArray = this.content;
                    int length = oldArray == null ? 0 : oldArray.length;
                    String[] newArray = new String[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    // Example: 2 existing entries and an arrayLength of 3 give a 5-slot array.
                    // Indices 2 and 3 are filled here, each followed by input.a(), and index 4 is
                    // filled after the loop. Because the last read is not followed by input.a(),
                    // the outer loop's own input.a() call comes next.
                    while (length < newArray.length - 1) {
                        newArray[length] = input.k();
                        input.a();
                        length++;
                    }
                    newArray[length] = input.k();
                    this.content = newArray;
                }
            } else {
                // Tag 10 is field 1 with wire type 2; a key that appears again overwrites the
                // earlier one and sets bit 1.
                this.key_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static AncientPoemChMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18197);
        // A new instance starts from clear(), so content holds only the entries that were parsed.
        return proxy.isSupported ? (AncientPoemChMap) proxy.result : (AncientPoemChMap) MessageNano.mergeFrom(new AncientPoemChMap(), data);
    }

    public static AncientPoemChMap parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18196);
        return proxy.isSupported ? (AncientPoemChMap) proxy.result : new AncientPoemChMap().mergeFrom(input);
    }
}
