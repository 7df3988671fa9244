/*
 * Holds an optional exercise id (field 1), a repeated list of OcrNeed messages (field 2) and an
 * optional subject (field 3), and converts them to and from wire bytes. The presence of the two
 * scalars is tracked in bitField0_. The list is written one element per record, skipping null
 * entries. writeTo and computeSerializedSize follow the same field order and tests, so their
 * results agree. mergeFrom appends incoming list elements to the existing array and keeps subject
 * values only from 0 to 3. clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first offer the call to PatchProxy and return its result when it is reported as
 * supported.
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

public final class HandWriteAns extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile HandWriteAns[] _emptyArray;
    /**
     * Elements of repeated field 2; the array may hold null entries, which writeTo and
     * computeSerializedSize skip.
     */
    public OcrNeed[] ocrNeeds;
    private long exerciseId_;
    private int subject_;

    public static HandWriteAns[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HandWriteAns[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 marks exerciseId_ as set, bit 2 marks subject_.
     */
    private int bitField0_;

    public long getExerciseId() {
        return this.exerciseId_;
    }

    /**
     * Stores any long and sets bit 1; writing depends on the bit, not the value, so a set 0 is
     * still written.
     */
    public HandWriteAns setExerciseId(long exerciseId) {
        this.exerciseId_ = exerciseId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only the exerciseId bit is cleared.
     */
    public HandWriteAns clearExerciseId() {
        this.exerciseId_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    /**
     * Unlike mergeFrom, it does not limit the value to 0 to 3; it stores it and sets bit 2.
     */
    public HandWriteAns setSubject(int subject) {
        this.subject_ = subject;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the subject bit is cleared.
     */
    public HandWriteAns clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public HandWriteAns() {
        this.clear();
    }

    /**
     * Resets both scalars and their bits and replaces ocrNeeds through OcrNeed.emptyArray() rather
     * than null; cachedSize of -1 forces the size to be recomputed.
     */
    public HandWriteAns clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18587);
        if (result.isSupported) {
            return (HandWriteAns) result.result;
        } else {
            this.bitField0_ = 0;
            this.exerciseId_ = 0L;
            this.ocrNeeds = OcrNeed.emptyArray();
            this.subject_ = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18585).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.exerciseId_);
            }

            // The array is public and may have been set to null from outside, hence the null
            // check; each non-null element becomes its own field-2 record, in array order.
            if (this.ocrNeeds != null && this.ocrNeeds.length > 0) {
                for (int i = 0; i < this.ocrNeeds.length; ++i) {
                    OcrNeed need = this.ocrNeeds[i];
                    if (need != null) {
                        output.writeMessage(2, need);
                    }
                }
            }

            // The subject goes after the list to keep ascending field order.
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.subject_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18586);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.exerciseId_);
            }

            // Adds one message size per non-null element, matching the loop in writeTo.
            if (this.ocrNeeds != null && this.ocrNeeds.length > 0) {
                for (int i = 0; i < this.ocrNeeds.length; ++i) {
                    OcrNeed need = this.ocrNeeds[i];
                    if (need != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, need);
                    }
                }
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.subject_);
            }

            return size;
        }
    }

    @Override
    public HandWriteAns mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18588);
        if (result.isSupported) {
            return (HandWriteAns) result.result;
        } else {
            while (true) {
                // tag = field number << 3 | wire type; 0 marks the end of input
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 8 is field 1 << 3 | wire type 0 (varint), 18 is field 2 with wire type 2, and 24
                // is field 3 with wire type 0.
                if (tag == 8) {
                    this.exerciseId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    // count is the number of consecutive field-2 records starting here, and the
                    // input is rewound so the loop below reads them all. New elements go after
                    // existing ones: with 2 existing and 3 incoming, the array grows to 5, the
                    // loop reads indexes 2 and 3, and index 4 is read after it.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index = this.ocrNeeds == null ? 0 : this.ocrNeeds.length;
                    OcrNeed[] needs = new OcrNeed[index + count];
                    if (index != 0) {
                        System.arraycopy(this.ocrNeeds, 0, needs, 0, index);
                    }

                    // every element but the last is followed by the tag of the next one
                    while (index < needs.length - 1) {
                        needs[index] = new OcrNeed();
                        input.readMessage(needs[index]);
                        input.readTag();
                        ++index;
                    }

                    // The last element is read without taking a following tag, which leaves the
                    // next tag for the outer loop's readTag.
                    needs[index] = new OcrNeed();
                    input.readMessage(needs[index]);
                    this.ocrNeeds = needs;
                } else if (tag == 24) {
                    int subject = input.g();
                    // values outside the known range are dropped
                    if (subject == 0 || subject == 1 || subject == 2 || subject == 3) {
                        // A dropped value leaves subject_ and bit 2 as they were before this tag.
                        this.subject_ = subject;
                        this.bitField0_ |= 2;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static HandWriteAns parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18584);
        return result.isSupported ? (HandWriteAns) result.result : MessageNano.mergeFrom(new HandWriteAns(), data);
    }

    public static HandWriteAns parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18589);
        return result.isSupported ? (HandWriteAns) result.result : (new HandWriteAns()).mergeFrom(input);
    }
}
