/*
 * Holds a protobuf-nano message with an optional string title (field 1) and a repeated list of
 * EvaluationOption messages (field 2), and converts it to and from the wire format. Bit 1 of
 * bitField0_ records whether the title is set, so an empty title that was set is still written,
 * while clearTitle drops it from output. writeTo and computeSerializedSize visit the fields in the
 * same order and skip the same things (an unset title, null option entries), so the reported size
 * matches the bytes written. mergeFrom appends parsed options after any already present, and both
 * parseFrom helpers decode into a freshly cleared instance.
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

public final class LessonEvaluation extends MessageNano {
    /**
     * Shared zero-length array created on first use; volatile plus the second null check under the
     * lock keep every caller seeing one instance.
     */
    private static volatile LessonEvaluation[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits; the value 1 marks the title as set.
     */
    private int bitField0_;
    /**
     * May contain null entries, which writeTo and computeSerializedSize skip; clear resets it to
     * the shared empty array.
     */
    public EvaluationOption[] evaluationOptions;
    private String title_;

    public static LessonEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonEvaluation setTitle(String value) {
        // When the PatchProxy result reports isSupported, its result is returned and the body
        // below does not run; the same check opens most methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18809);
        if (result.isSupported) {
            return (LessonEvaluation) result.result;
        }
        // A null title is rejected with NullPointerException, leaving both the field and its bit
        // unchanged.
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonEvaluation clearTitle() {
        this.title_ = "";
        // -2 is every bit except 1, so only the title bit is cleared; for example 0b1 & -2 gives
        // 0.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Runs clear so a new instance starts with an empty title, no options and cachedSize -1.
     */
    public LessonEvaluation() {
        clear();
    }

    public LessonEvaluation clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18808);
        if (result.isSupported) {
            return (LessonEvaluation) result.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.evaluationOptions = EvaluationOption.emptyArray();
        // -1 marks the cached size as not yet computed, so a later size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18806).isSupported) {
            return;
        }
        // The presence bit, not the string's content, decides whether the title is written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if (this.evaluationOptions != null && this.evaluationOptions.length > 0) {
            for (int i = 0; i < this.evaluationOptions.length; i++) {
                EvaluationOption element = this.evaluationOptions[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18807);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from the base size and adds exactly the fields writeTo emits, under the same
        // conditions.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.evaluationOptions == null || this.evaluationOptions.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.evaluationOptions.length; i++) {
            EvaluationOption element = this.evaluationOptions[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.d(2, element);
            }
        }
        return size;
    }

    @Override
    public LessonEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18812);
        if (result.isSupported) {
            return (LessonEvaluation) result.result;
        }
        while (true) {
            // Zero from a() ends the message and returns this with whatever was merged so far.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is (1 << 3) | 2, field 1 length-delimited; tag 18 is (2 << 3) | 2, field 2.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // Counts the run of consecutive field-2 entries so the array is resized once per
                // run rather than once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // Existing options stay at the front; with 2 already held and a run of 3, the new
                // array has 5 slots and indexes 2 to 4 are filled.
                int i = this.evaluationOptions == null ? 0 : this.evaluationOptions.length;
                EvaluationOption[] newArray = new EvaluationOption[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.evaluationOptions, 0, newArray, 0, i);
                }
                // Stops one short of the end so the final entry is read below, without the extra
                // a() call that follows each earlier entry.
                while (i < newArray.length - 1) {
                    newArray[i] = new EvaluationOption();
                    input.readMessage(newArray[i]);
                    input.a();
                    i++;
                }
                newArray[i] = new EvaluationOption();
                input.readMessage(newArray[i]);
                this.evaluationOptions = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LessonEvaluation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18811);
        if (result.isSupported) {
            return (LessonEvaluation) result.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LessonEvaluation(), data);
    }

    public static LessonEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18810);
        if (result.isSupported) {
            return (LessonEvaluation) result.result;
        }
        // Reads from the stream into a new instance until the end of the message.
        return new LessonEvaluation().mergeFrom(input);
    }
}
