/*
 * Carries two optional counters, a right-hit count as field 1 and an excellent-hit count as field
 * 2, as a protobuf nano message. Presence bits in bitField0_ decide which counters writeTo emits
 * and computeSerializedSize counts, and mergeFrom sets those bits as values arrive. writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads consult PatchProxy first, while
 * clear, emptyArray and the accessors run their bodies directly.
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

public final class WrongPointCount extends MessageNano {
    private static volatile WrongPointCount[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing values; they count on the wire only while their bit in bitField0_ is set.
     */
    private int excellentHitCount_;
    private int rightHitCount_;

    public int getRightHitCount() {
        return this.rightHitCount_;
    }

    /**
     * Marks presence even for 0, so an explicit zero count is written, while an unset one is left
     * out.
     */
    public WrongPointCount setRightHitCount(int rightHitCount) {
        this.rightHitCount_ = rightHitCount;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRightHitCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public WrongPointCount clearRightHitCount() {
        this.rightHitCount_ = 0;
        // -2 is ~1: clears bit 0 only, leaving the excellent-hit flag as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public int getExcellentHitCount() {
        return this.excellentHitCount_;
    }

    public WrongPointCount setExcellentHitCount(int excellentHitCount) {
        this.excellentHitCount_ = excellentHitCount;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExcellentHitCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public WrongPointCount clearExcellentHitCount() {
        this.excellentHitCount_ = 0;
        // -3 is ~2: clears bit 1 only.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Double-checked lazy creation; the volatile field carries the finished array to other
     * threads, and the inner null test stops a second allocation.
     */
    public static WrongPointCount[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new WrongPointCount[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 is rightHitCount, bit 2 is excellentHitCount.
     */
    private int bitField0_;

    public WrongPointCount() {
        clear();
    }

    /**
     * Resets both counters and both flags and marks any cached size stale with -1; unlike the
     * serialization methods, no patch check is made here.
     */
    public WrongPointCount clear() {
        this.bitField0_ = 0;
        this.rightHitCount_ = 0;
        this.excellentHitCount_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21107).isSupported) {
            return;
        }
        // Counters go out in field order, each only when flagged, so a counter set to 0 and an
        // unset counter give different bytes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.rightHitCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.excellentHitCount_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21109);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Adds the same two fields under the same bit tests as writeTo, so the size matches what
        // writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.rightHitCount_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.excellentHitCount_)
                : computeSerializedSize;
    }

    @Override
    public WrongPointCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21108);
        if (patchResult.isSupported) {
            return (WrongPointCount) patchResult.result;
        }
        while (true) {
            // tag = (field number << 3) | wire type
            int tag = input.a();
            // Tag 0 is not a valid field tag, so parsing ends and the counters read so far are
            // kept.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 field 2, both varints; a repeated tag overwrites the
            // earlier count.
            if (tag == 8) {
                this.rightHitCount_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 16) {
                // Other tags go to WireFormatNano.a; when it returns false, parsing stops with
                // what was read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.excellentHitCount_ = input.g();
                this.bitField0_ |= 2;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message; the static proxy call passes a null target.
     */
    public static WrongPointCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21111);
        if (patchResult.isSupported) {
            return (WrongPointCount) patchResult.result;
        }
        return MessageNano.mergeFrom(new WrongPointCount(), data);
    }

    /**
     * Merges the stream into a new instance, so the result holds only what this stream supplies.
     */
    public static WrongPointCount parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21110);
        if (patchResult.isSupported) {
            return (WrongPointCount) patchResult.result;
        }
        return new WrongPointCount().mergeFrom(input);
    }
}
