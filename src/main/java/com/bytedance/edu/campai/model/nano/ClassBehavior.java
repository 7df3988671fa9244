/*
 * Holds a protobuf nano message with two optional integers, studyDuration (field 1) and kpCount
 * (field 2), and converts it to and from the wire format. Presence of each is kept in bitField0_,
 * as bit 1 and bit 2. Setters and mergeFrom set a bit, the clear methods and clear() remove it,
 * and writeTo and computeSerializedSize cover only fields whose bit is set. A value explicitly set
 * to 0 is therefore still written, while a cleared one is left out.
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

public final class ClassBehavior extends MessageNano {
    private static volatile ClassBehavior[] _emptyArray;
    private int studyDuration_;
    private int kpCount_;
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily creates one shared zero-length array, using double-checked locking on InternalNano.c
     * so it is built only once.
     */
    public static ClassBehavior[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClassBehavior[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getStudyDuration() {
        return this.studyDuration_;
    }

    public ClassBehavior setStudyDuration(int studyDuration) {
        this.studyDuration_ = studyDuration;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Tells an explicitly set 0 apart from an unset field, which getStudyDuration alone cannot do.
     */
    public boolean hasStudyDuration() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClassBehavior clearStudyDuration() {
        this.studyDuration_ = 0;
        // -2 is ~1, so only the studyDuration bit is dropped and the kpCount bit is left alone.
        this.bitField0_ &= -2;
        return this;
    }

    public int getKpCount() {
        return this.kpCount_;
    }

    public ClassBehavior setKpCount(int kpCount) {
        this.kpCount_ = kpCount;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasKpCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClassBehavior clearKpCount() {
        this.kpCount_ = 0;
        // -3 is ~2, dropping only the kpCount bit.
        this.bitField0_ &= -3;
        return this;
    }

    public ClassBehavior() {
        this.clear();
    }

    public ClassBehavior clear() {
        // Clearing all bits at once makes both fields absent for writeTo; cachedSize -1 makes the
        // size be computed again.
        this.bitField0_ = 0;
        this.studyDuration_ = 0;
        this.kpCount_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18306);
        if (!result.isSupported) {
            // Fields are written in field-number order, each only when its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.studyDuration_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.kpCount_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18307);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            // Mirrors the bit checks in writeTo so the size matches the written bytes.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.studyDuration_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, this.kpCount_);
            }

            return size;
        }
    }

    @Override
    public ClassBehavior mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18308);
        if (result.isSupported) {
            return (ClassBehavior)result.result;
        } else {
            while(true) {
                // Reads tags until a 0 tag, which ends the message.
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint (1 << 3 | 0); a later occurrence overwrites an
                    // earlier one.
                    case 8:
                        this.studyDuration_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0), with the same last-one-wins
                    // rule.
                    case 16:
                        this.kpCount_ = input.g();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Unknown tags are handed to WireFormatNano.a; when it returns false,
                        // parsing stops and keeps the fields read so far.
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
    public static ClassBehavior parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18310);
        return result.isSupported ? (ClassBehavior)result.result : MessageNano.mergeFrom(new ClassBehavior(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance, so no earlier values carry over.
     */
    public static ClassBehavior parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18309);
        return result.isSupported ? (ClassBehavior)result.result : (new ClassBehavior()).mergeFrom(input);
    }
}
