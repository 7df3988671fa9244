/*
 * Holds a protobuf nano request message with a single int field, placeholder, stored as field 1. A
 * one-bit presence mask tracks whether that field was set. The setter and clear methods change the
 * bit, writeTo and computeSerializedSize emit or count the field only while the bit is on, and
 * mergeFrom reads it back from tag 8. Every serialization and parse method first offers the call
 * to PatchProxy, and when the call is supported it returns the patch result instead of running its
 * own code.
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

public final class ReqOfGetMatchingTeacherGuide extends MessageNano {
    /**
     * Shared empty array, built once under a lock and then reused. It is volatile so other threads
     * see a fully published array.
     */
    private static volatile ReqOfGetMatchingTeacherGuide[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the lowest bit is used, and it marks placeholder as present.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfGetMatchingTeacherGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // A second null check inside the lock keeps concurrent callers from creating
                // separate arrays.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMatchingTeacherGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetMatchingTeacherGuide setPlaceholder(int value) {
        this.placeholder_ = value;
        // The field is marked present for any value, including 0, so writeTo will emit it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetMatchingTeacherGuide clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 clears just the lowest bit, so after this call hasPlaceholder returns false and the
        // field is no longer serialized.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetMatchingTeacherGuide() {
        clear();
    }

    public ReqOfGetMatchingTeacherGuide clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // Resetting the cached size to -1 forces it to be recomputed after the field changes.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19440).isSupported) {
            return;
        }
        // When the bit is off, no bytes are written for the field, and a reader will see 0 with
        // hasPlaceholder returning false.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19441);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // This uses the same bit and field number as writeTo, so the size always matches what is
        // written.
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    @Override
    public ReqOfGetMatchingTeacherGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19443);
        if (proxy.isSupported) {
            return (ReqOfGetMatchingTeacherGuide) proxy.result;
        }
        while (true) {
            // A tag of 0 ends the input. Tag 8 is field 1 with wire type 0, which is 1 times 8
            // plus 0.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // Other fields are skipped. When the skip returns false, parsing stops and the
                // object is returned as it stands.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A later occurrence of tag 8 overwrites an earlier one and sets the presence bit
                // again.
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetMatchingTeacherGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19444);
        if (proxy.isSupported) {
            return (ReqOfGetMatchingTeacherGuide) proxy.result;
        }
        // Parsing starts from a fresh object, so fields absent from data stay at 0 and unset.
        return (ReqOfGetMatchingTeacherGuide) MessageNano.mergeFrom(new ReqOfGetMatchingTeacherGuide(), data);
    }

    public static ReqOfGetMatchingTeacherGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19442);
        if (proxy.isSupported) {
            return (ReqOfGetMatchingTeacherGuide) proxy.result;
        }
        return new ReqOfGetMatchingTeacherGuide().mergeFrom(input);
    }
}
