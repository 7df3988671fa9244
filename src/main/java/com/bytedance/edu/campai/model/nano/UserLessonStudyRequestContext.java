/*
 * Carries two longs and an optional nested ComponentMeta as a nano protobuf message. The longs use
 * presence bits 1 and 2. componentMeta has no bit and counts as present whenever it is non-null.
 * writeTo, computeSerializedSize and mergeFrom agree on field numbers 1, 2 and 10, and mergeFrom
 * reads them as tags 8, 16 and 82. PatchProxy may take over serialization, size computation,
 * merging and both parseFrom calls.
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

public final class UserLessonStudyRequestContext extends MessageNano {
    private static volatile UserLessonStudyRequestContext[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assignable directly; null leaves field 10 out of the output. mergeFrom merges
     * into an existing instance rather than replacing it.
     */
    public ComponentMeta componentMeta;
    /**
     * Bit 1 marks studyId_ and bit 2 marks lessonId_.
     */
    private int bitField0_;
    private long lessonId_;
    private long studyId_;

    public static UserLessonStudyRequestContext[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked lock on InternalNano.c; the volatile field lets other threads see the
            // finished array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLessonStudyRequestContext[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStudyId() {
        return this.studyId_;
    }

    public UserLessonStudyRequestContext setStudyId(long studyId) {
        this.studyId_ = studyId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStudyId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserLessonStudyRequestContext clearStudyId() {
        this.studyId_ = 0;
        // -2 is ~1, so lessonId_'s bit survives; with both set, 3 & -2 gives 2.
        this.bitField0_ &= -2;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public UserLessonStudyRequestContext setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserLessonStudyRequestContext clearLessonId() {
        this.lessonId_ = 0;
        // -3 is ~2; with both set, 3 & -3 gives 1.
        this.bitField0_ &= -3;
        return this;
    }

    public UserLessonStudyRequestContext() {
        clear();
    }

    public UserLessonStudyRequestContext clear() {
        this.bitField0_ = 0;
        this.studyId_ = 0;
        this.lessonId_ = 0;
        // Drops the reference rather than clearing the nested message, so an instance a caller
        // already holds keeps its contents.
        this.componentMeta = null;
        // -1 marks the cached size as stale after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20976).isSupported) {
            // Written whenever the bit is set, regardless of value, so setStudyId(0) still emits
            // field 1.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.studyId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.lessonId_);
            }
            ComponentMeta componentMeta = this.componentMeta;
            // The nested message is emitted whenever it is present, even if none of its own fields
            // are set.
            if (componentMeta != null) {
                output.b(10, componentMeta);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20978);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from the base-class size, matching the super.writeTo call that ends writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.studyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.lessonId_);
        }
        ComponentMeta componentMeta = this.componentMeta;
        // Same presence test as writeTo, so a null componentMeta adds nothing to the size.
        if (componentMeta != null) {
            return size + CodedOutputByteBufferNano.d(10, componentMeta);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserLessonStudyRequestContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20977);
        if (proxyResult.isSupported) {
            return (UserLessonStudyRequestContext) proxyResult.result;
        }
        // Ends on a zero tag, or when WireFormatNano.a returns false for an unhandled tag. A
        // repeated scalar tag overwrites, so the last value wins.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                break;
            } else if (tag != 8) {
                if (tag != 16) {
                    // 82 is field 10 with the length-delimited wire type, 10 << 3 | 2.
                    if (tag != 82) {
                        if (!WireFormatNano.a(input, tag)) {
                            break;
                        }
                    } else {
                        // Allocated only the first time. A second occurrence of field 10 merges
                        // into the same instance, so its fields accumulate rather than reset.
                        if (this.componentMeta == null) {
                            this.componentMeta = new ComponentMeta();
                        }
                        input.readMessage(this.componentMeta);
                    }
                } else {
                    // Tag 16 is field 2 with the varint wire type; tag 8 below is field 1, also
                    // varint.
                    this.lessonId_ = input.f();
                    this.bitField0_ |= 2;
                }
            } else {
                this.studyId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static UserLessonStudyRequestContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20979);
        if (proxyResult.isSupported) {
            return (UserLessonStudyRequestContext) proxyResult.result;
        }
        // Parses into a new instance, so nothing from an earlier parse leaks in.
        return MessageNano.mergeFrom(new UserLessonStudyRequestContext(), data);
    }

    public static UserLessonStudyRequestContext parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20975);
        if (proxyResult.isSupported) {
            return (UserLessonStudyRequestContext) proxyResult.result;
        }
        return new UserLessonStudyRequestContext().mergeFrom(input);
    }
}
