/*
 * Carries two longs, a boolean, two ints and a string as a nano protobuf message. Six presence
 * bits, 1 through 32 in field order, record which fields were set. writeTo and
 * computeSerializedSize emit only flagged fields, so both must test the same bits. mergeFrom reads
 * tags 8, 16, 24, 32 and 40 (fields 1 to 5, varint) and 50 (field 6, length-delimited) into the
 * matching fields. Serialization, merging, parsing and the string setter first let PatchProxy
 * handle the call.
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

/**
 * A bit per field lets a value set to its default, such as 0 or false, be told apart from one
 * never set, which the getters alone cannot show.
 */
public final class UserLessonStudyResponseContext extends MessageNano {
    private static volatile UserLessonStudyResponseContext[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits by field: 1 studyId_, 2 lessonId_, 4 studyFinish_, 8 lessonCoins_, 16 lessonMaxCoins_,
     * 32 finishSchema_.
     */
    private int bitField0_;
    private String finishSchema_;
    private int lessonCoins_;
    private long lessonId_;
    private int lessonMaxCoins_;
    private boolean studyFinish_;
    private long studyId_;

    public static UserLessonStudyResponseContext[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock on InternalNano.c stops racing threads from
            // each creating an array; volatile publishes the result.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLessonStudyResponseContext[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStudyId() {
        return this.studyId_;
    }

    public UserLessonStudyResponseContext setStudyId(long studyId) {
        this.studyId_ = studyId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStudyId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserLessonStudyResponseContext clearStudyId() {
        this.studyId_ = 0;
        // -2 is ~1, so only studyId_'s bit clears; 63 & -2 gives 62.
        this.bitField0_ &= -2;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public UserLessonStudyResponseContext setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserLessonStudyResponseContext clearLessonId() {
        this.lessonId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Returns the stored value whether or not bit 4 is set; hasStudyFinish tells an unset flag
     * from an explicit false.
     */
    public boolean getStudyFinish() {
        return this.studyFinish_;
    }

    public UserLessonStudyResponseContext setStudyFinish(boolean studyFinish) {
        this.studyFinish_ = studyFinish;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStudyFinish() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserLessonStudyResponseContext clearStudyFinish() {
        this.studyFinish_ = false;
        // -5 is ~4; with bits 1, 2 and 4 set (7), the result is 3.
        this.bitField0_ &= -5;
        return this;
    }

    public int getLessonCoins() {
        return this.lessonCoins_;
    }

    public UserLessonStudyResponseContext setLessonCoins(int lessonCoins) {
        this.lessonCoins_ = lessonCoins;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonCoins() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserLessonStudyResponseContext clearLessonCoins() {
        this.lessonCoins_ = 0;
        // -9 is ~8, so lessonCoins_'s bit clears and lessonMaxCoins_'s bit 16 stays.
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonMaxCoins() {
        return this.lessonMaxCoins_;
    }

    public UserLessonStudyResponseContext setLessonMaxCoins(int lessonMaxCoins) {
        this.lessonMaxCoins_ = lessonMaxCoins;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonMaxCoins() {
        return (this.bitField0_ & 16) != 0;
    }

    public UserLessonStudyResponseContext clearLessonMaxCoins() {
        this.lessonMaxCoins_ = 0;
        // -17 is ~16; 24 & -17 gives 8, keeping lessonCoins_ present.
        this.bitField0_ &= -17;
        return this;
    }

    public String getFinishSchema() {
        return this.finishSchema_;
    }

    public UserLessonStudyResponseContext setFinishSchema(String finishSchema) {
        // A supported patch result is returned as is, and the null check below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{finishSchema}, this, changeQuickRedirect, false, 20981);
        if (proxyResult.isSupported) {
            return (UserLessonStudyResponseContext) proxyResult.result;
        }
        // A null value throws instead of being stored, so this setter never leaves finishSchema_
        // null.
        if (finishSchema != null) {
            this.finishSchema_ = finishSchema;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasFinishSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public UserLessonStudyResponseContext clearFinishSchema() {
        this.finishSchema_ = "";
        // -33 is ~32; with all six set, 63 & -33 gives 31.
        this.bitField0_ &= -33;
        return this;
    }

    public UserLessonStudyResponseContext() {
        clear();
    }

    /**
     * Resets every field to its default and all six bits to zero; the constructor relies on this
     * for its initial state.
     */
    public UserLessonStudyResponseContext clear() {
        this.bitField0_ = 0;
        this.studyId_ = 0;
        this.lessonId_ = 0;
        this.studyFinish_ = false;
        this.lessonCoins_ = 0;
        this.lessonMaxCoins_ = 0;
        this.finishSchema_ = "";
        // -1 marks the cached size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20982).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Fields go out in order 1 to 6, each only if its bit is set; a field set to a
                // default such as false or 0 is still written.
                output.b(1, this.studyId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.lessonId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(3, this.studyFinish_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.lessonCoins_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.lessonMaxCoins_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.finishSchema_);
            }
            // Base-class output follows the six fields, matching the base size that
            // computeSerializedSize starts from.
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20983);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each test mirrors the one in writeTo; dropping or adding a condition on one side makes
        // the size disagree with the written bytes.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.studyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.lessonId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.studyFinish_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.lessonCoins_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.lessonMaxCoins_);
        }
        // Field 6 is added last, only when bit 32 is set.
        return (this.bitField0_ & 32) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(6, this.finishSchema_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserLessonStudyResponseContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20980);
        if (proxyResult.isSupported) {
            return (UserLessonStudyResponseContext) proxyResult.result;
        }
        // Ends on a zero tag, or when WireFormatNano.a returns false for an unhandled tag. A
        // repeated tag overwrites its field, so the last value wins, and fields absent from the
        // input keep their current values.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    // 50 is field 6 with the length-delimited wire type, 6 << 3 |
                                    // 2.
                                    if (tag != 50) {
                                        if (!WireFormatNano.a(input, tag)) {
                                            break;
                                        }
                                    } else {
                                        this.finishSchema_ = input.k();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    // Tag 40 is field 5, 5 << 3 | 0, varint.
                                    this.lessonMaxCoins_ = input.g();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                // Tag 32 is field 4, 4 << 3 | 0, varint.
                                this.lessonCoins_ = input.g();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // Tag 24 is field 3, 3 << 3 | 0, varint.
                            this.studyFinish_ = input.j();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // Tag 16 is field 2, varint.
                        this.lessonId_ = input.f();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // Tag 8 is field 1, varint.
                    this.studyId_ = input.f();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserLessonStudyResponseContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20985);
        if (proxyResult.isSupported) {
            return (UserLessonStudyResponseContext) proxyResult.result;
        }
        // Parses into a fresh instance, so only fields present in the bytes get their bits set.
        return MessageNano.mergeFrom(new UserLessonStudyResponseContext(), data);
    }

    public static UserLessonStudyResponseContext parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20984);
        if (proxyResult.isSupported) {
            return (UserLessonStudyResponseContext) proxyResult.result;
        }
        // Merges into a new instance, so the result reflects only what this input contains.
        return new UserLessonStudyResponseContext().mergeFrom(input);
    }
}
