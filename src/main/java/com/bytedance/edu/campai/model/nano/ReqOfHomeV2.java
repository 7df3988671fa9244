/*
 * Holds a home request with an optional start time and two optional flags, and converts it to and
 * from the protobuf wire format through the nano runtime. Each setter stores a value and raises
 * one bit in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is
 * raised, and mergeFrom raises the bit for each field it reads, so a field set to zero or false
 * still survives a round trip. Each wire method first lets a PatchProxy redirect supply its
 * result.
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

public final class ReqOfHomeV2 extends MessageNano {
    /**
     * Shared zero-length array, created at most once under the nano runtime's lazy-init lock.
     * Because the field is volatile, the unsynchronized first check sees a fully published array.
     */
    private static volatile ReqOfHomeV2[] _emptyArray;
    /**
     * Patch hook read by every PatchProxy call below. While the proxy reports no supported result,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for startTime_, 2 for needBaseInfo_ and 4 for enterFromTest_. The getters
     * ignore these bits and return the stored value or its default.
     */
    private int bitField0_;
    private boolean enterFromTest_;
    private boolean needBaseInfo_;
    private long startTime_;

    public static ReqOfHomeV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfHomeV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public ReqOfHomeV2 setStartTime(long startTime) {
        this.startTime_ = startTime;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfHomeV2 clearStartTime() {
        this.startTime_ = 0L;
        // -2 is ~1 in two's complement, so only the start-time bit drops; for example, a mask of 7
        // becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getNeedBaseInfo() {
        return this.needBaseInfo_;
    }

    public ReqOfHomeV2 setNeedBaseInfo(boolean needBaseInfo) {
        this.needBaseInfo_ = needBaseInfo;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNeedBaseInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfHomeV2 clearNeedBaseInfo() {
        this.needBaseInfo_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getEnterFromTest() {
        return this.enterFromTest_;
    }

    public ReqOfHomeV2 setEnterFromTest(boolean enterFromTest) {
        this.enterFromTest_ = enterFromTest;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEnterFromTest() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfHomeV2 clearEnterFromTest() {
        this.enterFromTest_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfHomeV2() {
        // Running clear here gives a new message its defaults, no presence bits and an uncomputed
        // cached size.
        clear();
    }

    public ReqOfHomeV2 clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0L;
        this.needBaseInfo_ = false;
        this.enterFromTest_ = false;
        // -1 marks the cached serialized size as not computed, so the next size request after a
        // reset recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports support, the patched code has done the writing and this body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19570).isSupported) {
            return;
        }
        // Fields go out in rising field-number order 1, 3, 4; this message writes no field 2.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeBool(3, this.needBaseInfo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeBool(4, this.enterFromTest_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19571);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the tagged size of each present field under the same bit tests as writeTo; if the
        // two disagree, the computed size no longer matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.needBaseInfo_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.enterFromTest_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfHomeV2 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19572);
        if (proxy.isSupported) {
            return (ReqOfHomeV2) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left by 3, OR'd with the wire type: 8 is field 1,
            // 24 is field 3 and 32 is field 4, all varints (type 0). A tag of 0 means the input is
            // used up. Fields missing from the input keep their current values, and a repeated
            // field ends with its last value.
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.startTime_ = codedInputByteBufferNano.f();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                this.needBaseInfo_ = codedInputByteBufferNano.readBool();
                this.bitField0_ |= 2;
            } else if (tag != 32) {
                // Any other tag is skipped; a false return marks an end-group tag, which ends this
                // message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.enterFromTest_ = codedInputByteBufferNano.readBool();
                this.bitField0_ |= 4;
            }
        }
    }

    public static ReqOfHomeV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19569);
        // Parses a whole byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfHomeV2) proxy.result : MessageNano.mergeFrom(new ReqOfHomeV2(), data);
    }

    public static ReqOfHomeV2 parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19573);
        // Reads until the stream ends or an end-group tag appears, so an embedded message needs a
        // stream already limited to its bytes.
        return proxy.isSupported ? (ReqOfHomeV2) proxy.result : new ReqOfHomeV2().mergeFrom(codedInputByteBufferNano);
    }
}
