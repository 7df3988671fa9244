/*
 * Holds a protobuf nano message with an optional integer timeout (field 1) and an optional
 * ImageStruct backImg (field 2), and converts it to and from the wire format. Bit 1 of bitField0_
 * tracks whether timeout is present, while backImg counts as present whenever it is non-null.
 * writeTo and computeSerializedSize apply the same checks in the same order. mergeFrom sets the
 * bit and creates backImg as it reads.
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

public final class ClockInComponent extends MessageNano {
    private static volatile ClockInComponent[] _emptyArray;
    private int timeout_;
    public ImageStruct backImg;
    /**
     * Only bit 1 is used, for timeout_.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ClockInComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInComponent[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getTimeout() {
        return this.timeout_;
    }

    public ClockInComponent setTimeout(int timeout) {
        this.timeout_ = timeout;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Tells an explicitly set 0 timeout apart from an unset one.
     */
    public boolean hasTimeout() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInComponent clearTimeout() {
        this.timeout_ = 0;
        // -2 is ~1, dropping the timeout presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ClockInComponent() {
        this.clear();
    }

    /**
     * Resets the presence bit and both fields; cachedSize -1 makes the size be recomputed.
     */
    public ClockInComponent clear() {
        this.bitField0_ = 0;
        this.timeout_ = 0;
        this.backImg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18312);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.timeout_);
            }

            // backImg has no presence bit; non-null is what decides whether it is written.
            if (this.backImg != null) {
                output.b(2, this.backImg);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18313);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            // Same checks as writeTo, so the size matches the written bytes.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.timeout_);
            }

            if (this.backImg != null) {
                size += CodedOutputByteBufferNano.d(2, this.backImg);
            }

            return size;
        }
    }

    @Override
    public ClockInComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18315);
        if (result.isSupported) {
            return (ClockInComponent)result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint (1 << 3 | 0); a later occurrence overwrites an
                    // earlier one.
                    case 8:
                        this.timeout_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2); an existing backImg is
                    // reused, so repeated occurrences go into one object.
                    case 18:
                        if (this.backImg == null) {
                            this.backImg = new ImageStruct();
                        }

                        input.a(this.backImg);
                        break;
                    default:
                        // Unknown tags go to WireFormatNano.a; a false result stops parsing and
                        // keeps what was read.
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
    public static ClockInComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18311);
        return result.isSupported ? (ClockInComponent)result.result : MessageNano.mergeFrom(new ClockInComponent(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance rather than merging into an earlier one.
     */
    public static ClockInComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18314);
        return result.isSupported ? (ClockInComponent)result.result : (new ClockInComponent()).mergeFrom(input);
    }
}
