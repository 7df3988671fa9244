/*
 * Holds a protobuf-nano message with an optional boolean in field 1 and a repeated 64-bit list in
 * field 2, and converts it to and from the wire format. The boolean's presence is tracked in
 * bitField0_, while the list counts as present whenever it is non-null and non-empty. writeTo and
 * computeSerializedSize walk the same fields under the same conditions. mergeFrom reads tags until
 * 0 and appends list values to those already held. The serialization and parse methods first ask
 * PatchProxy whether a patch installed in changeQuickRedirect takes over, and return that patch's
 * result if so.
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

public final class UserAnswerReview extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile UserAnswerReview[] _emptyArray;
    /**
     * Presence bits: bit 1 marks isRight_ as explicitly set, so a stored false can be told apart
     * from an unset field.
     */
    private int bitField0_;
    private boolean isRight_;
    public long[] userAnswers;

    public static UserAnswerReview[] emptyArray() {
        // Double-checked locking: the outer check skips the lock once the array exists, and the
        // inner check under the lock stops two racing threads from each creating one; volatile
        // makes the published array visible to other threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserAnswerReview[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsRight() {
        return this.isRight_;
    }

    public UserAnswerReview setIsRight(boolean value) {
        this.isRight_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsRight() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserAnswerReview clearIsRight() {
        this.isRight_ = false;
        // -2 has every bit set except bit 0, so only the isRight_ presence bit is cleared; e.g.
        // 0b11 becomes 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public UserAnswerReview() {
        clear();
    }

    public UserAnswerReview clear() {
        this.bitField0_ = 0;
        this.isRight_ = false;
        this.userAnswers = WireFormatNano.b;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19516).isSupported) {
            // Field 1 is written only when its bit is set, so setIsRight(false) still emits it
            // while clearIsRight() omits it.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.isRight_);
            }
            if (this.userAnswers != null && this.userAnswers.length > 0) {
                for (int i = 0; i < this.userAnswers.length; i++) {
                    // Each element goes out separately under field number 2, which is what the
                    // one-byte-per-element term in computeSerializedSize counts.
                    output.b(2, this.userAnswers[i]);
                }
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19518);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.isRight_);
        }
        if (this.userAnswers == null || this.userAnswers.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.userAnswers.length; i++) {
            dataSize += CodedOutputByteBufferNano.g(this.userAnswers[i]);
        }
        // Adds one byte per element for the field-2 tag, since tag 16 fits in a single varint
        // byte; e.g. three elements add 3 bytes on top of their summed value sizes.
        return (size + dataSize) + (this.userAnswers.length * 1);
    }

    public UserAnswerReview mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19520);
        if (proxy.isSupported) {
            return (UserAnswerReview) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, 16 is field
            // 2 as a single varint and 18 is field 2 packed into one length-delimited block, so
            // both list encodings are accepted.
            if (tag == 8) {
                this.isRight_ = input.j();
                this.bitField0_ |= 1;
            } else if (tag != 16) {
                if (tag != 18) {
                    // When this returns false for an unrecognized tag, parsing stops and the
                    // message is returned as read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Packed form: the first loop only counts entries up to the block's limit, and
                    // after going back to startPos the second loop stores them into an array sized
                    // for old plus new entries.
                    int limit = input.d(input.s());
                    int arrayLength = 0;
                    int startPos = input.y();
                    while (input.w() > 0) {
                        input.f();
                        arrayLength++;
                    }
                    input.f(startPos);
                    int i = this.userAnswers == null ? 0 : this.userAnswers.length;
                    // Existing values are kept and new ones appended; e.g. 2 held plus 3 read
                    // gives a 5-element array with the new values at indexes 2 to 4.
                    long[] newArray = new long[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.userAnswers, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.f();
                        i++;
                    }
                    this.userAnswers = newArray;
                    input.e(limit);
                }
            } else {
                int arrayLength2 = WireFormatNano.b(input, 16);
                int i2 = this.userAnswers == null ? 0 : this.userAnswers.length;
                long[] newArray2 = new long[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.userAnswers, 0, newArray2, 0, i2);
                }
                // A tag is read between values but not after the last one, leaving the following
                // tag for the outer loop; e.g. 2 held and arrayLength2 of 3 fills indexes 2 and 3
                // here and index 4 after the loop.
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = input.f();
                    input.a();
                    i2++;
                }
                newArray2[i2] = input.f();
                this.userAnswers = newArray2;
            }
        }
    }

    /**
     * Merges into a fresh instance, so nothing from an earlier message carries over.
     */
    public static UserAnswerReview parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19517);
        if (proxy.isSupported) {
            return (UserAnswerReview) proxy.result;
        }
        return MessageNano.mergeFrom(new UserAnswerReview(), data);
    }

    public static UserAnswerReview parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19519);
        if (proxy.isSupported) {
            return (UserAnswerReview) proxy.result;
        }
        return new UserAnswerReview().mergeFrom(input);
    }
}
