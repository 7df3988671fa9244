/*
 * Holds one pendant event as a protobuf-nano message: an id, a type, begin and end times, a
 * terminate flag and an optional nested InteractiveInfo. Each scalar setter stores its value and
 * sets one bit in bitField0_. The has methods, writeTo and computeSerializedSize all read those
 * bits, so a scalar counts as present only after its setter or mergeFrom has set it. The nested
 * message has no bit; a non-null reference is its presence. The serialization and parse methods
 * first call PatchProxy, and when the result reports isSupported they return it in place of
 * running their own body.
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

public final class PendantEvent extends MessageNano {
    /**
     * Built lazily with double-checked locking; volatile makes the single published array visible
     * to every thread that reads it afterwards.
     */
    private static volatile PendantEvent[] _emptyArray;
    /**
     * Passed to every PatchProxy call below; the method bodies run only when the proxy result is
     * not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int beginTimeMs_;
    /**
     * Presence bits: 1 id, 2 pendantType, 4 beginTimeMs, 8 endTimeMs, 16 terminateNotification.
     */
    private int bitField0_;
    private int endTimeMs_;
    private long id_;
    public InteractiveInfo interactivePendantInfo;
    private int pendantType_;
    private boolean terminateNotification_;

    /**
     * Returns the same zero-length array on every call once created, so callers can use it instead
     * of null without allocating each time.
     */
    public static PendantEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PendantEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getId() {
        return this.id_;
    }

    public PendantEvent setId(long id) {
        this.id_ = id;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public PendantEvent clearId() {
        this.id_ = 0;
        // -2 is ~1 in two's complement, so only the id bit is cleared and the other presence bits
        // stay as they were; the clear methods below use -3, -5, -9 and -17 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPendantType() {
        return this.pendantType_;
    }

    public PendantEvent setPendantType(int pendantType) {
        this.pendantType_ = pendantType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPendantType() {
        return (this.bitField0_ & 2) != 0;
    }

    public PendantEvent clearPendantType() {
        this.pendantType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getBeginTimeMs() {
        return this.beginTimeMs_;
    }

    public PendantEvent setBeginTimeMs(int beginTimeMs) {
        this.beginTimeMs_ = beginTimeMs;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasBeginTimeMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public PendantEvent clearBeginTimeMs() {
        this.beginTimeMs_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getEndTimeMs() {
        return this.endTimeMs_;
    }

    public PendantEvent setEndTimeMs(int endTimeMs) {
        this.endTimeMs_ = endTimeMs;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasEndTimeMs() {
        return (this.bitField0_ & 8) != 0;
    }

    public PendantEvent clearEndTimeMs() {
        this.endTimeMs_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getTerminateNotification() {
        return this.terminateNotification_;
    }

    public PendantEvent setTerminateNotification(boolean terminateNotification) {
        this.terminateNotification_ = terminateNotification;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTerminateNotification() {
        return (this.bitField0_ & 16) != 0;
    }

    public PendantEvent clearTerminateNotification() {
        this.terminateNotification_ = false;
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Running clear here means a new instance starts with no presence bits set and no cached size.
     */
    public PendantEvent() {
        clear();
    }

    /**
     * cachedSize -1 marks the serialized size as not yet computed, so it is recomputed after any
     * reset.
     */
    public PendantEvent clear() {
        this.bitField0_ = 0;
        this.id_ = 0;
        this.pendantType_ = 0;
        this.beginTimeMs_ = 0;
        this.endTimeMs_ = 0;
        this.terminateNotification_ = false;
        this.interactivePendantInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19208).isSupported) {
            return;
        }
        // Fields are written in field-number order and only when their bit is set, so a value
        // explicitly set to 0 is still written while a cleared field is not.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.pendantType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.beginTimeMs_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.endTimeMs_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(5, this.terminateNotification_);
        }
        // Field 21 is written whenever the reference is non-null, since it has no presence bit.
        InteractiveInfo interactiveInfo = this.interactivePendantInfo;
        if (interactiveInfo != null) {
            codedOutputByteBufferNano.b(21, interactiveInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19209);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds one term per field under the same conditions writeTo uses; if the two methods
        // disagree, the computed size will not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.pendantType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.beginTimeMs_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.endTimeMs_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(5, this.terminateNotification_);
        }
        InteractiveInfo interactiveInfo = this.interactivePendantInfo;
        return interactiveInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.d(21, interactiveInfo) : computeSerializedSize;
    }

    @Override
    public PendantEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19210);
        if (proxy.isSupported) {
            return (PendantEvent) proxy.result;
        }
        // Tags follow the protobuf wire format, (field number << 3) | wire type: 8, 16, 24, 32 and
        // 40 are fields 1 to 5 as varints, and 170 is 21 << 3 | 2, field 21 length-delimited.
        while (true) {
            int tag = input.a();
            // Tag 0 ends the loop and returns this with everything merged so far.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag == 16) {
                    // The value is read before the check, so a value outside 0 and 1 is consumed
                    // and dropped, e.g. 5 on a fresh object leaves getPendantType() at 0 and
                    // hasPendantType() false.
                    int value = input.g();
                    // only the known enum values are accepted
                    if (value == 0 || value == 1) {
                        this.pendantType_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag == 24) {
                    this.beginTimeMs_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    this.endTimeMs_ = input.g();
                    this.bitField0_ |= 8;
                } else if (tag == 40) {
                    this.terminateNotification_ = input.j();
                    this.bitField0_ |= 16;
                } else if (tag == 170) {
                    // An existing nested object is reused, not replaced, so a later field-21 entry
                    // is read into the same instance.
                    if (this.interactivePendantInfo == null) {
                        this.interactivePendantInfo = new InteractiveInfo();
                    }
                    input.a(this.interactivePendantInfo);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Tag 8 is field 1, handled in the else branch of the outer test.
                this.id_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Creates a fresh instance and merges the whole array into it through MessageNano, unless
     * PatchProxy supplies the result.
     */
    public static PendantEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19207);
        return proxy.isSupported ? (PendantEvent) proxy.result : (PendantEvent) MessageNano.mergeFrom(new PendantEvent(), bytes);
    }

    /**
     * Runs mergeFrom on a new instance, so parsing stops at a 0 tag or wherever WireFormatNano
     * returns false.
     */
    public static PendantEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19211);
        return proxy.isSupported ? (PendantEvent) proxy.result : new PendantEvent().mergeFrom(input);
    }
}
