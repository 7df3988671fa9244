/*
 * Protobuf nano request message with an optional 64-bit field 1 and an embedded UserEvaluation as
 * field 2. Bit 0 of bitField0_ tracks whether field 1 is present. Field 2 counts as present
 * whenever evaluation is non-null. writeTo and computeSerializedSize emit and count the same
 * fields under the same tests, so they must change together, and mergeFrom reads the fields back
 * by tag. The serialization and parsing methods first call PatchProxy.proxy and return its result
 * instead of running their body when isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfSubmitUserEvaluation extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray. It is volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile ReqOfSubmitUserEvaluation[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class. The class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 0 is used, and it is set when lessonId_ was set or parsed.
     */
    private int bitField0_;
    /**
     * Has no presence bit: null means field 2 is absent, so it is neither written nor counted.
     */
    public UserEvaluation evaluation;
    private long lessonId_;

    /**
     * Double-checked locking on InternalNano.c. The unlocked null check skips the lock once the
     * array exists, and the second check stops two racing threads from each creating one.
     */
    public static ReqOfSubmitUserEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSubmitUserEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    /**
     * Setting 0 still marks the field present, so it is written even though it equals the default.
     */
    public ReqOfSubmitUserEvaluation setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 0 is cleared, e.g. bitField0_ 1 becomes 0.
     */
    public ReqOfSubmitUserEvaluation clearLessonId() {
        this.lessonId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSubmitUserEvaluation() {
        clear();
    }

    /**
     * Drops evaluation rather than clearing it in place. cachedSize -1 marks the size as not yet
     * computed, so the next size query recomputes it.
     */
    public ReqOfSubmitUserEvaluation clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.evaluation = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18762).isSupported) {
            return;
        }
        // Field 1 goes out only when its bit is set, matching the test in computeSerializedSize.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonId_);
        }
        UserEvaluation userEvaluation = this.evaluation;
        if (userEvaluation != null) {
            output.b(2, userEvaluation);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18763);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base size and adds each present field, using writeTo's presence tests so
        // the count matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        UserEvaluation userEvaluation = this.evaluation;
        if (userEvaluation != null) {
            return size + CodedOutputByteBufferNano.d(2, userEvaluation);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSubmitUserEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18760);
        if (proxy.isSupported) {
            return (ReqOfSubmitUserEvaluation) proxy.result;
        }
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0) and tag 18 is field 2 with wire type 2 (2
        // << 3 | 2). A repeated field 1 overwrites the earlier value.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // For any other tag, parsing goes on only while WireFormatNano.a returns true. False ends it
                // with the fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A second field 2 is read into the same existing object, because a new
                // UserEvaluation is made only when none exists yet.
                if (this.evaluation == null) {
                    this.evaluation = new UserEvaluation();
                }
                input.a(this.evaluation);
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole array through MessageNano.mergeFrom.
     */
    public static ReqOfSubmitUserEvaluation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18761);
        if (proxy.isSupported) {
            return (ReqOfSubmitUserEvaluation) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfSubmitUserEvaluation(), data);
    }

    /**
     * Reads the stream into a new message and returns whatever mergeFrom returns.
     */
    public static ReqOfSubmitUserEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18764);
        if (proxy.isSupported) {
            return (ReqOfSubmitUserEvaluation) proxy.result;
        }
        return new ReqOfSubmitUserEvaluation().mergeFrom(input);
    }
}
