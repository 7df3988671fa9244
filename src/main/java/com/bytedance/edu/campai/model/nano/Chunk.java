/*
 * Holds a protobuf nano message made of an optional RichText (field 1), a boolean (field 2) and an
 * integer ui type (field 3), and converts it to and from the wire format. The two scalar fields
 * are tracked by presence bits in bitField0_: setters turn a bit on, the clear methods turn it
 * off, and writeTo and computeSerializedSize include a scalar only when its bit is set. mergeFrom
 * sets the same bits while reading, so a parsed value survives a round trip even when it is false
 * or zero. The constructor runs clear(), which resets every field and bit.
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

public final class Chunk extends MessageNano {
    private static volatile Chunk[] _emptyArray;
    public RichText text;
    private boolean isBlank_;
    private int chunkUiType_;
    /**
     * Presence bits: 1 for isBlank_, 2 for chunkUiType_; the has methods test them and writeTo
     * uses them to decide which scalars to write.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Chunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new Chunk[0];
                }
            }
        }

        return _emptyArray;
    }

    public boolean getIsBlank() {
        return this.isBlank_;
    }

    public Chunk setIsBlank(boolean isBlank) {
        this.isBlank_ = isBlank;
        // Setting the bit makes writeTo emit the field even when the value is false.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsBlank() {
        return (this.bitField0_ & 1) != 0;
    }

    public Chunk clearIsBlank() {
        this.isBlank_ = false;
        // -2 is every bit except bit 0 (~1), so only the isBlank_ presence bit is dropped and the
        // ui type bit stays as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public int getChunkUiType() {
        return this.chunkUiType_;
    }

    public Chunk setChunkUiType(int chunkUiType) {
        this.chunkUiType_ = chunkUiType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasChunkUiType() {
        return (this.bitField0_ & 2) != 0;
    }

    public Chunk clearChunkUiType() {
        this.chunkUiType_ = 0;
        // -3 is ~2, dropping only the chunkUiType_ presence bit.
        this.bitField0_ &= -3;
        return this;
    }

    public Chunk() {
        this.clear();
    }

    public Chunk clear() {
        // Unlike ChoiceOption.clear, this runs no PatchProxy check; all presence bits drop at
        // once, and cachedSize -1 marks the size as needing recomputation.
        this.bitField0_ = 0;
        this.text = null;
        this.isBlank_ = false;
        this.chunkUiType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18302);
        if (!result.isSupported) {
            // text has no presence bit; it is written whenever it is non-null, so null is its only
            // way to be absent.
            if (this.text != null) {
                output.b(1, this.text);
            }

            if ((this.bitField0_ & 1) != 0) {
                output.a(2, this.isBlank_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.chunkUiType_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.text != null) {
                size += CodedOutputByteBufferNano.d(1, this.text);
            }

            // These checks mirror writeTo field by field, so the computed size matches the bytes
            // written.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.isBlank_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.chunkUiType_);
            }

            return size;
        }
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18305);
        if (result.isSupported) {
            return (Chunk)result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited; an existing text instance is reused, so
                    // a second occurrence goes into the same object instead of replacing it.
                    case 10:
                        if (this.text == null) {
                            this.text = new RichText();
                        }

                        input.a(this.text);
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16:
                        this.isBlank_ = input.j();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 24 is field 3 as a varint (3 << 3 | 0).
                    case 24:
                        int uiType = input.g();
                        // values outside the known ui types are ignored
                        switch(uiType) {
                            case 0:
                            case 1:
                            case 2:
                                this.chunkUiType_ = uiType;
                                this.bitField0_ |= 2;
                                break;
                            default:
                                // continue goes straight to the next tag, so a value such as 5
                                // leaves any earlier ui type and its presence bit unchanged.
                                continue;
                        }
                        break;
                    default:
                        // Other tags go to WireFormatNano.a; a false result ends parsing and
                        // returns what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom.
     */
    public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18304);
        return result.isSupported ? (Chunk)result.result : MessageNano.mergeFrom(new Chunk(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance rather than merging into an earlier one.
     */
    public static Chunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18301);
        return result.isSupported ? (Chunk)result.result : (new Chunk()).mergeFrom(input);
    }
}
