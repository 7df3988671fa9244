/*
 * Holds a protobuf-nano message with a title string (field 1), a nested ImageStruct in teacherImg
 * (field 2) and a repeated list of UserEvaluation entries (field 3), and converts it to and from
 * the wire format. Only the title has a presence bit in bitField0_. teacherImg counts as present
 * when it is non-null, and evaluations when the array is non-null and non-empty. writeTo and
 * computeSerializedSize walk the fields in the same order under the same tests. mergeFrom adds
 * what it reads to the current state, appending to evaluations rather than replacing them. Methods
 * that consult PatchProxy return its result and skip their own body when it reports the call as
 * supported.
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

public final class EvaluationOption extends MessageNano {
    private static volatile EvaluationOption[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the bit with value 1 is used, and it marks title_ as set.
     */
    private int bitField0_;
    public UserEvaluation[] evaluations;
    public ImageStruct teacherImg;
    private String title_;

    /**
     * Double-checked locking on a volatile field, so at most one shared zero-length array is
     * published, and it is fully visible to readers.
     */
    public static EvaluationOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new EvaluationOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public EvaluationOption setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17969);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        // Null throws before assignment, so title_ stays non-null through this setter and the
        // presence bit is unchanged when the call fails.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public EvaluationOption clearTitle() {
        this.title_ = "";
        // -2 clears bit 0 alone, and any other bits in bitField0_ are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public EvaluationOption() {
        clear();
    }

    /**
     * Called by the constructor; evaluations starts as the shared empty array rather than null, so
     * loops over it see zero elements.
     */
    public EvaluationOption clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17971);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.teacherImg = null;
        this.evaluations = UserEvaluation.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17966);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.title_);
            }
            if (this.teacherImg != null) {
                output.b(2, this.teacherImg);
            }
            // Each non-null evaluation is written as its own field 3 entry in array order, and
            // null slots are skipped.
            if (this.evaluations != null && this.evaluations.length > 0) {
                for (int i = 0; i < this.evaluations.length; i++) {
                    UserEvaluation element = this.evaluations[i];
                    if (element != null) {
                        output.b(3, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17967);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
        }
        if (this.teacherImg != null) {
            size += CodedOutputByteBufferNano.d(2, this.teacherImg);
        }
        // Returns early when there are no evaluations; otherwise it adds each non-null element,
        // matching what writeTo emits so the size and the output agree.
        if (this.evaluations == null || this.evaluations.length <= 0) {
            return size;
        }
        int total = size;
        for (int index = 0; index < this.evaluations.length; index++) {
            UserEvaluation element = this.evaluations[index];
            if (element != null) {
                total += CodedOutputByteBufferNano.d(3, element);
            }
        }
        return total;
    }

    @Override
    public EvaluationOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17970);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        while (true) {
            // Tags decode as (field number << 3) | wire type: 10, 18 and 26 are fields 1-3, all
            // length-delimited; 0 ends parsing.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.title_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // An existing teacherImg is reused, so a later field 2 is read into the same
                // ImageStruct object.
                if (this.teacherImg == null) {
                    this.teacherImg = new ImageStruct();
                }
                input.a(this.teacherImg);
            } else if (tag == 26) {
                // Repeated field: grow the array and read the following elements with the same tag
                int arrayLength = WireFormatNano.b(input, 26);
                // Leaves room for arrayLength new entries after the existing ones; for example, 1
                // existing evaluation and arrayLength 2 give length 3, with slot 0 copied and
                // slots 1-2 read.
                UserEvaluation[] newArray = new UserEvaluation[(arrayLength + (this.evaluations == null ? 0 : this.evaluations.length))];
                if (this.evaluations != null) {
                    System.arraycopy(this.evaluations, 0, newArray, 0, this.evaluations.length);
                }
                int i = this.evaluations == null ? 0 : this.evaluations.length;
                // Fills each new slot except the last, calling input.a() between elements; the
                // last slot is filled after the loop without that call, so the outer loop makes
                // the next input.a() call. With slots 1-2, the loop reads slot 1, and slot 2 is
                // read below.
                while (true) {
                    int index = i;
                    if (index >= newArray.length - 1) {
                        break;
                    }
                    newArray[index] = new UserEvaluation();
                    input.a(newArray[index]);
                    input.a();
                    i = index + 1;
                }
                newArray[newArray.length - 1] = new UserEvaluation();
                input.a(newArray[newArray.length - 1]);
                this.evaluations = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Decodes a full byte array into a new instance through MessageNano.mergeFrom, unless
     * PatchProxy returns a result.
     */
    public static EvaluationOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17965);
        return proxy.isSupported ? (EvaluationOption) proxy.result : MessageNano.mergeFrom(new EvaluationOption(), data);
    }

    /**
     * Uses a new instance, so evaluations start empty and nothing is appended to a list from a
     * previous parse.
     */
    public static EvaluationOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17968);
        return proxy.isSupported ? (EvaluationOption) proxy.result : new EvaluationOption().mergeFrom(input);
    }
}
