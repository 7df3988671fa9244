/*
 * Represents a request with one optional int field, number 1, and converts it to and from protocol
 * buffer wire bytes with the nano runtime. setPlaceholder stores the value and raises bit 0x1 in
 * bitField0_. writeTo and computeSerializedSize include the field only while that bit is set, so a
 * stored 0 is still sent. parseFrom creates a new cleared instance and lets mergeFrom fill it from
 * tag 8. Most non-trivial methods consult PatchProxy first and return its result when it reports
 * isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfUserLanding extends MessageNano {
    /**
     * Zero-length array made once on first use and then shared by every caller of emptyArray.
     */
    private static volatile ReqOfUserLanding[] _emptyArray;
    /**
     * Hook passed to each PatchProxy.proxy call below; a supported result replaces the method's
     * own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUserLanding[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserLanding[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 tracks whether placeholder_ was set or parsed, independent of whether its value is
     * 0.
     */
    private int bitField0_;
    private int placeholder_;

    public int getPlaceholder() {
        return placeholder_;
    }

    public ReqOfUserLanding setPlaceholder(int value) {
        // The field is primitive, so no null check is needed; setting 0 still marks it present.
        placeholder_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPlaceholder() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfUserLanding clearPlaceholder() {
        // Returns to 0 with the bit cleared, which differs from setPlaceholder(0): this one
        // removes the field from the output.
        placeholder_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public ReqOfUserLanding() {
        clear();
    }

    public ReqOfUserLanding clear() {
        bitField0_ = 0;
        placeholder_ = 0;
        // Forces the cached serialized size to be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19857).isSupported) {
            return;
        }
        // Only a set bit leads to output, so a fresh or cleared message writes nothing for field
        // 1.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, placeholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19858);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Uses the same bit test as writeTo so the size matches the emitted bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, placeholder_);
        }
        return size;
    }

    @Override
    public ReqOfUserLanding mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19860);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserLanding) patchProxyResult.result;
        }
        while (true) {
            // Parsing stops at tag 0, the end of the input, and returns the fields read so far.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Other fields are skipped without being stored; a false result stops the
                    // loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is (1 << 3) | 0, field number 1 with wire type 0.
                case 8: {
                    placeholder_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfUserLanding parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19859);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserLanding) patchProxyResult.result;
        }
        // Malformed bytes are reported as InvalidProtocolBufferNanoException by the runtime
        // helper.
        return MessageNano.mergeFrom(new ReqOfUserLanding(), data);
    }

    public static ReqOfUserLanding parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19861);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserLanding) patchProxyResult.result;
        }
        // A fresh instance means placeholder_ stays 0 with hasPlaceholder false when the input
        // lacks field 1.
        return new ReqOfUserLanding().mergeFrom(input);
    }
}
