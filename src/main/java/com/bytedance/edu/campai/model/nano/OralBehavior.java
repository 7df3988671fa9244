/*
 * Holds two optional int counts as a protobuf nano message, each with a presence bit in bitField0_
 * (0x1 for oralCount_, 0x2 for kSongCount_). The constructor calls clear() to reset both counts
 * and the bits. writeTo and computeSerializedSize handle only the counts whose bit is set, in
 * field order 1 then 2. mergeFrom reads tags 8 and 16 as fields 1 and 2 with varint wire type
 * until tag 0, and later values overwrite earlier ones.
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

public final class OralBehavior extends MessageNano {
    /**
     * One shared zero-length array, created on first use; volatile so it is seen fully built after
     * the double-checked lock.
     */
    private static volatile OralBehavior[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A set bit means the count was given, so an explicit 0 is written, while a count never set is
     * left out.
     */
    private int bitField0_;
    private int oralCount_;
    private int kSongCount_;
    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates at most one instance; the
     * outer null check skips the lock once it exists.
     */
    public static OralBehavior[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralBehavior[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralCount() {
        return oralCount_;
    }

    /**
     * Stores the value and sets bit 0x1, so setOralCount(0) still makes hasOralCount() true.
     */
    public OralBehavior setOralCount(int value) {
        oralCount_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasOralCount() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Clearing resets both the value and its bit, so the count is dropped from writeTo and the
     * size.
     */
    public OralBehavior clearOralCount() {
        oralCount_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public int getKSongCount() {
        return kSongCount_;
    }

    public OralBehavior setKSongCount(int value) {
        kSongCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasKSongCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public OralBehavior clearKSongCount() {
        kSongCount_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public OralBehavior() {
        clear();
    }

    /**
     * cachedSize of -1 marks the stored size as not yet computed.
     */
    public OralBehavior clear() {
        bitField0_ = 0;
        oralCount_ = 0;
        kSongCount_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // When PatchProxy reports the call as supported, the body is skipped and nothing is
        // written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19122).isSupported) {
            return;
        }
        // Each count is written only when its bit is set, in field order, and
        // computeSerializedSize uses the same two checks so the size matches the output.
        if ((bitField0_ & 0x1) != 0) {
            output.a(1, oralCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.a(2, kSongCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19123);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, oralCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano
                    .g(2, kSongCount_);
        }
        return size;
    }

    @Override
    public OralBehavior mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19124);
        if (proxy.isSupported) {
            return (OralBehavior) proxy.result;
        }
        // Case 8 is field 1 and case 16 is field 2 (field number shifted left three bits, wire
        // type 0); a repeated field overwrites the earlier value.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Any other tag goes to WireFormatNano.a; a false result stops parsing and returns
                // the counts read so far.
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    oralCount_ = input.g();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    kSongCount_ = input.g();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh OralBehavior through MessageNano.mergeFrom.
     */
    public static OralBehavior parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19125);
        if (proxy.isSupported) {
            return (OralBehavior) proxy.result;
        }
        return MessageNano
                .mergeFrom(new OralBehavior(), data);
    }

    /**
     * Reads from the current position of the input into a new OralBehavior until mergeFrom stops.
     */
    public static OralBehavior parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19126);
        if (proxy.isSupported) {
            return (OralBehavior) proxy.result;
        }
        return new OralBehavior()
                .mergeFrom(input);
    }
}
