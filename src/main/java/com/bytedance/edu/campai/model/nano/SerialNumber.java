/*
 * Carries an int index at field 1 and a string exercise progress at field 2 as a protobuf nano
 * message, with presence tracked in the 1 and 2 bits of bitField0_. The setters and mergeFrom turn
 * those bits on, and the clear methods turn them off. writeTo and computeSerializedSize emit or
 * count a field only while its bit is on, so after clearIndex field 1 is left out even though
 * index_ still reads 0. The serialization and parsing methods and the string setter first offer
 * the call to PatchProxy and return its result when it is supported.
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

public final class SerialNumber extends MessageNano {
    private static volatile SerialNumber[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The 1 bit marks index_ as set and the 2 bit marks exerciseProgress_.
     */
    private int bitField0_;
    private String exerciseProgress_;
    private int index_;

    public static SerialNumber[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SerialNumber[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIndex() {
        return this.index_;
    }

    /**
     * Takes no PatchProxy check and no range check, so any int, including 0 or a negative, is
     * stored and marked present.
     */
    public SerialNumber setIndex(int value) {
        this.index_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 equals ~1 and clears only the index bit: a mask of 3 (both set) becomes 2, so exercise
     * progress stays marked.
     */
    public SerialNumber clearIndex() {
        this.index_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getExerciseProgress() {
        return this.exerciseProgress_;
    }

    public SerialNumber setExerciseProgress(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20734);
        if (proxy.isSupported) {
            return (SerialNumber) proxy.result;
        }
        // Null is refused with NullPointerException, so the getter never yields null for this
        // field.
        if (value != null) {
            this.exerciseProgress_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasExerciseProgress() {
        return (this.bitField0_ & 2) != 0;
    }

    public SerialNumber clearExerciseProgress() {
        this.exerciseProgress_ = "";
        // -3 equals ~2: a mask of 3 becomes 1, leaving index marked as set.
        this.bitField0_ &= -3;
        return this;
    }

    public SerialNumber() {
        clear();
    }

    public SerialNumber clear() {
        // Resets the values as well as the bits, so the getters return their defaults afterwards.
        this.bitField0_ = 0;
        this.index_ = 0;
        this.exerciseProgress_ = "";
        // -1 forces the serialized size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20731).isSupported) {
            return;
        }
        // Fields are written in field-number order, index before exercise progress, each only
        // while its bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.exerciseProgress_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20733);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count the same fields under the same bits as writeTo so the size matches the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.index_);
        }
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, this.exerciseProgress_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SerialNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20735);
        if (proxy.isSupported) {
            return (SerialNumber) proxy.result;
        }
        while (true) {
            // A tag of 0 ends the input and returns the message read so far.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, field 1 as a varint; 18 is (2 << 3) | 2, field 2 as a
            // length-delimited string.
            if (tag == 8) {
                this.index_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Unrecognised tags are passed to parseUnknownField; a false result stops parsing
                // early without an exception.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A later occurrence of field 2 overwrites an earlier one rather than appending to
                // it.
                this.exerciseProgress_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static SerialNumber parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20736);
        if (proxy.isSupported) {
            return (SerialNumber) proxy.result;
        }
        // Builds a fresh instance from the full array; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SerialNumber(), data);
    }

    public static SerialNumber parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20732);
        if (proxy.isSupported) {
            return (SerialNumber) proxy.result;
        }
        // Reads from the caller's stream until tag 0 or an unknown field that stops parsing.
        return new SerialNumber().mergeFrom(input);
    }
}
