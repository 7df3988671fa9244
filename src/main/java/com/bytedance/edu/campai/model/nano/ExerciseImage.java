/*
 * Holds an ImageStruct message as field 1 and an imageMark_ string as field 2 in a protobuf-nano
 * message, converting it to and from wire bytes. Bit 1 of bitField0_ tracks whether the string is
 * present, while imageStem counts as present when non-null. writeTo and computeSerializedSize
 * apply these same tests, and mergeFrom merges into the existing state. Serialization, parsing and
 * setImageMark first offer the call to PatchProxy and return its result when the proxy reports
 * support.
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

public final class ExerciseImage extends MessageNano {
    private static volatile ExerciseImage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * clear and clearImageMark reset this to an empty string, and setImageMark rejects null.
     */
    private String imageMark_;
    public ImageStruct imageStem;

    public static ExerciseImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageMark() {
        return this.imageMark_;
    }

    /**
     * A null argument throws NullPointerException and leaves the field and its presence bit
     * unchanged; any non-null string, including an empty one, marks the field present.
     */
    public ExerciseImage setImageMark(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18461);
        if (proxy.isSupported) {
            return (ExerciseImage) proxy.result;
        }
        if (str != null) {
            this.imageMark_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImageMark() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseImage clearImageMark() {
        this.imageMark_ = "";
        // -2 clears only the presence bit for imageMark_, so writeTo stops emitting field 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseImage() {
        clear();
    }

    public ExerciseImage clear() {
        this.bitField0_ = 0;
        // imageStem is also absent after clear, so a new message writes no fields.
        this.imageStem = null;
        this.imageMark_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18456).isSupported) {
            return;
        }
        ImageStruct imageStruct = this.imageStem;
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(1, imageStruct);
        }
        // Presence comes from the bit, not from the string's content, so an explicitly set empty
        // string is still written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(2, this.imageMark_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18457);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        ImageStruct imageStruct = this.imageStem;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, imageStruct);
        }
        // Mirrors writeTo: imageStem counts when non-null, and imageMark_ only when bit 1 is set.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.imageMark_) : computeSerializedSize;
    }

    @Override
    public ExerciseImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18460);
        if (proxy.isSupported) {
            return (ExerciseImage) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a repeated string
            // entry overwrites the earlier value.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.imageMark_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                // An existing imageStem is reused and merged into, so later field-1 entries update
                // the same object.
                if (this.imageStem == null) {
                    this.imageStem = new ImageStruct();
                }
                input.readMessage(this.imageStem);
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static ExerciseImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18459);
        return proxy.isSupported ? (ExerciseImage) proxy.result : (ExerciseImage) MessageNano.mergeFrom(new ExerciseImage(), data);
    }

    public static ExerciseImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18458);
        return proxy.isSupported ? (ExerciseImage) proxy.result : new ExerciseImage().mergeFrom(input);
    }
}
