/*
 * Holds a pendant result as a protobuf-nano message with an id, a pendant type and an optional
 * nested InteractiveResultData. The id and type setters record presence in bitField0_, and writeTo
 * and computeSerializedSize emit only fields whose bit is set. The nested message counts as
 * present whenever its reference is non-null. mergeFrom fills the same fields from wire tags, and
 * the two parseFrom methods run it on a new instance. Each serialization and parse method lets
 * PatchProxy supply the result when it reports isSupported.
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

public final class PendantResultData extends MessageNano {
    /**
     * Volatile so the lazily created empty array, once published under the lock, is seen by all
     * threads.
     */
    private static volatile PendantResultData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 id, 2 pendantType.
     */
    private int bitField0_;
    private long id_;
    public InteractiveResultData interactiveData;
    private int pendantType_;

    /**
     * Double-checked locking creates the array once, and every later call returns that same
     * instance.
     */
    public static PendantResultData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PendantResultData[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getId() {
        return this.id_;
    }

    public PendantResultData setId(long id) {
        this.id_ = id;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public PendantResultData clearId() {
        this.id_ = 0;
        // -2 equals ~1, so only the id bit is cleared; clearPendantType uses -3 to clear bit 2
        // alone.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPendantType() {
        return this.pendantType_;
    }

    public PendantResultData setPendantType(int pendantType) {
        this.pendantType_ = pendantType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPendantType() {
        return (this.bitField0_ & 2) != 0;
    }

    public PendantResultData clearPendantType() {
        this.pendantType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Going through clear leaves a new instance with no presence bits and cachedSize at -1.
     */
    public PendantResultData() {
        clear();
    }

    public PendantResultData clear() {
        this.bitField0_ = 0;
        this.id_ = 0;
        this.pendantType_ = 0;
        this.interactiveData = null;
        // -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19213).isSupported) {
            return;
        }
        // Written in field-number order, each only when its bit is set, so a zero set through a
        // setter is still emitted.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.pendantType_);
        }
        // Field 11 has no presence bit; a non-null reference is enough for it to be written.
        InteractiveResultData interactiveResultData = this.interactiveData;
        if (interactiveResultData != null) {
            codedOutputByteBufferNano.b(11, interactiveResultData);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19214);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must use the same conditions as writeTo, or the size reported for this message will
        // differ from the bytes it writes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.pendantType_);
        }
        InteractiveResultData interactiveResultData = this.interactiveData;
        return interactiveResultData != null ? computeSerializedSize + CodedOutputByteBufferNano.d(11, interactiveResultData) : computeSerializedSize;
    }

    @Override
    public PendantResultData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19215);
        if (proxy.isSupported) {
            return (PendantResultData) proxy.result;
        }
        // Tags are (field number << 3) | wire type: 8 is field 1 and 16 is field 2 as varints, and
        // 90 is 11 << 3 | 2, field 11 length-delimited.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag == 16) {
                    // The varint is always consumed; a value other than 0 or 1 is discarded, and
                    // pendantType_ and its bit keep their earlier state.
                    int value = input.g();
                    // only the known enum values are accepted
                    if (value == 0 || value == 1) {
                        this.pendantType_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag != 90) {
                    // Unmatched tags go to WireFormatNano; a false result stops parsing and
                    // returns the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The existing nested object is kept when present, so a repeated field 11 is
                    // read into the same instance.
                    if (this.interactiveData == null) {
                        this.interactiveData = new InteractiveResultData();
                    }
                    input.a(this.interactiveData);
                }
            } else {
                // Tag 8 is field 1 and lands in the else branch of the outer test.
                this.id_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance through MessageNano unless PatchProxy
     * returns a result.
     */
    public static PendantResultData parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19216);
        return proxy.isSupported ? (PendantResultData) proxy.result : (PendantResultData) MessageNano.mergeFrom(new PendantResultData(), bytes);
    }

    /**
     * Delegates to mergeFrom on a new instance, which reads until a 0 tag or until WireFormatNano
     * returns false.
     */
    public static PendantResultData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19212);
        return proxy.isSupported ? (PendantResultData) proxy.result : new PendantResultData().mergeFrom(input);
    }
}
